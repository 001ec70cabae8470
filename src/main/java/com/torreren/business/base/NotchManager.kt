/*
 * Holds notch info globally; BaseViewModel reads it for top margin.
 */
package com.torreren.business.base

import unnamed.NotchInfo

object NotchManager {
    var notchProperty: NotchInfo = NotchInfo()
}
