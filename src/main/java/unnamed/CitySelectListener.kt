package unnamed

import com.lxj.xpopupext.listener.CityPickerListener

/**
 * What the city picker popup reports: a confirmed pick, a wheel change, or cancel.
 */
interface CitySelectListener : CityPickerListener
