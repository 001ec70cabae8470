/*
 * Holds one tab's settings as read from JSON by Gson, each field matched by its @SerializedName
 * key; every field is nullable and defaults to null, so a key missing from the payload leaves that
 * field null rather than giving it a value.
 */
package com.torreren.business.data.entity

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class TabConfigInfo(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("index")
    var index: Int? = null,
    @SerializedName("audit")
    var audit: Boolean? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("iconUnSelect")
    var iconUnSelect: String? = null,
    @SerializedName("iconSelected")
    var iconSelected: String? = null,
    @SerializedName("textColor")
    var textColor: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("showRedPoint")
    var showRedPoint: Boolean? = null,
    @SerializedName("aroundStyle")
    var aroundStyle: Int? = null,
) {
    /**
     * Lists all eleven fields by name in declaration order, and any null field prints as null.
     */
    override fun toString(): String {
        return "TabConfigInfo(id=$id, type=$type, index=$index, audit=$audit, title=$title, iconUnSelect=$iconUnSelect, iconSelected=$iconSelected, textColor=$textColor, url=$url, showRedPoint=$showRedPoint, aroundStyle=$aroundStyle)"
    }
}
