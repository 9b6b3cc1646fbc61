package unnamed

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.answer.R

/**
 * Guide layer for the ad-pass button (AnswerQYFragment): a hint laid above the highlighted view, centred. The
 * lottery entry's guide is the same with its own hint layout.
 */
open class AdPassGuideComponent(private val layout: Int = R.layout.view_layer_answer_ad_pass) : Component {
    override fun getView(inflater: LayoutInflater): View {
        // The layout is inflated without a parent, so its root's layout_ attributes are not
        // applied.
        return inflater.inflate(layout, null)
    }

    override fun getAnchor(): Int {
        return 2
    }

    override fun getFitPosition(): Int {
        return 48
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        return -10
    }
}
