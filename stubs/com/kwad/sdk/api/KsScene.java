// Stand-in for the Kuaishou ad and content SDK (an ad and content service, not served): a content placement or ad code
// by its id, with the number of ads asked for.
package com.kwad.sdk.api;

public final class KsScene {

    final long posId;
    final int adNum;

    private KsScene(long posId, int adNum) {
        this.posId = posId;
        this.adNum = adNum;
    }

    public static final class Builder {
        private final long posId;
        private int adNum = 1;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder adNum(int adNum) {
            if (adNum > 0) {
                this.adNum = adNum;
            }
            return this;
        }

        /** The campaign a live page promotes, and the link its back button opens; the stand-in's pages show neither. */
        public Builder promoteId(String promoteId) {
            return this;
        }

        public Builder setBackUrl(String backUrl) {
            return this;
        }

        /** The width the ad's view is laid out to; the stand-in's views fill their parent's width. */
        public Builder width(int width) {
            return this;
        }

        public KsScene build() {
            return new KsScene(posId, adNum);
        }
    }
}
