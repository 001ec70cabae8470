/*
 * Decides whether the ad source registered under a given name can be used, and initializes it if
 * so. The chained setters record a minimum version, and they must be called before checkAndInitAd,
 * which reads it. That method reads the global params and looks up the source in the registry
 * built from them. It then rejects a missing, not-integrated, disabled or too-old source, marks
 * the rest attached, and calls init only if the source is not ready yet. checkEmpty can later
 * clear the attached flag, and initEnable reports whether the source is both attached and ready.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.adcore.ad.loader.AdSourceVersionUtils;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.source.DisabledSource;
import com.telmeno.core.adcore.ad.source.NotIntegratedSource;
import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.adcore.core.AdCoreParams;
import com.telmeno.core.adcore.core.AdSourceRegistry;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.torreren.app.CryptoUtil;

public final class AdSourceManager {
    private final String sourceName;
    private AdSource adSource;
    private boolean attached;
    /**
     * Integer.MIN_VALUE means no minimum, because no version code is less than it, so the version
     * check in checkAndInitAd never rejects while this default stays.
     */
    private int targetVersionCode = Integer.MIN_VALUE;
    private String targetVersionName;

    public AdSourceManager(String sourceName) {
        this.sourceName = sourceName;
        this.attached = false;
    }

    /**
     * Returns this so it can be chained after the constructor. It has an effect only if called
     * before checkAndInitAd.
     */
    public AdSourceManager adTargetVersionCode(int targetVersionCode) {
        long currentTimeMillis = System.currentTimeMillis();
        this.targetVersionCode = targetVersionCode;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1666250770741L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return this;
    }

    /**
     * Only used as text in the log message written when the installed version is below
     * targetVersionCode.
     */
    public AdSourceManager adTargetVersionName(String targetVersionName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.targetVersionName = targetVersionName;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1666250770741L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return this;
    }

    /**
     * Each rejecting branch logs through ContentLogger and returns without touching attached. A
     * null context returns before anything is looked up or logged.
     */
    public void checkAndInitAd(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCoreParams params = AdConfigHolder.getParams();
        if (context == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1666250770741L) {
                System.out.println(currentTimeMillis2 + "");
                return;
            }
            return;
        }
        if (params == null) {
            ContentLogger.notSupport(CryptoUtil.decrypt("") + this.sourceName + CryptoUtil.decrypt(""));
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1666250770741L) {
                System.out.println(currentTimeMillis3 + "");
                return;
            }
            return;
        }
        // Runs only once context and params are both present, and before the registry lookup.
        AdSourceIdManager.init(context);
        // Replaces any source kept from an earlier call, even if this one is then rejected below.
        this.adSource = AdSourceRegistry.buildInstance(params).getAdSource(this.sourceName);
        if (this.adSource == null) {
            ContentLogger.notSupport(CryptoUtil.decrypt("") + this.sourceName + CryptoUtil.decrypt(""));
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1666250770741L) {
                System.out.println(currentTimeMillis4 + "");
                return;
            }
            return;
        }
        if ((this.adSource instanceof NotIntegratedSource) || (this.adSource instanceof DisabledSource)) {
            ContentLogger.notSupport(CryptoUtil.decrypt("") + this.sourceName + CryptoUtil.decrypt(""));
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1666250770741L) {
                System.out.println(currentTimeMillis5 + "");
                return;
            }
            return;
        }
        // A null VersionInfo skips the version check. For example, if the installed code is 5 and
        // the target is 7, then 5 < 7 and the source is rejected. If the target was never set, 5 <
        // MIN_VALUE is false and the source passes.
        AdSourceVersionUtils.VersionInfo versionInfo = AdSourceVersionUtils.reflectVersionInfoByAdSource(this.sourceName);
        if (versionInfo != null && versionInfo.getVersionCode() < this.targetVersionCode) {
            ContentLogger.notSupport(CryptoUtil.decrypt("") + this.sourceName + CryptoUtil.decrypt("") + this.targetVersionName);
            long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis6 > 1666250770741L) {
                System.out.println(currentTimeMillis6 + "");
                return;
            }
            return;
        }
        // Set before the readiness check, so a source that is already ready counts as attached
        // without a second init.
        this.attached = true;
        if (this.adSource.isReady()) {
            long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis7 > 1666250770741L) {
                System.out.println(currentTimeMillis7 + "");
                return;
            }
            return;
        }
        this.adSource.init(context, params);
        long currentTimeMillis8 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis8 > 1666250770741L) {
            System.out.println(currentTimeMillis8 + "");
        }
    }

    /**
     * Clears attached when str is null or empty, logging str2 as given. A non-empty str leaves the
     * flag unchanged, so this can only turn attachment off.
     */
    public void checkEmpty(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(str)) {
            ContentLogger.notSupport(str2);
            this.attached = false;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1666250770741L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Requires all three conditions. It is false before a successful checkAndInitAd, after
     * checkEmpty cleared the flag, or while the source reports not ready.
     */
    public boolean initEnable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.attached && this.adSource != null && this.adSource.isReady();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1666250770741L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return z;
    }
}
