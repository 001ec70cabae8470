package unnamed

@SinceKotlin("1.4")
typealias CancellationException = java.util.concurrent.CancellationException

/**
 * Creates a [CancellationException] with the given message and cause.
 */
@SinceKotlin("1.4")
private inline fun CancellationException(message: String, cause: Throwable): CancellationException {
    val exception = CancellationException(message)
    // The one-argument constructor takes no cause, so it is attached afterwards; initCause may be
    // called only once.
    exception.initCause(cause)
    return exception
}

/**
 * Creates a [CancellationException] whose message is the cause's string form.
 */
@SinceKotlin("1.4")
private inline fun CancellationException(cause: Throwable?): CancellationException {
    // A null cause gives a null message and no cause.
    val exception = CancellationException(cause?.toString())
    exception.initCause(cause)
    return exception
}
