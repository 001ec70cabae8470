package com.telmeno.core.base.services;

import android.content.Context;

import com.telmeno.core.base.common.ad.CyvoFenPath;

/**
 * The ad core's support pages that a launch can open.
 */
public interface ISupportService {

    void launchWithdrawActivity(Context context);

    /** Opens the general dialog offering a commodity of the given type and name, for the ad path it came from. */
    void LaunchGeneralDialog(Context context, int commodityType, String productName, CyvoFenPath path);
}
