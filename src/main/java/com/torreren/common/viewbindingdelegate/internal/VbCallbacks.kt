package com.torreren.common.viewbindingdelegate.internal

import androidx.viewbinding.ViewBinding

/** A callback for a binding whose view is destroyed that does nothing. */
fun <T : ViewBinding> emptyVbCallback(): (T) -> Unit = {}
