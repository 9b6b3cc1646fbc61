package unnamed

/**
 * An evaluation was submitted, so the list of evaluations should be loaded again.
 */
class RefreshEvent
