/*
 * Holds quiz progress counters in one shared instance and tells registered listeners when the
 * right or total answer counts change. Assigning a new value to quizRightCount or quizTotalCount
 * stores it first, then calls each listener in the order they were added. The two reward checks
 * compare quizRightCount against needVideoNum, so needVideoNum must not be zero.
 */
package com.torreren.business.manager.quiz

import java.util.ArrayList

import kotlin.LazyThreadSafetyMode

import unnamed.Logger

@Suppress("UNUSED_PARAMETER")
class QuizDataManager {

    var userVideoNum = 0

    var quizRightCount: Int = 0
        set(value) {
            // Assigning the value it already holds is silent, so listeners only hear about real
            // changes.
            if (field != value) {
                field = value
                notifyRightCountUpdate(value)
            }
        }
    var quizTotalCount: Int = 0
        set(value) {
            if (field != value) {
                field = value
                notifyTotalCountUpdate(value)
            }
        }
    var commboCount: Int = 0

    var viewIndex: Int = 0

    private val quizUpdateListeners = ArrayList<QuizUpdateListener>()

    /**
     * Both callbacks do nothing by default, so a subclass overrides only the one it needs.
     */
    open class QuizUpdateListener {
        open fun onRightCountUpdate(rightCount: Int) {
        }

        open fun onTotalCountUpdate(totalCount: Int) {

        }
    }

    private fun notifyRightCountUpdate(rightCount: Int) {
        for (listener in quizUpdateListeners) {
            listener.onRightCountUpdate(rightCount)
        }
    }

    private fun notifyTotalCountUpdate(totalCount: Int) {
        for (listener in quizUpdateListeners) {
            listener.onTotalCountUpdate(totalCount)
        }
    }

    fun addQuizDataUpdateListener(l: QuizUpdateListener) {
        // A listener that is already registered is ignored, so it gets one call per change.
        if (!quizUpdateListeners.contains(l)) {
            quizUpdateListeners.add(l)
        }
    }

    fun removeQuizDataUpdateListener(l: QuizUpdateListener) {
        if (quizUpdateListeners.contains(l)) {
            quizUpdateListeners.remove(l)
        }
    }


    companion object {
        /**
         * Built on first access, with the lazy initializer run under a lock so only one instance
         * is ever made.
         */
        val instance: QuizDataManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            QuizDataManager()
        }

    }

    var needVideoNum: Int = 5


    //是否该下发广告奖励了
    fun shouldShowRewardVideo(): Boolean {
        Logger.logd("Quiz", "shouldShowRewardVideo quizRightCount=$quizRightCount")
        // With needVideoNum 5 this is true at 5, 10 and 15 right answers; zero never counts.
        return if (quizRightCount > 0 && (quizRightCount) % needVideoNum == 0) {
            true
        } else false
    }

    //是否该下发广告奖励了
    fun shouldShowRewardVideoIcon(): Boolean {
        Logger.logd("Quiz", "shouldShowRewardVideo quizRightCount=$quizRightCount")
        // Fires one answer before the reward: with needVideoNum 5 it is true at 4, 9 and 14.
        return if (quizRightCount > 0 && (quizRightCount + 1) % needVideoNum == 0) {
            true
        } else false
    }

    override fun toString(): String {
        return "QuizDataManager(quizUpdateListeners=$quizUpdateListeners, quizRightCount=$quizRightCount, quizTotalCount=$quizTotalCount, commboCount=$commboCount, userVideoNum=$userVideoNum, needVideoNum=$needVideoNum)"
    }
}
