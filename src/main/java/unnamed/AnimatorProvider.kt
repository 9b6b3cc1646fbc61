/*
 * Contract for building animators for a target view; both the array and its entries may be null.
 */
package unnamed

import android.animation.Animator
import android.view.View

interface AnimatorProvider {

    fun createAnimators(target: View): Array<Animator?>?

}
