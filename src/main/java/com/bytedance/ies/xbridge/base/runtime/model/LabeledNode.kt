/*
 * Immutable value object holding two required strings, the label and tag, plus four optional
 * strings and an optional ParentLabeledNode link. Each optional argument defaults to null, so a
 * caller may pass only what it needs and must null-check what the getters return. Nothing is
 * validated or derived.
 */
package com.bytedance.ies.xbridge.base.runtime.model

import com.bytedance.ies.xbridge.ParentLabeledNode

class LabeledNode(
        private val label: String,
        private val tag: String,
        private val prefix: String? = null,
        private val middle: String? = null,
        private val suffix: String? = null,
        private val fallback: String? = null,
        private val parent: ParentLabeledNode? = null
) {

    fun getSuffix(): String? {
        return this.suffix
    }

    fun getParent(): ParentLabeledNode? {
        return this.parent
    }

    fun getMiddle(): String? {
        return this.middle
    }

    fun getLabel(): String {
        return this.label
    }

    fun getFallback(): String? {
        return this.fallback
    }

    fun getPrefix(): String? {
        return this.prefix
    }

    fun getTag(): String {
        return this.tag
    }

}
