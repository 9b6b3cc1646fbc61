package unnamed

/**
 * The charge tool's evaluation list should be loaded again.
 */
class TestListRefreshEvent
