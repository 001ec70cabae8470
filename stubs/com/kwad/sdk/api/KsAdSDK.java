// Stand-in for the Kuaishou content SDK (a content service, not served): the SDK's loader of content pages.
package com.kwad.sdk.api;

public final class KsAdSDK {

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
