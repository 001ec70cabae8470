/*
 * uploadSceneExt assembles one JSON object of numbered indicator codes, logs it, picks a host from
 * the net mode and posts it through BaseNetRequest, handing the response straight to the caller's
 * listener and error listener. Most flags pass through a compare-and-store step against
 * CyvoFenExt_SP; the IP marker, trusted-root value, charge flags and operator name are not
 * compared with anything stored. Any exception while collecting is caught and printed, and
 * whatever keys were added before it are still posted.
 */
package app.cyvofen.ext

import android.content.Context
import android.text.TextUtils
import com.android.volley.Request
import com.android.volley.Response
import com.blankj.utilcode.util.NetworkUtils
import com.telmeno.core.adcore.core.AdConfigHolder
import com.telmeno.core.base.net.BaseRequest
import com.telmeno.core.base.net.BaseNetRequest
import com.telmeno.core.base.net.NetUtils
import com.telmeno.core.base.services.IModuleCyvoFenService
import com.telmeno.core.base.services.ServiceLocator
import com.telmeno.core.ext.WCUtils
import org.json.JSONObject
import unnamed.Logger
import unnamed.SharedPrefs

/**
 * Builds and posts the device indicator upload. Each device flag is sent only when forceUpdate is
 * set or it differs from the value stored in CyvoFenExt_SP. The stored value is updated at once,
 * so later calls report only changes.
 */
class IndicatorUploader(private val appContext : Context) : BaseRequest(appContext) {
    override fun getFunName(): String? {
        return null
    }

