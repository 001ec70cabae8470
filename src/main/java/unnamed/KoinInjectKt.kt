package unnamed

import org.koin.core.Koin
import org.koin.core.scope.Scope
import kotlin.reflect.KMutableProperty0

/**
 * Assigns immediately at call time from the root scope of the held Koin, not lazily.
 */
inline fun <reified T> KMutableProperty0<T>.inject() {
    set(KoinHolder.get().scopeRegistry.rootScope.get<T>())
}

inline fun <reified T> KMutableProperty0<T>.inject(koin: Koin) {
    set(koin.scopeRegistry.rootScope.get<T>())
}

inline fun <reified T> KMutableProperty0<T>.inject(scope: Scope) {
    set(scope.get<T>())
}
