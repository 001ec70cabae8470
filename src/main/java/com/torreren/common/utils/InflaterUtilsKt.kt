package com.torreren.common.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes

/**
 * Description: 填充类
 */

val Context.inflater: LayoutInflater
    get() = LayoutInflater.from(this)

/**
 * 获取布局文件的view
 */
fun Context.inflateLayout(@LayoutRes layoutId: Int, parent: ViewGroup? = null, attachToRoot: Boolean = false) = inflater.inflate(layoutId, parent, attachToRoot)
