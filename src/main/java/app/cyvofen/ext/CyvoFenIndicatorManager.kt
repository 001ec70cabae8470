/*
 * Queries a remote risk-control service and caches its answers in the CyvoFenExt_SP preferences.
 * queryUserRiskInfo clears the stored reward-video count when the last query was not today, posts
 * an empty JSON body and stores the returned limit and black/white flags. When asked, it then
 * calls queryRewardVideoIndicator from its success callback, so the two requests run one after the
 * other. queryRewardVideoIndicator posts indicator code 32002 and keeps the larger of the server
 * and stored counts under CyvoFenSdkExt.dateTimeKey. Both requests build their URL from baseUrl,
 * which reads the net mode on every call.
 */
package app.cyvofen.ext

import android.content.Context
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.blankj.utilcode.util.TimeUtils
import com.telmeno.core.adcore.core.AdConfigHolder
import com.telmeno.core.base.net.BaseNetRequest
import com.telmeno.core.base.net.BaseRequest
import com.telmeno.core.base.net.NetUtils
import com.telmeno.core.base.net.RequestQueues
import com.telmeno.core.base.services.IModuleCyvoFenService
import com.telmeno.core.base.services.ServiceLocator
import com.telmeno.core.ext.CyvoFenSdkExt
import kotlin.math.max
import org.json.JSONArray
import org.json.JSONObject
import unnamed.Logger
import unnamed.SharedPrefs

class CyvoFenIndicatorManager(private val appContext : Context) : BaseRequest(appContext) {

    override fun getFunName(): String? {
        return null
    }

    /**
     * The stored count is never lowered here: the server value replaces it only when larger. For
     * example, server 7 and stored 5 writes 7, while server 3 and stored 5 keeps 5 and skips the
     * write. A missing indicatorValue reads as -1, so the stored count stays.
     */
    fun queryRewardVideoIndicator(rewardVideoLimitCount: Int, isBlack : Boolean, isWhite : Boolean) {

        val sharedPreferences = SharedPrefs(appContext, "CyvoFenExt_SP")

        // The body lists one indicator code, and the success handler reads only the first element
        // of the returned array.
        val jsonObject2 = JSONObject()
        jsonObject2.put(
            "indicatorCodeList",
            JSONArray(arrayOf("32002"))
        )

        val baseUrl = baseUrl

        val url = NetUtils.getUrl(
            baseUrl,
            "publish_indicator_service",
            "/api/indicator/queryIndicator"
        )
        val context = AdConfigHolder.getApplication()
        // This request goes through VolleyRequest on the queue from RequestQueues rather than
        // through BaseNetRequest, and its success callback receives a JSONArray.
        VolleyRequest.Builder(context, RequestQueues.getRequestQueue(context))
            .Url(url)
            .Json(jsonObject2)
            .Success { jsonArray: JSONArray? ->
                Logger.logi(
                    "CyvoFenExt",
                    "获取指标 = $jsonArray"
                )

                // A null or empty array leaves the stored count untouched; otherwise the first
                // element must be a JSONObject or the cast throws.
                if (jsonArray != null && jsonArray.length() != 0) {
                    val jsonObject = jsonArray[0] as JSONObject
                    val serverRewardVideoCount = jsonObject.optInt("indicatorValue", -1)
                    val localRewardVideoCount = sharedPreferences.getInt(CyvoFenSdkExt.dateTimeKey)
                    val currentRewardVideoCount =
                        max(serverRewardVideoCount, localRewardVideoCount)
                    if (localRewardVideoCount != currentRewardVideoCount) {
                        sharedPreferences.putInt(
                            CyvoFenSdkExt.dateTimeKey,
                            currentRewardVideoCount
                        )
                    }

                    Logger.logi(
                        "CyvoFenExt",
                        "localRewardVideoCount = $localRewardVideoCount"
                    )
                    Logger.logi(
                        "CyvoFenExt",
                        "serverRewardVideoCount = $serverRewardVideoCount"
                    )
                    Logger.logi(
                        "CyvoFenExt",
                        "currentRewardVideoCount = $currentRewardVideoCount"
                    )


                    Logger.logi(
                        "CyvoFenExt",
                        "rewardVideoLimitCount = $rewardVideoLimitCount"
                    )
                    Logger.logi(
                        "CyvoFenExt",
                        "isBlack = $isBlack"
                    )
                    Logger.logi(
                        "CyvoFenExt",
                        "isWhite = $isWhite"
                    )
                }
            }
            .Fail { error: VolleyError ->
                Logger.logi(
                    "CyvoFenExt",
                    "获取指标失败 msg = " + error.localizedMessage
                )
            }
            .Method(Request.Method.POST)
            .build()!!.request()
    }

