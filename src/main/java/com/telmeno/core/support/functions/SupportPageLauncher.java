package com.telmeno.core.support.functions;

import android.content.Context;

import com.telmeno.core.adcore.web.CommonWebViewActivity;

/**
 * The ad core's support pages the app opens from its settings and sign-in: user agreement, privacy policy and user
 * feedback, each in the ad core's web page.
 */
public final class SupportPageLauncher {

    private SupportPageLauncher() {
    }

    public static void launchAgreementPage(Context context) {
        CommonWebViewActivity.start(context, SupportPages.page(SupportPages.AGREEMENT).toString());
    }

    public static void launchPolicyPage(Context context) {
        CommonWebViewActivity.start(context, SupportPages.page(SupportPages.POLICY).toString());
    }

    public static void launchUserFeedBackActivity(Context context) {
        CommonWebViewActivity.start(context, SupportPages.page(SupportPages.FEEDBACK).toString());
    }

    /** The account logout page, where the user gives up the account. */
    public static void launchLogoutPage(Context context) {
        CommonWebViewActivity.start(context, SupportPages.page(SupportPages.LOGOUT).toString());
    }
}
