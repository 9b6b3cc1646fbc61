// Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator, not served by the registry): a
// title in a CommonNavigator row, told when it becomes selected or not.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
