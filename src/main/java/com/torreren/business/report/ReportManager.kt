/*
 * Sends analytics events: each helper builds a ReportPayload from fixed strings, turns it into
 * JSON with toJson and hands it to report(Event, JSONObject), which passes the event name and JSON
 * to AdConfigHolder.track. Most helpers fill only the last three positional arguments and leave
 * the first three null: a page, an optional control, and a state that is one of 曝光, 点击 or 自动触发.
 * reportTest fills only the first two arguments, and reportQuiz0 uses named answer fields instead.
 * A Map overload sends arbitrary key/value pairs along the same path. No state is kept between
 * calls, so the helpers can be called through INSTANCE in any order.
 */
package com.torreren.business.report

import com.telmeno.core.adcore.core.AdConfigHolder
import org.json.JSONObject

/*
 * 埋点上报：每条记录带页面标识、控件标识和页面状态（曝光、点击、自动触发）
 */

class ReportManager {


    companion object {
        /**
         * by lazy is synchronized by default, so concurrent first accesses get the same
         * ReportManager. The constructor is still public, so other instances can be created
         * directly.
         */
        val INSTANCE by lazy { ReportManager() }
    }

    /**
     * Wraps the map in a JSONObject and delegates to the JSON overload, so map-based events pass
     * through the same debug check and name-based key as every helper below.
     */
    fun report(eventName: Event,values:Map<String,String>){
        this.report(eventName,JSONObject(values))
    }

    /**
     * Passes two positional arguments, so only the first two payload slots are set, unlike the
     * page/control/state helpers. It is sent under test_event rather than any page event.
     */
    fun reportTest() {
        val params = ReportPayload(
            "测试事件",
            "启动就传"
        )
        this.report(Event.test_event,params.toJson())
    }
    /**
     * Exposure rows leave the fifth argument null because no control was touched. Click rows for
     * the same page repeat the same fourth argument, so all rows for one screen share a page
     * value.
     */
    fun reportTab0() {
        val params = ReportPayload(
            null,
            null,
            null,
            "首页",
            null,
            "曝光"
        )
        this.report(Event.tab_state,params.toJson())
    }

    /**
     * Paired with reportTab2: both are 点击 on 首页 and differ only in the control string. Swapping
     * these strings would attribute clicks to the other corner.
     */
    fun reportTab1() {
        val params = ReportPayload(
            null,
            null,
            null,
            "首页",
            "左上角提现",
            "点击"
        )
        this.report(Event.tab_state,params.toJson())
    }
    fun reportTab2() {
        val params = ReportPayload(
            null,
            null,
            null,
            "首页",
            "右上角提现",
            "点击"
        )
        this.report(Event.tab_state,params.toJson())
    }

    fun reportTab3() {
        val params = ReportPayload(
            null,
            null,
            null,
            "首页",
            "领现金",
            "点击"
        )
        this.report(Event.tab_state,params.toJson())
    }

    /**
     * Switches the page to 提现秒到 while keeping the tab_state event. The page string, not the event,
     * separates these rows from the 首页 ones.
     */
    fun reportTab4() {
        val params = ReportPayload(
            null,
            null,
            null,
            "提现秒到",
            null,
            "曝光"
        )
        this.report(Event.tab_state,params.toJson())
    }

    fun reportTab5() {
        val params = ReportPayload(
            null,
            null,
            null,
            "提现秒到",
            "红包立即提现",
            "点击"
        )
        this.report(Event.tab_state,params.toJson())
    }

    fun reportTab6() {
        val params = ReportPayload(
            null,
            null,
            null,
            "提现秒到",
            "金币立即提现",
            "点击"
        )
        this.report(Event.tab_state,params.toJson())
    }

    fun reportTab7() {
        val params = ReportPayload(
            null,
            null,
            null,
            "提现秒到",
            "设置",
            "点击"
        )
        this.report(Event.tab_state,params.toJson())
    }

