/*
 * Guide-layer component for the guideview library: it inflates the sign-in layer layout and gives
 * its fixed position, anchor and offsets relative to the highlighted target.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.answer.R

class SignInGuideComponent : Component {
    override fun getView(inflater: LayoutInflater): View {
        // Inflating with a null root means the layout root's own layout params are not applied.
        return inflater.inflate(R.layout.view_layer_answer_sign_in, null)
    }

    override fun getFitPosition(): Int {
        return 48
    }

    override fun getYOffset(): Int {
        return -30
    }

    override fun getXOffset(): Int {
        return -15
    }

    override fun getAnchor(): Int {
        return 4
    }
}
