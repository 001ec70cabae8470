/*
 * Holds two platform-type strings, content and scene, each set through CryptoUtil.decrypt at
 * initialisation.
 */
package com.telmeno.core.contentsdk.base.model;

import com.torreren.app.CryptoUtil;

public @interface ContentPlatformType {
    String CONTENT = CryptoUtil.decrypt("");
    String SCENE = CryptoUtil.decrypt("");


}
