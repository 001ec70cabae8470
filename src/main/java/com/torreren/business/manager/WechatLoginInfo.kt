/*
 * Keeps WeChat login details in SpUtils key-value storage under fixed keys. setupLoginInfo writes
 * the fields and the login flag. The public getters read storage again on every call. init copies
 * the stored token, avatar, nickname and login flag into private fields, so it should run after
 * any data has been stored.
 */
package com.torreren.business.manager

import com.torreren.common.utils.SpUtils

object WechatLoginInfo {
    private const val unionIdKey = "key_wechat_union_id"
    private const val openIdKey = "key_wechat_open_id"
    private const val avatarUrlKey = "key_wechat_avatar_url"
    private const val nicknameKey = "key_wechat_nickname"
    private const val sexKey = "key_wechat_sex"
    private const val isLoginKey = "key_wechat_is_login"
    private const val sourceKey = "key_wechat_source"
    private const val tokenKey = "wechat_account_token"
    /**
     * These fields change only in init. setupLoginInfo writes to storage but leaves them as they
     * were.
     */
    private var token = ""
    private var avatarUrl = ""
    private var nickName = ""

    private var openId = ""

    private var unionId = ""

    private var loggedIn = false

    private var source = ""

    /**
     * Every private setter works the same way. A null argument is ignored, so the value from an
     * earlier login stays in storage. A non-null value, even an empty string, overwrites it.
     */
    private fun setWxUnionid(unionid: String?) {
        unionid?.let {
            SpUtils.putString(unionIdKey, it)
        }
    }

    private fun setToken(str: String?) {
        str?.let {
            SpUtils.putString(tokenKey, it)
        }

    }

    private var counter = 0
    /**
     * openId, unionId and source are not loaded here. Callers get them only through the getters.
     */
    fun init() {
        token = getToken()
        avatarUrl = getAvatarUrl()
        nickName = getNickName()
        loggedIn = getLogin()

    }

    private fun setWxOpenId(openId: String?) {
        openId?.let {
            SpUtils.putString(openIdKey, it)
        }
    }

    private fun setWxAvatarUrl(avatarUrl: String?) {
        avatarUrl?.let {
            SpUtils.putString(avatarUrlKey, it)
        }
    }

    private fun setWxNickName(nickname: String?) {
        nickname?.let {
            SpUtils.putString(nicknameKey, it)
        }
    }

    private fun setSex(sex: Int?) {
        sex?.let {
            SpUtils.putInt(sexKey, it)
        }
    }

    private fun setSource(s: String?) {
        s?.let {
            SpUtils.putString(sourceKey, it)
        }
    }

    /**
     * Each getter reads storage directly and returns its default when nothing was stored: an empty
     * string, 0 for sex or false for login.
     */
    fun getUnionId(): String {
        return SpUtils.getString(unionIdKey, "")
    }


    fun getOpenId(): String {
        return SpUtils.getString(openIdKey, "")
    }

    fun getAvatarUrl(): String {
        return SpUtils.getString(avatarUrlKey, "")
    }

    fun getNickName(): String {
        return SpUtils.getString(nicknameKey, "")
    }

    fun getSex(): Int {
        return SpUtils.getInt(sexKey, 0)
    }

    fun getLogin(): Boolean {
        return SpUtils.getBoolean(isLoginKey, false)
    }

    fun getSource(): String {
        return SpUtils.getString(sourceKey, "")
    }

    fun getToken(): String {
        return SpUtils.getString(tokenKey, "")
    }

    /**
     * Each argument is written on its own, and null ones are skipped. A partial update can
     * therefore leave old and new values mixed. Storing any of them marks the user logged in.
     */
    fun setupLoginInfo(
        token: String?,
        nickName: String?,
        avatarUrl: String?,
        openId: String?,
        unionId: String?,
        sex: Int?,
        source: String?
    ) {
        setToken(token)
        setWxNickName(nickName)
        setWxAvatarUrl(avatarUrl)
        setWxOpenId(openId)
        setWxUnionid(unionId)
        setSex(sex)
        setSource(source)
        // The flag is set even when every argument is null, so a call that stores nothing still
        // reads as logged in afterwards.
        SpUtils.putBoolean(isLoginKey, true)
    }
}
