// Stand-in for the Kuaishou content SDK (a content service, not served): a content placement by its scene id.
package com.kwad.sdk.api;

public final class KsScene {

    final long posId;

    private KsScene(long posId) {
        this.posId = posId;
    }

    public static final class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