    /**
     * Opens the cash_red group. Two popups are covered here: this one (exposure, 开, 关闭) and the
     * doubled-result popup from reportCashRed3 onward.
     */
    fun reportCashRed0() {
        val params = ReportPayload(
            null,
            null,
            null,
            "现金红包弹窗",
            null,
            "曝光"
        )
        this.report(Event.cash_red,params.toJson())
    }
    fun reportCashRed1() {
        val params = ReportPayload(
            null,
            null,
            null,
            "现金红包弹窗",
            "开",
            "点击"
        )
        this.report(Event.cash_red,params.toJson())
    }

    fun reportCashRed2() {
        val params = ReportPayload(
            null,
            null,
            null,
            "现金红包弹窗",
            "关闭",
            "点击"
        )
        this.report(Event.cash_red,params.toJson())
    }

    /**
     * The control 关闭 appears under both cash_red popups (reportCashRed2 and reportCashRed5). Only
     * the fourth argument tells the two close clicks apart.
     */
    fun reportCashRed3() {
        val params = ReportPayload(
            null,
            null,
            null,
            "现金红包翻倍结果页弹窗",
            null,
            "曝光"
        )
        this.report(Event.cash_red,params.toJson())
    }

    fun reportCashRed4() {
        val params = ReportPayload(
            null,
            null,
            null,
            "现金红包翻倍结果页弹窗",
            "开心收下",
            "点击"
        )
        this.report(Event.cash_red,params.toJson())
    }

    fun reportCashRed5() {
        val params = ReportPayload(
            null,
            null,
            null,
            "现金红包翻倍结果页弹窗",
            "关闭",
            "点击"
        )
        this.report(Event.cash_red,params.toJson())
    }

    /**
     * newuesr_flow helpers run through several screens in order of their suffix numbers. Each
     * screen gets one null-control exposure call followed by its click calls.
     */
    fun reportNewUser0() {
        val params = ReportPayload(
            null,
            null,
            null,
            "新人流程开始遮罩",
            null,
            "曝光"
        )
        this.report(Event.newuesr_flow,params.toJson())
    }

    fun reportNewUser1() {
        val params = ReportPayload(
            null,
            null,
            null,
            "新人流程开始遮罩",
            "领现金icon",
            "点击"
        )
        this.report(Event.newuesr_flow,params.toJson())
    }

    fun reportNewUser2() {
        val params = ReportPayload(
            null,
            null,
            null,
            "新人流程开始遮罩",
            "遮罩阴影部分",
            "点击"
        )
        this.report(Event.newuesr_flow,params.toJson())
    }

    /**
     * 开 is also used as a control in reportCashRed1. The event constant and page string are what
     * keep the two apart in the recorded data.
     */
    fun reportNewUser3() {
        val params = ReportPayload(
            null,
            null,
            null,
            "新人红包弹窗",
            null,
            "曝光"
        )
        this.report(Event.newuesr_flow,params.toJson())
    }

    fun reportNewUser4() {
        val params = ReportPayload(
            null,
            null,
            null,
            "新人红包弹窗",
            "开",
            "点击"
        )
        this.report(Event.newuesr_flow,params.toJson())
    }


    /**
     * The result page has three outcomes: two clicks (reportNewUser6, reportNewUser7) and an
     * automatic skip (reportNewUser8).
     */
    fun reportNewUser5() {
        val params = ReportPayload(
            null,
            null,
            null,
            "新人红包弹窗结果页",
            null,
            "曝光"
        )
        this.report(Event.newuesr_flow,params.toJson())
    }

    fun reportNewUser6() {
        val params = ReportPayload(
            null,
            null,
            null,
            "新人红包弹窗结果页",
            "开心收下",
            "点击"
        )
        this.report(Event.newuesr_flow,params.toJson())
    }

    fun reportNewUser7() {
        val params = ReportPayload(
            null,
            null,
            null,
            "新人红包弹窗结果页",
            "关闭",
            "点击"
        )
        this.report(Event.newuesr_flow,params.toJson())
    }

