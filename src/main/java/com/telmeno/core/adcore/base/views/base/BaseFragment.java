/*
 * Inflates the layout named by getLayoutId in onCreateView without attaching it, since the
 * fragment's container adds it, and keeps the result. In onViewCreated it runs initView and then
 * initData, so subclasses can find their views before filling them.
 */
package com.telmeno.core.adcore.base.views.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A fragment made from one layout: once its view exists, {@link #initView} finds its views, then {@link #initData}
 * fills them.
 */
public abstract class BaseFragment extends Fragment {

    private View rootView;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    public <T extends View> T findViewById(int id) {
        // Searches the kept layout, and returns null until onCreateView has run.
        return rootView == null ? null : rootView.findViewById(id);
    }
}
