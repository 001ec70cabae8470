package com.telmeno.core.adcore.core;

import com.telmeno.core.adcore.core.bean.ErrorInfo;

/**
 * The worker's listener: as {@link IAdListener}, and a failed show with its error.
 */
public interface IAdWorkerListener extends IAdListener {

    void onAdShowFailed(ErrorInfo error);
}
