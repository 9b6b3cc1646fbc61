/*
 * Every property getter and method here throws NullPointerException, so any access to a member
 * fails at runtime.
 */
package unnamed

open class UnimplementedStub {
    val target: TargetHandle
        get() = throw NullPointerException()

    fun reset(): Unit {
        throw NullPointerException()
    }

    fun release(): Unit {
        throw NullPointerException()
    }

    fun setMode(mode: Int): Unit {
        throw NullPointerException()
    }

    val isEnabled: Boolean
        get() = throw NullPointerException()
}
