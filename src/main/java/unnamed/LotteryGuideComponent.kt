package unnamed

import com.garrilix.answer.R

/** Guide layer for the lottery entry (AnswerQYFragment): a hint laid above the highlighted view, centred. */
class LotteryGuideComponent : AdPassGuideComponent(R.layout.view_layer_answer_lottery)
