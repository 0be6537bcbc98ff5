// Stand-in for MagicIndicator's IMeasurablePagerTitleView (library not served): a title that reports where its content
// (e.g. its text) lies, so indicators and badges can follow the content rather than the whole cell.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
