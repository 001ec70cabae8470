/*
 * Holds two shared key strings, each produced by CryptoUtil.decrypt when the interface is first
 * initialized.
 */
package com.telmeno.core.contentsdk.xiaoman.novel;

import com.torreren.app.CryptoUtil;

public interface NovelConstants {
    String PRIMARY_KEY = CryptoUtil.decrypt("CA==");
    String SECONDARY_KEY = CryptoUtil.decrypt("Cw==");
}
