// Stand-in for the GDT (Tencent) ad SDK (ad service): what a bound self-rendered ad reports.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(AdError error);

    void onADStatusChanged();
}
