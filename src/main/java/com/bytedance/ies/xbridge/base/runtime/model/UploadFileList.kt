/*
 * Mutable holder for a nullable list of TempUpload entries, each an immutable file record.
 */
package com.bytedance.ies.xbridge.base.runtime.model

class UploadFileList {

    /**
     * Stays null until setFiles runs, and getFiles then returns null, not an empty list.
     */
    private var files: List<TempUpload>? = null

    fun getFiles(): List<TempUpload>? {
        return files
    }

    fun setFiles(files: List<TempUpload>?) {
        this.files = files
    }

    /**
     * Bytes default to null, so an entry may carry only a path.
     */
    class TempUpload(private val tempFilePath: String, private val size: Long, private val mediaType: String, private val bytes: ByteArray? = null) {

        fun getBytes(): ByteArray? {
            return bytes
        }

        fun getMediaType(): String {
            return mediaType
        }

        fun getSize(): Long {
            return size
        }

        fun getTempFilePath(): String {
            return tempFilePath
        }
    }
}
