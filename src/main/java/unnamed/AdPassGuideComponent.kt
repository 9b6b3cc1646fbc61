package unnamed

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.answer.R

/** Guide layer for the ad-pass button (AnswerQYFragment): a hint laid above the highlighted view, centred. */
class AdPassGuideComponent : Component {
    override fun getView(inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.view_layer_answer_ad_pass, null)
    }

    override fun ᐌ(): Int {
        return 2
    }

    override fun ಢ(): Int {
        return 48
    }

    override fun ഩ(): Int {
        return 0
    }

    override fun ᬙ(): Int {
        return -10
    }
}
