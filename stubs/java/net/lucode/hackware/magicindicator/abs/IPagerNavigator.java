// Stand-in for MagicIndicator's IPagerNavigator (net.lucode.hackware.magicindicator, not served by the registry): what
// a MagicIndicator shows.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    /** Rebuilds the shown items from the navigator's data. */
    void notifyDataSetChanged();

    /** Marks the item at this position as the selected one. */
    void onPageSelected(int position);
}
