package com.telmeno.core.adcore.ad.view.style;

/**
 * A native ad's style that hands its drawing to another style.
 */
public interface DelegateRender extends INativeAdRender {
}
