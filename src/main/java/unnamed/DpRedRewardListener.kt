package unnamed

/**
 * Implemented by the activity hosting the content SDK's draw-video widget, to hear the widget's
 * red-packet rewards (see DpWidgetBuilder).
 */
interface DpRedRewardListener
