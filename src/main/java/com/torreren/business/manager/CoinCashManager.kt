/*
 * Keeps the current red-pack and coin totals, their cash equivalents and the latest added amounts
 * on the shared INSTANCE, and pushes each change to registered listeners. Assigning a property
 * runs its setter, which stores the value and calls the matching private notify method. That
 * method calls one callback on every listener in registration order. Listeners are
 * CoinCashListener subclasses that override only the callbacks they need, and callers add and
 * remove them.
 */
package com.torreren.business.manager

/**
 * 金币、红包金额 管理类
 */
class CoinCashManager {

    companion object {
        const val TAG = "CoinCashManager"

        val INSTANCE: CoinCashManager by lazy { CoinCashManager() }
    }

    open class CoinCashListener {
        /**
         * 当累积红包数更新
         * @param cash  累计红包数
         */
        open fun onTotalRedPackUpdate(cash: Int) {

        }

        /**
         * 当累积金币数更新
         * @param coin  累计金币数
         */
        open fun onTotalCoinUpdate(coin: Int) {

        }

        /**
         * 当红包折算现金更新
         * @param cash  红包折算现金
         */
        open fun onRedPack2CashUpdate(cash: Double) {

        }

        /**
         * 当金币折算现金更新
         * @param cash  金币折算现金
         */
        open fun onCoin2CashUpdate(cash: Double) {

        }

        /**
         * 当获取金币数更新
         * @param coinAdd 本次添加的金币数
         */
        open fun onCoinAdd(coinAdd: Int) {

        }

        /**
         * 当获取红包数更新
         * @param cashAdd 本次添加的红包数
         */
        open fun onCashAdd(cashAdd: Int) {

        }
    }

    /**
     * addCoinCashListener rejects duplicates by equals, so re-adding a listener before removing it
     * still gives one callback per change.
     */
    private val listeners = ArrayList<CoinCashListener>()

    fun addCoinCashListener(l: CoinCashListener) {
        if (!listeners.contains(l)) {
            listeners.add(l)
        }
    }

    /**
     * ================================================================
     * 红包
     */
    var redPack: Int = 0
        set(value) {
            // Notifies only when the value changes: setting redPack from 0 to 5 calls
            // onTotalRedPackUpdate(5) once, and setting 5 again calls nothing.
            if (field != value) {
                field = value
                notifyTotalRedPackUpdate(value)
            }
        }

    /**
     * ================================================================
     * 红包折算现金
     */
    var redPackCash: Double = 0.0
        set(value) {
            // Double values are compared exactly, so 1.0 then 1.0 stays silent while 1.0 then
            // 1.0000001 notifies.
            if (field != value) {
                field = value
                notifyRedPack2Cash(value)
            }
        }

    /**
     * ================================================================
     * 金币
     */
    var coin: Int = 0
        set(value) {
            if (field != value) {
                field = value
                notifyTotalCoinUpdate(value)
            }
        }

    /**
     * ================================================================
     * 金币折算现金
     */
    var coinCash: Double = 0.0
        set(value) {
            if (field != value) {
                field = value
                notifyCoin2Cash(value)
            }
        }

    /**
     * ================================================================
     * 每次添加的金币
     */
    var addCoin: Int = 0
        set(value) {
            // Only changes notify, so setting addCoin = 10 twice in a row reports onCoinAdd(10)
            // just once; the field holds the last amount, not a running sum.
            if (field != value) {
                field = value
                notifyCoinAdd(value)
            }
        }

    /**
     * ================================================================
     * 每次添加的红包
     */
    var addCash: Int = 0
        set(value) {
            // Same rule as addCoin: onCashAdd fires only when the amount differs from the previous
            // one.
            if (field != value) {
                field = value
                notifyCashAdd(value)
            }
        }

    /**
     * Each notify helper walks the list with its iterator and passes the new value unchanged to
     * one callback.
     */
    private fun notifyCashAdd(cashAdd: Int) {
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().onCashAdd(cashAdd)
        }
    }

    private fun notifyCoin2Cash(cash: Double) {
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().onCoin2CashUpdate(cash)
        }
    }

    private fun notifyCoinAdd(coinAdd: Int) {
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().onCoinAdd(coinAdd)
        }
    }

    private fun notifyRedPack2Cash(cash: Double) {
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().onRedPack2CashUpdate(cash)
        }
    }

    private fun notifyTotalCoinUpdate(coinCount: Int) {
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().onTotalCoinUpdate(coinCount)
        }
    }

    private fun notifyTotalRedPackUpdate(cash: Int) {
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().onTotalRedPackUpdate(cash)
        }
    }

    /**
     * contains guards the removal, so removing an unregistered listener does nothing.
     */
    fun removeCoinCashListener(l: CoinCashListener) {
        if (listeners.contains(l)) {
            listeners.remove(l)
        }
    }

}
