// Stand-in for the Kuaishou content SDK (a content service, not served): makes the pages of a scene: the content page, the
// feed and the horizontal feed, each shown as a fragment.
package com.kwad.sdk.api;

public final class KsLoadManager {

    KsLoadManager() {
    }

    public KsContentPage loadContentPage(KsScene scene) {
        return new KsPage(scene, "内容");
    }

    public KsFeedPage loadFeedPage(KsScene scene) {
        return new KsPage(scene, "信息流");
    }

    public KsHorizontalFeedPage loadHorizontalFeedPage(KsScene scene) {
        return new KsPage(scene, "横版信息流");
    }
}
