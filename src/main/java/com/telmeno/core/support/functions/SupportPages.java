/*
 * Turns a support-page name into a URI builder on the base host's support-pages path, tagged with
 * the product id when there is one. Callers such as SupportService add their own parameters before
 * calling toString.
 */
package com.telmeno.core.support.functions;

import android.net.Uri;

import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.base.net.NetUtils;

/**
 * The addresses of the ad core's support pages on the platform's web host, for the app's product.
 */
final class SupportPages {

    static final String AGREEMENT = "agreement";
    static final String POLICY = "policy";
    static final String FEEDBACK = "feedback";
    static final String LOGOUT = "logout";
    static final String WITHDRAW = "withdraw";
    static final String GENERAL_DIALOG = "general-dialog";

    private SupportPages() {
    }

    static Uri.Builder page(String name) {
        Uri.Builder builder = Uri.parse(NetUtils.getUrl(NetUtils.getBaseHost(), "support-pages", name)).buildUpon();
        String prdid = AdConfigHolder.getPrdid();
        // A null product id leaves prdid off the query altogether.
        if (prdid != null) {
            builder.appendQueryParameter("prdid", prdid);
        }
        return builder;
    }
}
