/*
 * Holds the user's group, new-user progress and WeChat profile in one shared instance. The
 * predicates combine isBGroup and isNewUser with the count of right answers, measured against a
 * target of five.
 */
package com.torreren.business.manager

class UserManager {

    companion object {
        val INSTANCE: UserManager by lazy { UserManager() }
    }

    var isBGroup = false //是否是B组
    var isNewUser = false //是否是新用户
    val newUserNeedNum = 5
    var newUserRightCount = 0 //新用户答对的题目数量

    fun bGroupNewUser() = isBGroup && isNewUser
    fun bGroupNewUserFinished() = bGroupNewUser() && newUserRightCount >= newUserNeedNum
    fun bGroupNewUserFirstAnswer() = bGroupNewUser() && newUserRightCount == 0
    fun bGroupNewUserFirstNewUserRightAnswer() = bGroupNewUser() && newUserRightCount == 1
    /**
     * For a B-group new user, the guide shows for counts 0 to 4 and the entrance from 5 on, so
     * exactly one of the two is true.
     */
    fun bGroupNewUserShowGuide() = bGroupNewUser() && newUserRightCount < newUserNeedNum
    fun bGroupNewUserShowRedPackEntrance() = bGroupNewUser() && newUserRightCount >= newUserNeedNum
    /**
     * This is true for everyone outside the B-group new-user case, and inside it only after the
     * first right answer.
     */
    fun bGroupNewUserShowRewardDouble() = bGroupNewUser().not() || newUserRightCount > 0

    var wxNickName = ""
    var wxAvatarUrl = ""

    fun init() {
        val wechatLoginInfo = WechatLoginInfo
        wxNickName = wechatLoginInfo.getNickName()
        wxAvatarUrl = wechatLoginInfo.getAvatarUrl()
    }
}
