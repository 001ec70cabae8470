package com.telmeno.core.adcore.ad.loader;

import android.app.Activity;

import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.common.ad.CyvoFenRequest;

/**
 * One waterfall step of a placement: loads an ad of one ad source and shows it.
 */
public abstract class AdLoader {

    /** The step tried when this one fails; null for the last step. */
    protected AdLoader nextLoader;

    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    public abstract void load();

    public abstract void show(Activity activity);

    public abstract void destroy();

    /** The placement on the ad platform that this step serves. */
    public abstract String getCyvoFenId();

    /** The ad source's own code id. */
    public abstract String getPositionId();

    public abstract AdSource getSource();

    public abstract int getAdType();

    public abstract double getEcpm();

    public abstract String getSessionId();

    public abstract boolean isLoaded();

    public abstract AdSourceType getSourceAdType();

    /** The request of the placement this step serves. */
    public CyvoFenRequest getCyvoFenRequest() {
        return new CyvoFenRequest(getCyvoFenId());
    }

    /** The step as a cache keeps it once loaded: the step itself, its ad held until shown. */
    public AdLoader toCache() {
        return this;
    }
}
