/*
 * Keeps withdrawal fields in one shared mutable instance with no logic; withdrawLevel starts at
 * 500 and the rest at zero or false.
 */
package com.torreren.business.manager

class WithdrawManager {

    companion object {
        val INSTANCE: WithdrawManager by lazy { WithdrawManager() }
    }

    var withdrawType = 0
    var withdrawSatu = false
    var withdrawKind = 0
    var cashAmount = 0.0
    var coinAmount = 0.0
    var withdrawLevel = 500
}
