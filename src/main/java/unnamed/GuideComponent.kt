package unnamed

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.answer.R

/** Guide layer for a withdraw rule of the task sheet (TxTaskDialogFragment): a hint laid below the highlighted view, centred. */
class GuideComponent : Component {
    override fun getView(inflater: LayoutInflater): View {
        // Inflated without a parent; the guide layer places it.
        return inflater.inflate(R.layout.view_layer_answer_withdraw_rule, null)
    }

    override fun getAnchor(): Int {
        // Lays the hint below the highlighted view.
        return 4
    }

    override fun getFitPosition(): Int {
        // Centres the hint on the highlighted view.
        return 48
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        // Leaves a gap of 10 between the highlighted view and the hint.
        return 10
    }
}
