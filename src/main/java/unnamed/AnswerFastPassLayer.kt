/*
 * Supplies a guide-view component that shows the view_layer_answer_fast_pass layout, with fixed
 * position, anchor and offset values.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View

import com.binioter.guideview.Component
import com.garrilix.answer.R

class AnswerFastPassLayer : Component {
    override fun getView(inflater: LayoutInflater): View {
        // Inflating with a null parent means the layout root's own layout parameters are not
        // applied.
        return inflater.inflate(R.layout.view_layer_answer_fast_pass, null)
    }

    override fun getFitPosition(): Int = 32
    override fun getXOffset(): Int = -15
    override fun getAnchor(): Int = 4
    override fun getYOffset(): Int = -23
}
