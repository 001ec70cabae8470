/*
 * Exposes a possibly null Baidu CpuAdView and a way to request its data.
 */
package com.telmeno.core.contentsdk.baidu;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.CpuAdView;

public interface CpuAdViewProvider {

    @Nullable
    CpuAdView getContentView();
    void requestData();

}
