package com.telmeno.core.adcore.ad.adsources.mustang;

import com.telmeno.core.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.telmeno.core.common.ZhikeDownloadBean;

/**
 * A Mustang app download in progress: the app, the ad plan it came from, and when its notification was last
 * refreshed.
 */
public class MustangDownloadBean extends ZhikeDownloadBean {

    private final AdPlanDto adPlanDto;

    public MustangDownloadBean(String downloadUrl, String appName, String packageName, AdPlanDto adPlanDto) {
        super(downloadUrl, appName, packageName);
        this.adPlanDto = adPlanDto;
    }

    public AdPlanDto getAdPlanDto() {
        return adPlanDto;
    }
}
