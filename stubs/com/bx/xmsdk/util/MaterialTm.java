// Stand-in for the Xiaoman scene SDK (XMSdk; a content and ad service, not served): loads a placement's materials, on the main
// thread: one material per call, three for the list; before the SDK has started, an error.
package com.bx.xmsdk.util;

import android.os.Handler;
import android.os.Looper;

import com.bx.xmsdk.XMSdk;
import com.bx.xmsdk.bean.MaterialBean;

import java.util.ArrayList;

public class MaterialTm {

    public interface Callback {
        void onSuccess(MaterialBean materialBean);

        void onFailure(String code, String message);
    }

    public interface Callbacks {
        void onSuccess(ArrayList<MaterialBean> materialBeans);

        void onFailure(String code, String message);
    }

    private static final String NOT_STARTED = "XMSdk has not started";

    private final Handler main = new Handler(Looper.getMainLooper());

    public void loadMaterialData(String userId, String placeId, Callback callback) {
        main.post(() -> {
            if (!XMSdk.isStarted()) {
                callback.onFailure("-1", NOT_STARTED);
            } else {
                callback.onSuccess(new MaterialBean(placeId, "1"));
            }
        });
    }

    public void loadMaterialDatas(String userId, String placeId, Callbacks callbacks) {
        main.post(() -> {
            if (!XMSdk.isStarted()) {
                callbacks.onFailure("-1", NOT_STARTED);
                return;
            }
            ArrayList<MaterialBean> beans = new ArrayList<>();
            for (int i = 1; i <= 3; i++) {
                beans.add(new MaterialBean(placeId, String.valueOf(i)));
            }
            callbacks.onSuccess(beans);
        });
    }
}
