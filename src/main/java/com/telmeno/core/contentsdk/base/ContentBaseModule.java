/*
 * Describes the content SDK's base module: it reports a decrypted code name and uses the library's
 * build version code as its module code.
 */
package com.telmeno.core.contentsdk.base;

import com.telmeno.core.contentsdk.base.module.AbstractModule;
import com.telmeno.core.contentsdk.base.module.PlaceholderModule;
import com.torreren.app.CryptoUtil;

/**
 * ContentSdk 基础模块信息
 */
public final class ContentBaseModule extends AbstractModule implements PlaceholderModule {
    @Override
    public String codeName() {
        return CryptoUtil.decrypt("");
    }

    @Override
    public int getCode() {
        return BuildConfig.VERSION_CODE;
    }
}
