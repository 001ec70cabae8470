/*
 * Holds build-time settings as mutable fields on one lazily created shared instance; every value
 * starts empty or false until something assigns it.
 */
package com.torreren.business.launch

class BuildConfigInfo {

    companion object {
        const val TAG = "BuildConfigInfo"

        val INSTANCE: BuildConfigInfo by lazy { BuildConfigInfo() }
    }

    var prdid = ""
    var sdkVersion = ""
    var IS_TEST_MODE = false
    var WECHAT_APP_ID = ""
    var WECHAT_APP_SECRET = ""
    var UMENG_APP_KEY = ""
    var UMENG_APP_SECRET = ""
    var CSJ_COTENT_APP_ID = ""
    var CSJ_AD_APP_ID = ""
    var CSJ_CONTENT_DP_SDK_SETTING = ""
    var KUAI_SHOU_APP_ID = ""

}
