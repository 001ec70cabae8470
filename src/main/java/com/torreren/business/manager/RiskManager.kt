/*
 * Decides whether the current device is risky and stores the answer in hasRisk. getRiskStatu first
 * runs local device checks, and only when they find nothing does it consult a server-side risk
 * record. That record is either passed in or fetched through CyvoFenSdkExt and parsed with Gson.
 * hasRisk stays false until getRiskStatu is called.
 */
package com.torreren.business.manager

import com.google.gson.GsonBuilder
import com.telmeno.core.ext.CyvoFenSdkExt
import com.telmeno.core.ext.VirtualApkCheckUtil
import com.telmeno.core.ext.WCUtils
import com.torreren.business.data.entity.RiskInfo
import com.torreren.business.data.entity.RiskInfoField
import com.torreren.common.utils.ApplicationHolder
import unnamed.Logger
import unnamed.StringTypeAdapterFactory

class RiskManager{

    companion object {
        val INSTANCE: RiskManager by lazy { RiskManager() }
    }


    var hasRisk = false

    private fun getRiskStatuFromSdk(): Boolean{
        // The callback passed here is empty, so only the returned value is used as the multi-open
        // result.
        val appMultiOpen = VirtualApkCheckUtil.getSingleInstance().checkByCreateLocalServerSocket{
        }
        val riskInfoField = RiskInfoField(WCUtils.isRoot() ,
            WCUtils.isAccessibilityEnabled(ApplicationHolder.getApp()),
            WCUtils.isPhoneEmulator(ApplicationHolder.getApp(), true),
            WCUtils.isSimCardReady(),
            WCUtils.isVpnConnected(ApplicationHolder.getApp()),
            WCUtils.isXposedExist(),
            appMultiOpen)



        //If any check is positive or no SIM card is ready, the device is considered risky
        val  hasRisk = (riskInfoField.isRoot
                || riskInfoField.isAccessibilityEnabled
                || riskInfoField.isPhoneEmulator
                || !riskInfoField.isSimCardReady
                || riskInfoField.isVpnConnected
                || riskInfoField.isXposedExist
                || riskInfoField.isAppMultiOpen)
        Logger.logd("Quiz", "当前设备的风险属性" + " risk=$hasRisk" + " riskInfoField=$riskInfoField" )
        return hasRisk
    }

    private fun getRiskStatuFromWebApi(riskInfo0: RiskInfo?):Boolean{
        // When no RiskInfo is passed, the user risk JSON from CyvoFenSdkExt is parsed instead.
        val riskInfo = riskInfo0?: (GsonBuilder().registerTypeAdapterFactory(StringTypeAdapterFactory()).serializeNulls().create()
            .fromJson(CyvoFenSdkExt.getUserRiskInfo(ApplicationHolder.getApp()), RiskInfo::class.java))

        var risk = riskInfo?.let {
            // The device is risky when blacklisted, or when not whitelisted and at least one
            // processing rule exists. For example, isWhite null with one rule gives true, while
            // isWhite true with rules gives false unless isBlack is true.
            if(it.isBlack == true || (it.isWhite != true && (((it.processingRuleList == null) || (it.processingRuleList!!.isEmpty())).not()))){
                true
            }
            else{
                false
            }
        } ?: true
        if(riskInfo0 == null){
            Logger.logd("Quiz", "当前设备的风险信息" + " mRiskInfo=" + risk + " riskInfo=" + riskInfo)
        }
        else{
            Logger.logd("Quiz", "当前设备的风险信息" + " risk=" + risk + " riskInfo=" + riskInfo)
        }
        return risk
    }

    fun getRiskStatu(riskInfo:RiskInfo?) {
        // Because || short-circuits, the web check and its possible JSON parse run only when the
        // local checks report no risk.
        hasRisk = getRiskStatuFromSdk() || getRiskStatuFromWebApi(riskInfo)
    }
}
