package unnamed

class NullSafeComparator {
    companion object {
        /**
         * 安全比较可空的可比较对象（null 视为最小值）
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
            // Two nulls compare equal. The cast assumes a and b are comparable with each other, or
            // it throws ClassCastException.
            return when {
                a === b -> 0          // 引用相等或都为 null
                a == null -> -1       // a 为 null，视为最小
                b == null -> 1        // b 为 null，a 更大
                else -> (a as Comparable<Any>).compareTo(b) // 正常比较
            }
        }
    }
}
