/*
 * Turns one report event into a JSON object for sending, with a flat set of nullable string fields
 * plus one integer count. Callers fill the fields through the constructor or setters, then call
 * toJson. Only fields holding text end up as keys, so unset fields add nothing to the output.
 */
package com.torreren.business.report

import android.text.TextUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds one report event's fields as strings.
 */
class ReportPayload(
    var event: String? = "",
    var activity_type: String? = "",
    var function_name: String? = "",
    var page_name: String? = "",
    var position_name: String? = "",
    var action_name: String? = "",
    var object_id: String? = "",
    var object_name: String? = "",
    var object_state: String? = "",
    var object_return: String? = "",
    var object_coin: String? = "",
    var object_diamond: String? = "",
    var object_num: String? = "",
    var collect_id: String? = "",
    var moudle_name: String? = "",
    var object_country: String? = "",
    var object_enter: String? = "",
    var count_num: Int? = -1,
    var answer_result: String? = "",
    var question_id: String? = "",
    var question_group_id: String? = ""
) {
    /**
     * Builds a new JSONObject on each call, so later changes to the fields do not affect objects
     * already returned. Each key is written with the same spelling as its property.
     */
    fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        try {
            // These five keys share the same empty check, so they go through a loop of key/value
            // pairs instead of separate if blocks.
            for ((key, value) in listOf("event" to event, "activity_type" to activity_type, "answer_result" to answer_result,
                    "question_id" to question_id, "question_group_id" to question_group_id)) {
                // TextUtils.isEmpty is true for both null and "", so a field left at its ""
                // default or set to null is omitted. For example, event = "click" with everything
                // else default gives {"event":"click"}.
                if (!TextUtils.isEmpty(value)) {
                    jsonObject.put(key, value)
                }
            }
            if (!TextUtils.isEmpty(object_id)) {
                jsonObject.put("object_id", object_id)
            }
            if (!TextUtils.isEmpty(function_name)) {
                jsonObject.put("function_name", function_name)
            }
            if (!TextUtils.isEmpty(page_name)) {
                jsonObject.put("page_name", page_name)
            }
            if (!TextUtils.isEmpty(position_name)) {
                jsonObject.put("position_name", position_name)
            }
            if (!TextUtils.isEmpty(action_name)) {
                jsonObject.put("action_name", action_name)
            }
            if (!TextUtils.isEmpty(object_name)) {
                jsonObject.put("object_name", object_name)
            }
            if (!TextUtils.isEmpty(object_state)) {
                jsonObject.put("object_state", object_state)
            }
            if (!TextUtils.isEmpty(object_return)) {
                jsonObject.put("object_return", object_return)
            }
            if (!TextUtils.isEmpty(object_coin)) {
                jsonObject.put("object_coin", object_coin)
            }
            if (!TextUtils.isEmpty(object_diamond)) {
                jsonObject.put("object_diamond", object_diamond)
            }
            if (!TextUtils.isEmpty(object_num)) {
                jsonObject.put("object_num", object_num)
            }
            if (!TextUtils.isEmpty(collect_id)) {
                jsonObject.put("collect_id", collect_id)
            }
            if (!TextUtils.isEmpty(moudle_name)) {
                jsonObject.put("moudle_name", moudle_name)
            }
            if (!TextUtils.isEmpty(object_country)) {
                jsonObject.put("object_country", object_country)
            }
            if (!TextUtils.isEmpty(object_enter)) {
                jsonObject.put("object_enter", object_enter)
            }
            // A count of -1 means no count is reported
            val count = count_num
            // Any count other than -1 is written, and so is null. For example, count_num = 5 puts
            // "count_num":"5" as a string.
            if (count == null || count != -1) {
                // toString on a nullable Int gives "null" when the value is null, so a null count
                // is written as the text "null".
                jsonObject.put("count_num", count_num.toString())
            }
        } catch (e: JSONException) {
        }
        // If a JSONException is thrown, the keys added before it stay and that partial object is
        // returned.
        return jsonObject
    }
}
