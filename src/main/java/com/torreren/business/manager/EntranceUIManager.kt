/*
 * Holds state for the withdrawal entrance on the shared INSTANCE: a countdown value, a visibility
 * flag, and listeners that callers ask to refresh the countdown through notifyRefreshCountDown.
 */
package com.torreren.business.manager

class EntranceUIManager {

    companion object {
        const val TAG = "EntranceUIManager"

        val INSTANCE: EntranceUIManager by lazy { EntranceUIManager() }
    }

    /**
     * 倒计时时间
     */
    var countDownTime = 0

    /**
     * 提现入口是否显示
     */
    var showRedpacket = false

    /**
     * 可点击红包现金提现入口（倒计时为0时）
     */
    fun clickableCashRedPackWxEntrance(): Boolean {
        // Only an exact 0 counts as clickable, so a countdown of 3 returns false until something
        // sets it to 0.
        return countDownTime == 0
    }

    open class RefreshCountDownListener {
        /**
         * 刷新倒计时
         */
        open fun onRefreshCountDown() {

        }
    }

    /**
     * Notifications pass no value, so a listener reads countDownTime itself when
     * onRefreshCountDown is called.
     */
    private val refreshCountDownListeners = ArrayList<RefreshCountDownListener>()

    fun addRefreshCountDownListener(l: RefreshCountDownListener) {
        if (!refreshCountDownListeners.contains(l)) {
            refreshCountDownListeners.add(l)
        }
    }

    /**
     * 通知所有监听者刷新倒计时
     */
    fun notifyRefreshCountDown() {
        val iterator = refreshCountDownListeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().onRefreshCountDown()
        }
    }

    fun removeRefreshCountDownListener(l: RefreshCountDownListener) {
        if (refreshCountDownListeners.contains(l)) {
            refreshCountDownListeners.remove(l)
        }
    }

}
