// Stand-in for XPopupExt's city-picker listener (com.lxj.xpopupext, not served by the registry): what CityPickerPopup
// reports. The app uses it through unnamed.CitySelectListener, which has to extend this interface.
package com.lxj.xpopupext.listener;

import android.view.View;

public interface CityPickerListener {
    /** The user confirmed this pick. */
    void onCitySelected(String province, String city, String area, View view);

    /** The wheels moved to this pick. */
    void onCityChanged(String province, String city, String area);

    /** The user pressed cancel. */
    void onCancel();
}
