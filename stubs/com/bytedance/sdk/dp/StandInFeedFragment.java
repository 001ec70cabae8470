// Stand-in for the Pangle content SDK (DPSdk; a content service, not served): the fragment that shows one of its feeds.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class StandInFeedFragment extends Fragment {

    ListWidget widget;
    DrawWidget drawWidget;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (drawWidget != null) {
            return drawWidget.createView(inflater.getContext());
        }
        if (widget != null) {
            return widget.createView(inflater.getContext());
        }
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (drawWidget != null) {
            drawWidget.pageStateChanged(DPPageState.RESUME);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (drawWidget != null) {
            drawWidget.pageStateChanged(DPPageState.PAUSE);
        }
    }
}
