package unnamed

import android.view.View

object TopInsetHelper {

    /** Gives the placeholder view at the top of a page the height of the inset it stands for. */
    fun applyTopInset(view: View?, height: Int) {
        // A view with no layoutParams yet is left as it is.
        val params = view?.layoutParams ?: return
        params.height = height
        // Setting the params back is what makes the view lay out again.
        view.layoutParams = params
    }
}
