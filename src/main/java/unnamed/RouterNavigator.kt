/*
 * Navigates to a route path through the shared Router instance's builder.
 */
package unnamed

object RouterNavigator {
    fun navigate(router: String) {
        Router.getInstance().build(router).navigation()
    }
}
