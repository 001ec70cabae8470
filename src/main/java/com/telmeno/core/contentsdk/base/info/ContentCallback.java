/*
 * Listener for a content feed's load errors and for impressions and clicks on content and ads.
 */
package com.telmeno.core.contentsdk.base.info;

public interface ContentCallback {

    void loadDataError(String message);

    void onContentImpression(String contentInfo);

    void onContentClick();

    void onAdImpression(String adVendorId);

    void onAdClick();
}
