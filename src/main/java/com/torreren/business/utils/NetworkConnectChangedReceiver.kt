/*
 * Receives network broadcasts and, for connectivity changes, posts a NetworkConnectedEvent on the
 * default EventBus so subscribers learn that a usable connection has come up. Each broadcast is
 * first reported to the push-tracking helper, then checked against three actions in turn. Only the
 * connectivity branch posts anything.
 */
package com.torreren.business.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Parcelable
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import unnamed.NetworkConnectedEvent

class NetworkConnectChangedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // This runs before any action check, so every broadcast is reported whatever its action.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (WifiManager.WIFI_STATE_CHANGED_ACTION == intent.action) {

            /**
             * wifiState的常量是：
             * public static final int WIFI_STATE_DISABLING = 0;
             * public static final int WIFI_STATE_DISABLED = 1;
             * public static final int WIFI_STATE_ENABLING = 2;
             * public static final int WIFI_STATE_ENABLED = 3;
             * public static final int WIFI_STATE_UNKNOWN = 4;
             */
            val wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0)
        }

        if (WifiManager.NETWORK_STATE_CHANGED_ACTION == intent.action) {
            val info =
                intent.getParcelableExtra<Parcelable>(WifiManager.EXTRA_NETWORK_INFO) ?: return
            val state = (info as NetworkInfo).state
            val isConnected = state == NetworkInfo.State.CONNECTED
        }

        if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
            //获取联网状态的NetworkInfo对象
            val info = intent.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)
            if (info != null) {
                // An event is posted only when the network is CONNECTED, available, and of Wi-Fi
                // or mobile type. A connected network of any other type posts nothing, and so does
                // a broadcast without network info.
                if (NetworkInfo.State.CONNECTED == info.state) {
                    if (info.isAvailable && (info.type == ConnectivityManager.TYPE_WIFI || info.type == ConnectivityManager.TYPE_MOBILE)) {
                        EventBus.getDefault().post(NetworkConnectedEvent())
                    }
                }
            }
        }
    }
}
