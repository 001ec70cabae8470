/*
 * Shares one mutable isInReview flag across the process through a lazily created instance, and the
 * flag starts false.
 */
package com.torreren.business.manager

class ReviewStatuManager {

    companion object {
        val INSTANCE: ReviewStatuManager by lazy { ReviewStatuManager() }
    }

    var isInReview = false
}
