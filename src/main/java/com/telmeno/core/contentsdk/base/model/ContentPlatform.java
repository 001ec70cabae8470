/*
 * Annotation type that declares no elements and only holds five platform-name strings, each set by
 * CryptoUtil.decrypt when the type is initialised.
 */
package com.telmeno.core.contentsdk.base.model;

import com.torreren.app.CryptoUtil;

public @interface ContentPlatform {
    String BAIDU = CryptoUtil.decrypt("");
    String CSJ = CryptoUtil.decrypt("");
    String KUAISHOU = CryptoUtil.decrypt("");
    String XIAOMAN = CryptoUtil.decrypt("");
    String JUXIANGWAN = CryptoUtil.decrypt("");


}
