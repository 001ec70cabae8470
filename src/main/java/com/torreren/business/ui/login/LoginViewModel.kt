/*
 * Runs the WeChat login flow behind the login screens and reports every outcome through EventBus
 * EventStatus posts instead of return values. fetcQueryhWxUserInfo asks the repository for stored
 * WeChat info. If the server has it, it posts success; otherwise it opens a login screen. That
 * screen's weChatLogin then runs the Umeng WeChat authorization. Its callback saves the profile in
 * WechatLoginInfo, reports it to the server, then posts success and finishes LoginActivity. The
 * observable fields, mSource and retryCount are shared between these steps.
 */
package com.torreren.business.ui.login

import android.text.TextUtils
import android.view.View
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.torreren.business.R
import com.torreren.business.base.BaseViewModel
import com.torreren.business.data.entity.WxInfoRequest
import com.torreren.business.data.entity.WxInfoUpdateResponse
import com.torreren.business.data.entity.WxUserInfo
import com.torreren.business.data.repo.GlobalDataRepository
import com.torreren.common.activity.ActivityStackManager
import com.torreren.common.bindingadapter.BindingCallback
import com.torreren.common.bindingadapter.BindingCommand
import com.torreren.common.utils.ApplicationHolder
import com.torreren.common.utils.BooleanObservableField
import com.torreren.common.utils.HandlerUtils
import com.torreren.common.utils.IntObservableField
import com.torreren.common.utils.StringObservableField
import com.torreren.common.utils.res2Str
import com.torreren.common.utils.shortToast
import com.torreren.business.manager.WechatLoginInfo
import kotlinx.coroutines.async
import org.greenrobot.eventbus.EventBus
import unnamed.ChannelUtils
import unnamed.EventStatus
import unnamed.logd
import unnamed.logi

/**
 * Gets its server data from GlobalDataRepository, and its coroutine launching comes from
 * BaseViewModel.launch.
 */
