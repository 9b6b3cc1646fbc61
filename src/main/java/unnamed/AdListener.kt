/*
 * Defines the callbacks an ad reports for being shown, clicked and closed.
 */
package unnamed

interface AdListener {
    fun onAdClose()
    fun onAdShow()
    fun onAdClick()
}
