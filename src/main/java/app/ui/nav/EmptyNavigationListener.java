/*
 * Gives empty bodies to four MallPageListener callbacks, so a subclass overrides only the ones it
 * reacts to.
 */
package app.ui.nav;

import j.m0.b.callback.MallPageListener;

//可以使用这个类 替换掉 实现接口
public abstract class EmptyNavigationListener implements MallPageListener {

    @Override
    public void onBindChannelClick(String title) {}


    @Override
    public void showNaviPriceDialog() {}

    @Override
    public void onNavigationChange(int position, String title) {}

    @Override
    public void onRefresh() {}

}