    /**
     * Each flag is written as the string "1" or "0". The preference is updated before the request
     * is sent and whatever its outcome, so a failed upload does not make the next call resend that
     * change unless forceUpdate is set.
     */
    fun uploadSceneExt(forceUpdate : Boolean,phoneNumber:String?,uploadIp:Boolean,isRootTrusted : Boolean?,charged:Boolean,netCharged : Boolean, listener: Response.Listener<JSONObject?>?, errorListener: Response.ErrorListener?){
        val jsonObject = JSONObject()
        val sharedPreferences = SharedPrefs(appContext, "CyvoFenExt_SP")

        try {
            // uploadIp adds only a fixed marker; no address is put in the body.
            if (uploadIp){
                jsonObject.put("00000", "1")
            }

            val tmpPhone = sharedPreferences.getString("ext_shumeng_json")
            // A non-empty number is written when forced or when it differs from the stored one;
            // a null or empty number leaves the stored one.
            if (!TextUtils.isEmpty(phoneNumber) && (forceUpdate || tmpPhone != phoneNumber)) {
                jsonObject.put("11001", phoneNumber)
                sharedPreferences.putString("ext_shumeng_json", phoneNumber)
            }
            // A null isRootTrusted omits key 11002 entirely, while true or false is sent on every
            // call without any stored comparison.
            if (isRootTrusted != null) {
                jsonObject.put("11002", if (isRootTrusted) "1" else "0")
            }

            // Example: stored false and WCUtils.isRoot() now true puts 11003 = "1" and stores
            // true; a later call with the same result adds nothing.
            val tmpRoot = sharedPreferences.getBoolean("ext_is_root")
            val isRoot = WCUtils.isRoot()
            if (forceUpdate || tmpRoot != isRoot) {
                jsonObject.put("11003", if (isRoot) "1" else "0")
                sharedPreferences.putBoolean("ext_is_root", isRoot)
            }

            val tmpAccessibilityEnabled = sharedPreferences.getBoolean("ext_is_accessibility_enabled")
            val accessibilityEnabled = WCUtils.isAccessibilityEnabled(appContext)
            if (forceUpdate || tmpAccessibilityEnabled != accessibilityEnabled) {
                jsonObject.put("11004", if (accessibilityEnabled) "1" else "0");
                sharedPreferences.putBoolean("ext_is_accessibility_enabled", accessibilityEnabled)
            }

            val tmpUSBDebugSetting =sharedPreferences.getBoolean("ext_is_usb_debug_setting")
            val uSBDebugSetting = WCUtils.isUSBDebugSetting(appContext)
            if (forceUpdate || tmpUSBDebugSetting != uSBDebugSetting) {
                jsonObject.put("11005", if (uSBDebugSetting) "1" else "0");
                sharedPreferences.putBoolean("ext_is_usb_debug_setting", uSBDebugSetting)
            }

            val tmpSimCardReady = sharedPreferences.getBoolean("ext_is_sim_card_ready")
            val simCardReady = WCUtils.isSimCardReady()
            if (forceUpdate || tmpSimCardReady != simCardReady) {
                jsonObject.put("11006", if (simCardReady) "1" else "0");
                sharedPreferences.putBoolean("ext_is_sim_card_ready", simCardReady)
            }

            val tmpXposedExist = sharedPreferences.getBoolean("ext_is_xposed_exist")
            val xposedExist = WCUtils.isXposedExist()
            if (forceUpdate || tmpXposedExist != xposedExist) {
                jsonObject.put("11007", if (xposedExist) "1" else "0");
                sharedPreferences.putBoolean("ext_is_xposed_exist", xposedExist)
            }

            val tmpIsWifi = sharedPreferences.getBoolean("ext_is_wifi")
            val isWifiConnected = NetworkUtils.isWifiConnected()
            if (forceUpdate || tmpIsWifi != isWifiConnected) {
                jsonObject.put("11008", if (isWifiConnected) "1" else "0");
                sharedPreferences.putBoolean("ext_is_wifi", isWifiConnected)
            }

            val tmpIsPhoneEmulator = sharedPreferences.getBoolean("ext_is_phone_emulator")
            // forceUpdate is also passed to the emulator check itself, unlike the other WCUtils
            // checks.
            val phoneEmulator = WCUtils.isPhoneEmulator(appContext, forceUpdate)
            if (forceUpdate || tmpIsPhoneEmulator != phoneEmulator) {
                jsonObject.put("11019", if (phoneEmulator) "1" else "0");
                sharedPreferences.putBoolean("ext_is_phone_emulator", phoneEmulator)
            }
            val tmpIsVpnConnected = sharedPreferences.getBoolean("ext_is_vpn_connected")
            val vpnConnected = WCUtils.isVpnConnected(appContext)
            if (forceUpdate || tmpIsVpnConnected != vpnConnected) {
                jsonObject.put("11020", if (vpnConnected) "1" else "0");
                sharedPreferences.putBoolean("ext_is_vpn_connected", vpnConnected)
            }
            // 11023 is only ever sent as "1"; a false charged adds nothing.
            if (charged){
                jsonObject.put("11023", "1");
            }
            // The USB charge state is read fresh and sent whenever forced or netCharged is set,
            // with no stored value to compare against.
            if (forceUpdate||netCharged){
                val isCharged =  WCUtils.isUSBCharged(appContext)
                jsonObject.put("11024", if (isCharged) "1" else "0");
            }
            // The operator name has no stored copy, so only a forced upload includes it.
            if (forceUpdate){
                val netName = NetworkUtils.getNetworkOperatorName()
                jsonObject.put("11010", netName);
            }

        }catch (e: Exception){
            // Catching here means a failing check drops its own key and every key after it, but
            // the request below is still sent.
            e.printStackTrace()
        }

        Logger.logi(
            "CyvoFenExt",
            "接口传参：$jsonObject"
        )

        // netMode 1 selects the https host and any other value selects the other host. The !!
        // throws if no IModuleCyvoFenService is registered.
        val baseUrl = if (ServiceLocator.getService(IModuleCyvoFenService::class.java)!!.netMode == 1) "https://indicator.example/" else "http://commerce-test.example/"

        val url = NetUtils.getUrl(
            baseUrl,
            "publish_indicator_collect_service",
            "/api/indicator/collect/uploadIndicator"
        )
        // Success and failure go straight to the caller's listeners; when both are null, as
        // NetworkChangeReceiver passes them, the response is not handled here.
        BaseNetRequest.requestBuilder(AdConfigHolder.getApplication())
            .Url(url)
            .Json(jsonObject)
            .Success(listener)
            .Fail(errorListener)
            .Method(Request.Method.POST)
            .build()!!.request()
    }
}
