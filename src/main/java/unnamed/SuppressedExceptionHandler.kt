/*
 * Supplies Kotlin's suppressed-exception hooks by delegating to Throwable.addSuppressed and
 * Throwable.getSuppressed, returned as a list.
 */
package unnamed

import kotlin.internal.PlatformImplementations

public open class SuppressedExceptionHandler : PlatformImplementations() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }

    override fun getSuppressed(exception: Throwable): List<Throwable> = exception.suppressed.asList()
}