class LoginViewModel(
    private val repository: GlobalDataRepository
) : BaseViewModel() {

    // 微信登录页面样式
    val loginUIStyle = IntObservableField(1)

    // 记录微信登录状态
    val loginStatus = IntObservableField(0)
    /**
     * Forwarded as the second EventStatus argument on success, cancel and auth-error events.
     * fetcQueryhWxUserInfo overwrites it only when given a non-null value.
     */
    val hasAfterEvent = BooleanObservableField(false)

    /**
     * Holds the source of the latest weChatLogin call. loginRunnable reads it so a retry reuses
     * the same source, and the server-side lookup stores it with the login info.
     */
    var mSource: StringObservableField = StringObservableField("")

    /**
     * Whether the privacy agreement box is checked. Only privacyCheckClicked changes it.
     */
    val privacyCheckStatu = BooleanObservableField(false)

    // 关闭带隐私协议的登录页面
    val weChatLoginWithPrivacyTitleBarBackClicked = BindingCommand(BindingCallback<View> {
        // The as? cast yields null when no LoginWithPrivacyActivity is on the stack, so the click
        // then does nothing.
        ActivityStackManager.getSpecifyActivity(LoginWithPrivacyActivity::class.java)
            .let { it as? LoginWithPrivacyActivity }
            ?.finish()
    })

    val privacyCheckClicked = BindingCommand(BindingCallback<View> {
        privacyCheckStatu.set(!privacyCheckStatu.get())
    })
    /**
     * Attempts left before weChatLogin stops. From 3, calls leave 2, 1, 0, and the fourth call
     * resets it to 3 and does no login.
     */
    private var retryCount: Int = 3
    /**
     * Re-enters weChatLogin with the stored source. Each terminal Umeng callback removes it
     * through cleanDelayAndRemoveWork.
     */
    private val loginRunnable: Runnable = Runnable { weChatLogin(mSource.get()) }

    //友盟微信登录
    private fun UMWXLogin(source: String) {
        // LoginActivity is looked up on the stack so each outcome can close it. Every use goes
        // through ?., so a missing activity only skips the finish.
        val loginActivity = ActivityStackManager.getSpecifyActivity(LoginActivity::class.java).let {
            it as? LoginActivity
        }
        val umShareAPI = UMShareAPI.get(ApplicationHolder.getApp())
        val platform = SHARE_MEDIA.WEIXIN
        // Without WeChat installed the flow ends here: it toasts, posts EventStatus(22), closes
        // LoginActivity and never starts authorization.
        if (!umShareAPI.isInstall(loginActivity, platform)) {
            shortToast(
                ApplicationHolder.getApp(),
                res2Str(R.string.toast_platform_not_install)
            )
            // 发送微信未安装事件
            EventBus.getDefault()
                .post(
                    EventStatus(22)
                )
            loginActivity?.finish()
            return
        }

        // Authorizes with WeChat and fetches the profile. The result arrives only through one of
        // the listener methods below.
        UMShareAPI.get(loginActivity).getPlatformInfo(
            loginActivity,
            platform,
            object : UMAuthListener {
                override fun onComplete(
                    share_media: SHARE_MEDIA,
                    status: Int,
                    map: MutableMap<String, String>
                ) {
                    logi("Quiz", "UMShareAPI wechat login onComplete map=$map")

                    // Keys missing from the Umeng map give null. updateWxUserInfo keeps those
                    // nulls in the request and the saved info, but writes empty strings into the
                    // JSON.
                    val wxOpenid = map["openid"]
                    val wxUnionid = map["uid"]
                    val wxNickName = map["name"]
                    val wxAvatarUrl = map["iconurl"]
                    val gender = map["gender"]
                    updateWxUserInfo(
                        wxOpenid,
                        wxUnionid,
                        wxAvatarUrl,
                        wxNickName,
                        gender,
                        source
                    )
                    // All three terminal callbacks set loginStatus to 2, so 2 means the
                    // authorization has finished, whatever its result.
                    loginStatus.set(2)
                    HandlerUtils.cleanDelayAndRemoveWork(this, loginRunnable)
                }

                override fun onCancel(share_media: SHARE_MEDIA, status: Int) {
                    logi("Quiz", "UMShareAPI wechat login onCancel $status")
                    shortToast(
                        ApplicationHolder.getApp(),
                        res2Str(R.string.toast_wechat_withdraw_login_fail)
                    )
                    // 发送取消登录事件
                    EventBus.getDefault()
                        .post(
                            EventStatus(-1, hasAfterEvent.get())
                        )
                    loginStatus.set(2)
                    loginActivity?.finish()
                    HandlerUtils.cleanDelayAndRemoveWork(this, loginRunnable)
                }

                override fun onError(
                    share_media: SHARE_MEDIA,
                    status: Int,
                    throwable: Throwable
                ) {
                    logi("Quiz", "UMShareAPI wechat login onError" + " " + status)
                    shortToast(
                        ApplicationHolder.getApp(),
                        res2Str(R.string.toast_wechat_withdraw_login_fail)
                    )
                    // 发送获取微信失败事件
                    EventBus.getDefault()
                        .post(
                            EventStatus(2, hasAfterEvent.get())
                        )
                    loginStatus.set(2)
                    loginActivity?.finish()
                    HandlerUtils.cleanDelayAndRemoveWork(this, loginRunnable)
                }

                override fun onStart(share_media: SHARE_MEDIA) {
                    logi("Quiz", "UMShareAPI wechat login onStart")
                }
            })
    }

    private fun fetchUpdateWxUserInfo(wxInfoRequest: WxInfoRequest) {
        // 上报用户信息，并保存返回的token
        launch({
            // The repository call runs inside the launched block and is awaited at once, so the
            // code below sees the finished response.
            val result: WxInfoUpdateResponse? = async {
                repository.fetchUpdateWxUserInfo(wxInfoRequest)
            }.await()

            logi("Quiz", "上报更新微信个人信息结果:$result")
            // 保存返回的token
            WechatLoginInfo.setupLoginInfo(result?.token, null, null, null, null, null, null)
            // 发送上报成功事件
            EventBus.getDefault()
                .post(
                    EventStatus(21)
                )
        })
    }

    /**
     * Posts success code 3 with hasAfterEvent and closes LoginActivity if it is on the stack.
     */
    private fun sendLoginSuccessEvent() {
        val loginActivity =
            ActivityStackManager.getSpecifyActivity(LoginActivity::class.java).let { it ->
                it as? LoginActivity
            }
        // 发送登录成功事件
        EventBus.getDefault()
            .post(
                EventStatus(3, hasAfterEvent.get())
            )
        loginActivity?.finish()
    }

    private fun shouldUpdateWxInfo(
        wxUserInfo: WxUserInfo,
        wxOpenid: String?,
        wxUnionid: String?,
        wxAvatarUrl: String?,
        wxNickName: String?,
        gender: String?
    ): Boolean {
        // Returns false only when all five stored fields equal the new ones. Gender is compared
        // after conversion, so a stored sex of 1 matches "男".
        if (wxUserInfo.wxOpenid == wxOpenid
            && wxUserInfo.wxUnionid == wxUnionid
            && wxUserInfo.headImg == wxAvatarUrl
            && wxUserInfo.nickname == wxNickName
            && wxUserInfo.sex == this.transformGenderParams(gender)
        ) {
            return false
        }
        return true
    }

    /**
     * 将 友盟获取到的转 传输给服务器的性别 0-保密, 1-男，2-女
     */
    private fun transformGenderParams(umengGenderParams: String?): Int {
        // Examples: "女" gives 2, and null, "" or any unlisted string gives 0.
        return when {
            TextUtils.isEmpty(umengGenderParams) -> 0
            umengGenderParams == "男" -> 1
            umengGenderParams == "女" -> 2
            else -> 0
        }
    }

    private fun updateWxUserInfo(
        wxOpenid: String?,
        wxUnionid: String?,
        wxAvatarUrl: String?,
        wxNickName: String?,
        gender: String?,
        source: String?
    ) {
        // A JSONException while filling the object posts EventStatus(2) without hasAfterEvent. The
        // steps after the failing put are then skipped.
        try {
            var jsonObject = JSONObject()
            jsonObject.put("headImg", wxAvatarUrl ?: "")
            jsonObject.put("nickname", wxNickName ?: "")
            jsonObject.put("wxopenid", wxOpenid ?: "")
            jsonObject.put("wxUnionid", wxUnionid ?: "")
            val transformGender = transformGenderParams(gender)
            jsonObject.put("sex", transformGender)
            jsonObject.put("source", source ?: "")

            // 保存微信获取的用户信息
            WechatLoginInfo.setupLoginInfo(
                null,
                wxNickName,
                wxAvatarUrl,
                wxOpenid,
                wxUnionid,
                transformGender,
                source
            )

            // Carries the same values as the JSON, but keeps nulls as null instead of empty
            // strings.
            val wxInfoRequest = WxInfoRequest().also {
                it.headImg = wxAvatarUrl
                it.nickname = wxNickName
                it.wxopenid = wxOpenid
                it.wxUnionid = wxUnionid
                it.sex = transformGender
                it.source = source
            }
            fetchUpdateWxUserInfo(wxInfoRequest)

            // Called right after the report is started, so success is posted and LoginActivity is
            // closed without waiting for the report's result.
            sendLoginSuccessEvent()
        } catch (e: JSONException) {
            e.printStackTrace()
            EventBus.getDefault()
                .post(
                    EventStatus(2)
                )
        }

    }

    /**
     * The entry point of the flow. Passing null keeps the current hasAfterEvent value.
     */
    fun fetcQueryhWxUserInfo(mHasAfterEvent: Boolean? = null) {
        mHasAfterEvent?.let {
            hasAfterEvent.set(it)
        }
        // 如果渠道在黑名单中，则直接跳转
        if (ChannelUtils.checkActivityChannelInBlackList()) {
            jumpToWxLoginWithPrivacyActivity(hasAfterEvent.get())
            return
        }

        launch({
            val wxUserInfo: WxUserInfo? = async {
                repository.fetcQueryhWxUserInfo()
            }.await()
            // When the server already has the info, it is stored with the current mSource and
            // success is posted, with no Umeng authorization.
            if (wxUserInfo != null) {
                logd("Quiz", "服务器已存在微信信息，直接获取 $wxUserInfo")

                WechatLoginInfo.setupLoginInfo(
                    null,
                    wxUserInfo.nickname,
                    wxUserInfo.headImg,
                    wxUserInfo.wxOpenid,
                    wxUserInfo.wxUnionid,
                    wxUserInfo.sex,
                    mSource.get()
                )

                // 发送登录成功事件
                EventBus.getDefault()
                    .post(
                        EventStatus(3, hasAfterEvent.get())
                    )
            } else {
                logd("Quiz", "服务器不已存在微信信息，需要跳转登录授权")
                logd(
                    "Quiz",
                    "登录授权是否需要带隐私的登录=${ChannelUtils.checkActivityChannelInBlackList()}"
                )
                // No stored info, so the user is sent to the login screen to authorize WeChat.
                jumpToWechatLoginActivity(hasAfterEvent = hasAfterEvent.get())
            }
        })
    }

    fun weChatLogin(source: String = "") {
        logd("Quiz", "微信登录重登尝试3次，剩余重试次数=$retryCount")
        // When attempts are used up, the counter is restored to 3 for a later login and any
        // pending loginRunnable is removed.
        if (retryCount == 0) {
            retryCount = 3
            HandlerUtils.cleanDelayAndRemoveWork(this@LoginViewModel, loginRunnable)
            return
        }

        retryCount--
        mSource.set(source)
        // Each attempt that gets past the counter check leads to exactly one Umeng authorization
        // request.
        UMWXLogin(source)
    }

    fun reLoginRunnable() {

    }

}
