package unnamed

/**
 * 3-参数类型的函数类型函数。
 *
 * @param <P1> 参数类型1
 * @param <P2> 参数类型2
 * @param <P3> 参数类型3
 * @param <R>  返回类型
 */
interface ThreeArgFunction<P1, P2, P3, R> : Function<R> {
    /**
     * 调用方法
     */
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
