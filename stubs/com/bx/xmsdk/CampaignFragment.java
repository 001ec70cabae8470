// Stand-in for the Xiaoman scene SDK (XMSdk; a content and ad service, not served): a campaign page. It shows its placement and tells
// its callback the page's title and full progress once shown; back ends the page, which has no history here.
package com.bx.xmsdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class CampaignFragment extends Fragment {

    /** How the page's loading goes. */
    public interface CallBack {
        void onProgressChanged(int progress);

        void onReceivedTitle(String title);

        void onSuccess(String data);

        void onFailure(String errorCode, String errorMsg);
    }

    private String placeId;
    private CampaignCallback callback;

    public static CampaignFragment newInstance(String userId) {
        return new CampaignFragment();
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setAdSources(String adSources) {
    }

    public void setCallback(CampaignCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        TextView page = new TextView(inflater.getContext());
        page.setText("活动 " + placeId);
        return page;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (callback instanceof CallBack) {
            CallBack pageCallback = (CallBack) callback;
            if (!XMSdk.isStarted()) {
                pageCallback.onFailure("-1", "XMSdk has not started");
                return;
            }
            pageCallback.onReceivedTitle("活动 " + placeId);
            pageCallback.onProgressChanged(100);
        }
    }

    public void backButtonClick(CampaignCallback callback) {
        callback.campaignFinish();
        if (callback instanceof CallBack) {
            ((CallBack) callback).onSuccess(placeId);
        }
    }

    public void setVideoLoad(String requestId) {
    }

    public void setVideoExposeComplete(String requestId) {
    }

    public void setVideoClickComplete(String requestId) {
    }

    public void setVideoSkip(String requestId) {
    }

    public void setVideoClose(String requestId) {
    }

    public void setVideoError(String requestId, int code, String message) {
    }
}
