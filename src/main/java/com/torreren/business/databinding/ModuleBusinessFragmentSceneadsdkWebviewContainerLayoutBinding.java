/*
 * View binding for a FrameLayout whose one required child is the common webview layout. Both
 * inflate overloads inflate the layout unattached, optionally add it to the parent, then pass it
 * to bind, which finds the child by id and throws a NullPointerException naming the resource when
 * it is absent.
 */
package com.torreren.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torreren.business.R;

public final class ModuleBusinessFragmentSceneadsdkWebviewContainerLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View webviewLayout;

    private ModuleBusinessFragmentSceneadsdkWebviewContainerLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull View webviewLayout) {
        this.rootView = rootView;
        this.webviewLayout = webviewLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleBusinessFragmentSceneadsdkWebviewContainerLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleBusinessFragmentSceneadsdkWebviewContainerLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding afterward means attachToParent true requires a
        // non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.module_business_fragment_sceneadsdk_webview_container_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleBusinessFragmentSceneadsdkWebviewContainerLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a failed lookup break to the shared error path; code after the
        // block runs only when the id was not found.
        missingId: {
            id = R.id.sceneadsdk_common_webview_layout;
            View webviewLayout = rootView.findViewById(id);
            if (webviewLayout == null) {
                break missingId;
            }

            // The unchecked cast requires bind to receive a FrameLayout root, otherwise a
            // ClassCastException is thrown.
            return new ModuleBusinessFragmentSceneadsdkWebviewContainerLayoutBinding((FrameLayout) rootView,
                    webviewLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
