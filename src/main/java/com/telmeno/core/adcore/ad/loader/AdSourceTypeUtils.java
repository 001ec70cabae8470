package com.telmeno.core.adcore.ad.loader;

import com.telmeno.core.adcore.global.AdSourceType;

/**
 * The kind of ad a loader serves, by its ad source's meaning of the step's ad type.
 */
public final class AdSourceTypeUtils {

    private AdSourceTypeUtils() {
    }

    public static AdSourceType findAdSourceTypeByAdSource(AdLoader loader) {
        if (loader == null || loader.getSource() == null) {
            return AdSourceType.OTHER;
        }
        return loader.getSource().getAdSourceType(loader.getAdType());
    }
}
