/*
 * Holds a RelativeLayout root and its required sign_fuli_webview child. inflate builds the layout
 * and hands the root to bind, which looks up that child and fails fast if it is absent.
 */
package com.torreren.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torreren.business.R;

public final class SceneadsdkSignFuliFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View webView;

  private SceneadsdkSignFuliFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull View webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneadsdkSignFuliFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout parameters from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneadsdkSignFuliFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with the parent used only for layout parameters, and then
    // added explicitly when attachToParent is true.
    View root = inflater.inflate(R.layout.sceneadsdk_sign_fuli_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneadsdkSignFuliFragmentBinding bind(@NonNull View rootView) {
    // sign_fuli_webview
    View webView = rootView.findViewById(R.id.sign_fuli_webview);
    // A missing child throws, and the message carries the full resource name of the expected id to
    // make a mismatched layout easy to find.
    if (webView == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sign_fuli_webview)));
    }

    // The cast expects the layout's root element to be a RelativeLayout.
    return new SceneadsdkSignFuliFragmentBinding((RelativeLayout) rootView, webView);
  }
}
