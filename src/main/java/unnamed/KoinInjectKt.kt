/*
 * Lets a mutable property reference fill itself from Koin, resolving its reified type from the
 * global root scope, from a given Koin's root scope, or from a given scope.
 */
package unnamed

import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext as KoinHolder
import org.koin.core.scope.Scope
import kotlin.reflect.KMutableProperty0

@OptIn(KoinInternalApi::class)
inline fun <reified T : Any> KMutableProperty0<T>.inject() {
    set(KoinHolder.get().scopeRegistry.rootScope.get<T>())
}

@OptIn(KoinInternalApi::class)
inline fun <reified T : Any> KMutableProperty0<T>.inject(koin: Koin) {
    set(koin.scopeRegistry.rootScope.get<T>())
}

inline fun <reified T : Any> KMutableProperty0<T>.inject(scope: Scope) {
    set(scope.get<T>())
}
