/*
 * Listens for connectivity broadcasts and, at most once per 30 seconds, looks up the device IP
 * asynchronously. When the address differs from the one kept in CyvoFenExt_SP, it stores the new
 * address and triggers an indicator upload carrying the IP marker and any changed device flags.
 * The receiver's lazily created IndicatorUploader is reused for all uploads from this instance.
 */
package app.cyvofen.ext

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.TextUtils
import com.blankj.utilcode.util.NetworkUtils
import unnamed.Logger
import unnamed.SharedPrefs

internal class NetworkChangeReceiver(private val context: Context) : BroadcastReceiver() {

    private val connectivityManager: ConnectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Starting at construction time means broadcasts within the first 30 seconds are ignored; for
     * example one at 10 s is skipped and one at 31 s triggers a lookup.
     */
    private var lastTriggerTime: Long = System.currentTimeMillis()
    private val minIntervalMillis = 30000 // 设置最小间隔时间为30秒

    private val indicatorUploader : kotlin.Lazy<IndicatorUploader> = lazy {
        IndicatorUploader(context)
    }

    override fun onReceive(context: Context?, intent: Intent) {
        if (intent.action == null) return

        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
            if (activeNetwork != null && activeNetwork.isAvailable) {
                val currentTime = System.currentTimeMillis()
                // 检查当前时间和最后一次触发的时间差
                if (currentTime - lastTriggerTime >= minIntervalMillis) {
                    NetworkUtils.getIPAddressAsync(true) { ipAddress: String? ->
                        Companion.onIpAddressChanged(context, this, ipAddress)
                    }
                    // The timestamp is set when the lookup starts, not when it returns, so a slow
                    // lookup still blocks new ones for 30 seconds.
                    lastTriggerTime = currentTime // 更新最后一次触发时间
                }

            } else {
                Logger.logi(
                    "CyvoFenExt",
                    "network is not available"
                )
            }
        }
    }

    companion object {
        private fun onIpAddressChanged(
            context: Context?,
            networkChangeReceiver: NetworkChangeReceiver,
            ipAddress: String?
        ) {
            Logger.logi(
                "CyvoFenExt",
                "ipAddress = $ipAddress"
            )
            val sharedPreferences = SharedPrefs(context, "CyvoFenExt_SP")
            val tmpIp = sharedPreferences.getString("ext_ip_address")
            // An empty stored address always uploads, even if the new one is empty; otherwise only
            // a non-empty, different address does.
            if (TextUtils.isEmpty(tmpIp) || (!TextUtils.isEmpty(ipAddress) && tmpIp != ipAddress)) {
                Logger.logi(
                    "CyvoFenExt",
                    "告知服务器IP发生变化 ipAddress = $ipAddress"
                )
                sharedPreferences.putString("ext_ip_address", ipAddress)

                networkChangeReceiver.indicatorUploader.value.uploadSceneExt(false, null, true, null, false, false, null, null)
            }
        }
    }
}
