/*
 * Broadcasts award events to every registered listener through the shared INSTANCE. Callers
 * register an AwardListener subclass that overrides only the callbacks it needs, fire
 * notifyCoinAward or notifyCashAward, and remove the listener when finished.
 */
package com.torreren.business.manager

/**
 * 发放奖励管理类
 * 使用观察者模式实现
 */
class AwardManager {

    companion object {
        const val TAG = "AwardManager"

        val INSTANCE: AwardManager by lazy { AwardManager() }
    }

    /**
     * 发放奖励观察者
     */
    open class AwardListener {
        open fun onCoinAward() {

        }

        open fun onCashAward() {

        }
    }

    /**
     * 发放奖励时，显示领取金币的空了动画
     */
    var showCoinEmtyAnim = true
    /**
     * 发放奖励时，显示领取红包的空了动画
     */
    var showRedPackEmtyAnim = true

    /**
     * Kept in registration order, so listeners are called in the order they were added; an equal
     * listener is stored only once.
     */
    private val awardListeners = ArrayList<AwardListener>()

    fun addAwardListener(l: AwardListener) {
        if (!awardListeners.contains(l)) {
            awardListeners.add(l)
        }
    }

    fun notifyCashAward() {
        val iterator = awardListeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().onCashAward()
        }
    }

    fun notifyCoinAward() {
        val iterator = awardListeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().onCoinAward()
        }
    }

    fun removeAwardListener(l: AwardListener) {
        if (awardListeners.contains(l)) {
            awardListeners.remove(l)
        }
    }

}