    /**
     * This is the only helper whose state is 自动触发 instead of 曝光 or 点击. It records the result page
     * closing without a user touch.
     */
    fun reportNewUser8() {
        val params = ReportPayload(
            null,
            null,
            null,
            "新人红包弹窗结果页",
            "自动跳过",
            "自动触发"
        )
        this.report(Event.newuesr_flow,params.toJson())
    }


    /**
     * The page string contains a decimal amount. Changing the wording creates a separate page
     * value in the recorded data rather than continuing the old series.
     */
    fun reportNewUser9() {
        val params = ReportPayload(
            null,
            null,
            null,
            "引导0.3元提现遮罩",
            null,
            "曝光"
        )
        this.report(Event.newuesr_flow,params.toJson())
    }

    fun reportNewUser10() {
        val params = ReportPayload(
            null,
            null,
            null,
            "引导0.3元提现遮罩",
            "提现icon",
            "点击"
        )
        this.report(Event.newuesr_flow,params.toJson())
    }

    fun reportNewUser11() {
        val params = ReportPayload(
            null,
            null,
            null,
            "引导0.3元提现遮罩",
            "遮罩阴影部分",
            "点击"
        )
        this.report(Event.newuesr_flow,params.toJson())
    }

    /**
     * This payload matches reportWithdraw0 exactly, and reportNewUser14–16 match
     * reportWithdraw4–6. Only the Event constant (newuesr_flow vs fuli_common) separates new-user
     * rows from the general withdrawal rows.
     */
    fun reportNewUser12() {
        val params = ReportPayload(
            null,
            null,
            null,
            "小额提现弹窗",
            null,
            "曝光"
        )
        this.report(Event.newuesr_flow,params.toJson())
    }

    fun reportNewUser13() {
        val params = ReportPayload(
            null,
            null,
            null,
            "小额提现弹窗",
            "开心收下",
            "点击"
        )
        this.report(Event.newuesr_flow,params.toJson())
    }

    fun reportNewUser14() {
        val params = ReportPayload(
            null,
            null,
            null,
            "小额提现成功弹窗",
            null,
            "曝光"
        )
        this.report(Event.newuesr_flow,params.toJson())
    }

    fun reportNewUser15() {
        val params = ReportPayload(
            null,
            null,
            null,
            "小额提现成功弹窗",
            "我知道了",
            "点击"
        )
        this.report(Event.newuesr_flow,params.toJson())
    }

    fun reportNewUser16() {
        val params = ReportPayload(
            null,
            null,
            null,
            "小额提现成功弹窗",
            "关闭",
            "点击"
        )
        this.report(Event.newuesr_flow,params.toJson())
    }


    /**
     * The tutorial overlay has an exposure and a single 触碰跳过 click. Unlike the other overlays,
     * there is no separate shadow-area control.
     */
    fun reportNewUser17() {
        val params = ReportPayload(
            null,
            null,
            null,
            "答题教学遮罩",
            null,
            "曝光"
        )
        this.report(Event.newuesr_flow,params.toJson())
    }

    fun reportNewUser18() {
        val params = ReportPayload(
            null,
            null,
            null,
            "答题教学遮罩",
            "触碰跳过",
            "点击"
        )
        this.report(Event.newuesr_flow,params.toJson())
    }




    fun reportNewUser19() {
        val params = ReportPayload(
            null,
            null,
            null,
            "答5题赚钱弹窗",
            null,
            "曝光"
        )
        this.report(Event.newuesr_flow,params.toJson())
    }

    fun reportNewUser20() {
        val params = ReportPayload(
            null,
            null,
            null,
            "答5题赚钱弹窗",
            "开心赚钱",
            "点击"
        )
        this.report(Event.newuesr_flow,params.toJson())
    }


