// Stand-in for the Xiaoman scene SDK (XMSdk; a content and ad service, not served): what a campaign page asks of its host.
package com.bx.xmsdk;

public abstract class CampaignCallback {

    public abstract void campaignFinish();

    public abstract void clickShare(String data);

    public abstract void getActivityData(String key, String callbackName);

    public abstract void updataActivityData(String key, String data);

    public abstract void mediaWithdraw(String data);

    public abstract void openPage(String url, String title);

    /** Asks the host for a reward video; the data names the request. */
    public abstract void showAd(String data);

    public abstract void showBanner(String data);

    public abstract void hideBanner(String data);
}
