/*
 * Holds string codes for a status and for timeout, server and network errors.
 */
package unnamed

object ResultCodes {
    object Status {
        const val code = "20"
    }

    object ErrorCodes {
        const val timeoutError = "10000"
        const val serverError = "10002"
        const val networkError = "10003"
    }
}
