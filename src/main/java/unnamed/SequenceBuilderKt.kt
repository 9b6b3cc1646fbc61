package unnamed

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

/**
 * Creates a [TypedIterable] instance that wraps the original coroutine block.
 *
 * Every time the returned instance is iterated, a new iterator is created from [block].
 *
 * @param T type of the elements iterated in the [TypedIterable].
 * @param block a coroutine to produce the content of the iterable on each call to its [iterator][TypedIterable.iterator] method.
 */
fun <T> sequence(block: suspend YieldScope<T>.() -> Unit): TypedIterable<T> = object : TypedIterable<T> {
    // Each call builds a fresh coroutine, so the iterable can be walked more than once and every
    // pass starts from the beginning.
    override fun iterator(): Iterator<T> = iterator2(block)
}

/**
 * Creates a coroutine from [block] and returns it as an iterator.
 *
 * The returned [SequenceBuilderIterator] is both the receiver and the completion of the coroutine.
 */
fun <T> iterator2(block: suspend YieldScope<T>.() -> Unit): Iterator<T> {

    //SequenceBuilderIterator 传给受域对象
    val iterator: SequenceBuilderIterator<T> = SequenceBuilderIterator<T>()
    // use the provided suspending lambda block to create a coroutine, set it to the initial state
    // Note: The type of coroutine is Unit, because it does not actually complete with a value

    val cor = block.createCoroutineUnintercepted(receiver = iterator, completion = iterator)

    // The coroutine is created but not started. It first runs when the iterator is asked for an
    // element.
    iterator.setNextStep(cor)

    // The same object is both the coroutine's receiver and its completion, so yields and the end
    // of the block both come back to this iterator.
    return iterator
}