    /**
     * Opens the fuli_common withdrawal sequence: the popup, then an in-progress page, then either
     * the success or the failure popup.
     */
    fun reportWithdraw0() {
        val params = ReportPayload(
            null,
            null,
            null,
            "小额提现弹窗",
            null,
            "曝光"
        )
        this.report(Event.fuli_common,params.toJson())
    }

    fun reportWithdraw1() {
        val params = ReportPayload(
            null,
            null,
            null,
            "小额提现弹窗",
            "提现到微信",
            "点击"
        )
        this.report(Event.fuli_common,params.toJson())
    }

    fun reportWithdraw2() {
        val params = ReportPayload(
            null,
            null,
            null,
            "小额提现弹窗",
            "关闭",
            "点击"
        )
        this.report(Event.fuli_common,params.toJson())
    }


    /**
     * The in-progress page has only an exposure helper and no click helpers, so no control is
     * recorded for it.
     */
    fun reportWithdraw3() {
        val params = ReportPayload(
            null,
            null,
            null,
            "小额提现打款中",
            null,
            "曝光"
        )
        this.report(Event.fuli_common,params.toJson())
    }

    /**
     * Success and failure popups (reportWithdraw7–9) use the same two controls, 我知道了 and 关闭. The
     * page string carries the outcome.
     */
    fun reportWithdraw4() {
        val params = ReportPayload(
            null,
            null,
            null,
            "小额提现成功弹窗",
            null,
            "曝光"
        )
        this.report(Event.fuli_common,params.toJson())
    }

    fun reportWithdraw5() {
        val params = ReportPayload(
            null,
            null,
            null,
            "小额提现成功弹窗",
            "我知道了",
            "点击"
        )
        this.report(Event.fuli_common,params.toJson())
    }

    fun reportWithdraw6() {
        val params = ReportPayload(
            null,
            null,
            null,
            "小额提现成功弹窗",
            "关闭",
            "点击"
        )
        this.report(Event.fuli_common,params.toJson())
    }


    /**
     * The failure popup mirrors the success popup's three calls. Keep the two sets aligned when
     * adding controls so the outcomes stay comparable.
     */
    fun reportWithdraw7() {
        val params = ReportPayload(
            null,
            null,
            null,
            "小额提现失败弹窗",
            null,
            "曝光"
        )
        this.report(Event.fuli_common,params.toJson())
    }

    fun reportWithdraw8() {
        val params = ReportPayload(
            null,
            null,
            null,
            "小额提现失败弹窗",
            "我知道了",
            "点击"
        )
        this.report(Event.fuli_common,params.toJson())
    }


    fun reportWithdraw9() {
        val params = ReportPayload(
            null,
            null,
            null,
            "小额提现失败弹窗",
            "关闭",
            "点击"
        )
        this.report(Event.fuli_common,params.toJson())
    }


    /**
     * Uses named arguments, so only the three answer fields are set and every other payload field
     * keeps ReportPayload's defaults.
     */
    fun reportQuiz0(statu: Boolean,answer:String?,groupId:String?) {
        val params: ReportPayload

        // statu picks the result text, and nulls become empty strings rather than null values. For
        // example, reportQuiz0(false, null, "g1") sends answer_result 答错, question_id "" and
        // question_group_id g1. The answer parameter fills question_id, not a field named answer.
        params = ReportPayload(answer_result = (if(statu)"答对" else "答错"),question_id = answer ?: "", question_group_id = groupId?: "")

        this.report(Event.answer_state,params.toJson())
    }

    /**
     * Events are tracked only when AdConfigHolder.isDebug() returns false, so nothing is sent from a debug
     * build. The key sent is the enum constant's name, so renaming a constant in Event changes the
     * event key that gets recorded.
     */
    fun report(eventName :Event,values: JSONObject = JSONObject()){
        val params = "${eventName.name}: $values"
        if(!AdConfigHolder.isDebug()){
            // Every helper above ends here. A call that gives only the event falls back to the
            // default empty JSONObject, so it is tracked with no fields.
            AdConfigHolder.track(eventName.name,values)
        }
    }



}
