package unnamed

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.answer.R

/** Guide layer for the lottery entry (AnswerQYFragment): a hint laid above the highlighted view, centred. */
class LotteryGuideComponent : Component {
    override fun getView(inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.view_layer_answer_lottery, null)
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
