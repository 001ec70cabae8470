/*
 * Opens support pages in web activities. The withdraw page goes straight to
 * CommonWebViewActivity.start. The general dialog URL gets commodityType and productName appended
 * and the ad path inserted by AdUrlHelper, then starts in CommonWebViewStyle1Activity through an
 * explicit intent.
 */
package com.telmeno.core.support.functions;

import android.content.Context;
import android.content.Intent;

import com.telmeno.core.adcore.web.CommonWebViewActivity;
import com.telmeno.core.adcore.web.CommonWebViewStyle1Activity;
import com.telmeno.core.base.common.ad.CyvoFenPath;
import com.telmeno.core.base.services.ISupportService;
import com.telmeno.core.statistics.AdUrlHelper;

/**
 * The support pages a launch opens: the withdraw page, and the general dialog as a page without title bar.
 */
public class SupportService implements ISupportService {

    @Override
    public void launchWithdrawActivity(Context context) {
        CommonWebViewActivity.start(context, SupportPages.page(SupportPages.WITHDRAW).toString());
    }

    @Override
    public void LaunchGeneralDialog(Context context, int commodityType, String productName, CyvoFenPath path) {
        // A null product name is sent as an empty productName parameter, so the key is always in
        // the URL.
        String url = SupportPages.page(SupportPages.GENERAL_DIALOG)
                .appendQueryParameter("commodityType", String.valueOf(commodityType))
                .appendQueryParameter("productName", productName == null ? "" : productName)
                .toString();
        Intent intent = new Intent(context, CommonWebViewStyle1Activity.class);
        intent.putExtra(CommonWebViewActivity.KEY_URL, AdUrlHelper.insertAdPathToUrl(url, path));
        // NEW_TASK lets this start the activity from a context that is not an activity, such as
        // the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
