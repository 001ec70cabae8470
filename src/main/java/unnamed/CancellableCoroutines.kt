package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Anything thrown while starting is passed to completion as a failure instead of reaching the
 * caller.
 */
private inline fun runSafely(completion: Continuation<*>, block: () -> Unit) {
  try {
    block()
  } catch (ex: Throwable) {
    completion.resumeWith(Result.failure(ex))
  }
}

/**
 * Similar to [startCoroutine] assuming that [R] is [Unit].
 */
@InternalCoroutinesApi
fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>) = runSafely(completion) {
  // Intercepting before resuming sends the start through the dispatcher, so a cancellation before
  // dispatch skips the body.
  createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
}

/**
 * Use this function to start coroutine in a cancellable way, so that it can be cancelled
 * while waiting to be dispatched.
 */
@InternalCoroutinesApi
fun <R, T> (suspend R.() -> T).startCoroutineCancellable(receiver: R, completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null) =
    runSafely(completion) {
      // If the coroutine is cancelled while waiting for dispatch, onCancellation receives the
      // cause.
      createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    }

/**
 * Similar to [startCoroutineCancellable], but for already created coroutine.
 * [fatalCompletion] is used only when attempt to resume has failed.
 */
@InternalCoroutinesApi
fun Continuation<Unit>.startCoroutineCancellable(fatalCompletion: Continuation<*>) =
  runSafely(fatalCompletion) { intercepted().resumeCancellableWith(Result.success(Unit)) }
