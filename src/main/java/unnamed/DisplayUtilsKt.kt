/*
 * Converts between pixels and dp using the display density, reports the screen size in dp, and
 * starts an Activity of a reified type.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * The result is in dp, not pixels: 1080 px wide at density 3.0 gives 360.
 */
internal fun getScreenWidth(context: Context): Int {
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = DisplayMetrics()
    wm.defaultDisplay.getMetrics(outMetrics)
    return pxToDp(outMetrics.widthPixels.toFloat(),context)
}


internal fun getScreenHeight(context: Context): Int {
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = DisplayMetrics()
    wm.defaultDisplay.getMetrics(outMetrics)
    return pxToDp(outMetrics.heightPixels.toFloat(),context)
}

/**
 * dp转为px
 * @return Int
 */
internal fun Float.dpToPx(context: Context): Int =
    (this * context.resources.displayMetrics.density + 0.5f).toInt()


/**
 * 像素转换成dp
 * @param pxValue Float
 * @return Int
 */
internal fun pxToDp(pxValue: Float, context: Context): Int {
    // Adding 0.5 before toInt rounds positive values to the nearest whole number: 100 px at
    // density 2.625 is 38.09, and 38.59 truncates to 38.
    val scale = context.resources.displayMetrics.density
    return (pxValue / scale + 0.5f).toInt()
}

/**
 * Activity 跳转
 * @param context Context
 * @param block (@ExtensionFunctionType Function1<Intent, Unit>)
 */
inline fun <reified T> startActivity(context: Context, block: Intent.() -> Unit) {
    // block configures the Intent, such as extras or flags, before the start. A non-Activity
    // context needs FLAG_ACTIVITY_NEW_TASK.
    context.startActivity(Intent(context, T::class.java).apply(block))
}
