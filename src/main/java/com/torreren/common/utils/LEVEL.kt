/*
 * Internal enum of five constants, ordered V, D, I, W, E.
 */
package com.torreren.common.utils

internal enum class LEVEL {
    V, D, I, W, E
}
