package com.telmeno.core.adcore.ad.view.style;

/**
 * A native ad's style that draws the ad itself, the kind a waterfall step's ad style selects.
 */
public interface StyleRender extends INativeAdRender {
}