    /**
     * Read on every use. netMode 1 selects the https host and any other value selects the other
     * host. The !! throws if no IModuleCyvoFenService is registered.
     */
    internal val baseUrl: String
        get() {
            return if (ServiceLocator.getService(IModuleCyvoFenService::class.java)!!.getNetMode() == 1) "https://indicator.example/" else "http://commerce-test.example/"
        }

    // 查询用户风控等级和限制策略，需要时再查询激励视频观看次数
    fun queryUserRiskInfo(needQueryRewardVideoIndicator : Boolean) {
        val sharedPreferences = SharedPrefs(appContext, "CyvoFenExt_SP")

        // The stored count is reset to 0 when no positive query time is stored or the last query
        // fell on an earlier day, so yesterday's count does not carry over; a query this morning
        // keeps it.
        val lastQueryTime = sharedPreferences.getLong("ext_last_query_time")
        if (!(lastQueryTime > 0 && TimeUtils.isToday(lastQueryTime))) {
            sharedPreferences.putInt(CyvoFenSdkExt.dateTimeKey, 0);
        }

        val jsonObject = JSONObject()

        val baseUrl = baseUrl

        val url = NetUtils.getUrl(
            baseUrl,
            "publish_indicator_service",
            "/api/risk/queryUserRiskInfo"
        )
        BaseNetRequest.requestBuilder(AdConfigHolder.getApplication())
            .Url(url)
            .Json(jsonObject)
            .Success(object : Response.Listener<JSONObject?> {
                override fun onResponse(jsonArray: JSONObject?) {
                    Logger.logi(
                        "CyvoFenExt",
                        "获取风险等级和限制策略 = $jsonArray"
                    )

                    // A null response still overwrites the cached limit and flags with -1, false
                    // and false, but leaves the previous ext_user_risk_info string in place.
                    if (jsonArray != null) {
                        sharedPreferences.putString("ext_user_risk_info", jsonArray.toString());
                    }

                    val rewardVideoLimitCount = if (jsonArray == null) -1 else jsonArray.optInt("rewardVideoLimitCount", -1);
                    val isBlack = if (jsonArray == null) false else jsonArray.optBoolean("isBlack", false);
                    val isWhite = if (jsonArray == null) false else jsonArray.optBoolean("isWhite", false);
                    sharedPreferences.putInt("ext_reward_video_limit_count", rewardVideoLimitCount);
                    sharedPreferences.putBoolean("ext_black", isBlack);
                    sharedPreferences.putBoolean("ext_white", isWhite);

                    // Chaining from here means the indicator query runs only after this request
                    // succeeds, and it receives the values just stored.
                    if (needQueryRewardVideoIndicator) {
                        queryRewardVideoIndicator(rewardVideoLimitCount, isBlack, isWhite);
                    }
                }
            })
            .Fail { error: VolleyError ->
                Logger.logi(
                    "CyvoFenExt",
                    "获取风险等级和限制策略失败 msg = " + error.localizedMessage
                )
            }
            .Method(Request.Method.POST)
            .build()!!.request()
        // The query time is recorded as soon as the request is dispatched, before any response, so
        // a failed request still counts as today's query and skips the reset on a later call the
        // same day.
        sharedPreferences.putLong("ext_last_query_time", System.currentTimeMillis())
    }
}
