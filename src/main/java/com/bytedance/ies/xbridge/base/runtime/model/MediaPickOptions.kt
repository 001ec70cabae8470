/*
 * Immutable set of options for one media pick, fixed at construction and read back through
 * getters. Only the media type list and the source type are required.
 */
package com.bytedance.ies.xbridge.base.runtime.model

/**
 * The defaults describe a single-item pick with cropping, multi-select and preview off, an empty
 * camera type, and zero video duration and maximum size. Limit and multiSelect are not checked
 * against each other, so limit 3 with multiSelect false is stored as given.
 */
class MediaPickOptions(
        private val mediaTypes: List<String>,
        private val sourceType: String,
        private val limit: Int = 1,
        private val cropEnabled: Boolean = false,
        private val multiSelect: Boolean = false,
        private val cameraType: String = "",
        private val showPreview: Boolean = false,
        private val videoDuration: Int = 0,
        private val maxSize: Int = 0
) {
    fun getCameraType(): String {
        return this.cameraType
    }
    fun getMaxSize(): Int {
        return this.maxSize
    }
    fun isCropEnabled(): Boolean {
        return this.cropEnabled
    }
    fun getVideoDuration(): Int {
        return this.videoDuration
    }
    fun getLimit(): Int {
        return this.limit
    }
    fun getMediaTypes(): List<String> {
        return this.mediaTypes
    }
    fun isShowPreview(): Boolean {
        return this.showPreview
    }
    fun isMultiSelect(): Boolean {
        return this.multiSelect
    }
    fun getSourceType(): String {
        return this.sourceType
    }
}
