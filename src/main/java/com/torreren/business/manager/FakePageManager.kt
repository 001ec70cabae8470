/*
 * Holds page settings in one lazily created shared instance: two URLs, each built from a host
 * chosen at read time plus a fixed path, and a push-button flag persisted through SpUtils. Call
 * init before reading pushBtnStatuValue or androidDeviceId, because both keep their false or empty
 * defaults until then.
 */
package com.torreren.business.manager

import com.telmeno.core.base.services.IModuleCyvoFenService
import com.telmeno.core.base.services.ServiceLocator
import com.torreren.common.utils.SpUtils

class FakePageManager {

    companion object {
        val INSTANCE: FakePageManager by lazy { FakePageManager() }
    }

    private val prodHost = "https://api.service.example"
    private val testHost = "https://test-api.service.example"

    private fun getHost(): String {
        // netMode 0 selects the test host and any other value selects production. The check runs
        // again on every read of fakeUrl0 or fakeUrl1.
        val isTestMode = ServiceLocator.getService(IModuleCyvoFenService::class.java).netMode == 0
        return if(isTestMode) testHost else prodHost
    }

    private var fakeUrlPath0 = "/innovate-frontend-service/video/static_v1"
    val fakeUrl0: String
        get() = getHost() + fakeUrlPath0

    private var fakeUrlPath1 = "/innovate-frontend-service/video/static_v1/article"
    val fakeUrl1: String
        get() = getHost() + fakeUrlPath1

    private val pushBtnStatuKey = "key_push_btn_statu"

    private fun getPushBtnStatu(): Boolean {
        return SpUtils.getBoolean(pushBtnStatuKey, false)
    }

    var pushBtnStatuValue: Boolean = false
    var androidDeviceId = ""

    fun init() {
        pushBtnStatuValue = getPushBtnStatu()
        androidDeviceId = DeviceInfoManager.getAndroidId()
    }

    /**
     * This writes only to storage, so pushBtnStatuValue keeps its old value until init runs again.
     * A null argument is stored as false.
     */
    fun setPushBtnStatu(statu: Boolean?){
        SpUtils.putBoolean(pushBtnStatuKey, statu ?: false)
    }
}
