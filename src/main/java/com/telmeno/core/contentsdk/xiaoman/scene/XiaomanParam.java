/*
 * Plain data holder for request fields; osType starts from a decrypted constant, and callers fill
 * in the rest.
 */
package com.telmeno.core.contentsdk.xiaoman.scene;

import com.torreren.app.CryptoUtil;

public final class XiaomanParam {
    public String osType = CryptoUtil.decrypt("CA==");
    public String ua;
    public String pid;
    public String type;
    public String adType;
    public String requestId;
    public int logType;
    public String prizeTitle;
}
