/*
 * Page callbacks: elevator passes index and offset, navigation passes index and code.
 */
package j.m0.b.callback;

public interface MallPageListener {
    void onElevatorChange(int index, int offset);

    void onNavigationChange(int index, String code);

    void onRefresh();

    void onBindChannelClick(String channelCode);

    void showNaviPriceDialog();
}
