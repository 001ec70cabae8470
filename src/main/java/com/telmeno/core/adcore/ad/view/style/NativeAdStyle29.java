/*
 * Builds a vertical column in code (ad mark, title, description, app info line, button) and fills
 * it from a NativeAdData in render. The four app info setters only store their strings, and render
 * reads them, so they must be set before render for their text to appear. The same column is
 * returned as both the ad view and the container, and the button is returned as the click view.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.NativeAdData;

/**
 * The plain native ad style: the source's ad mark, the ad's title, description and button text, and, for an app ad, the app's version,
 * author, privacy agreement and permissions.
 */
public class NativeAdStyle29 implements StyleRender {

    private final LinearLayout root;
    private final ImageView adTag;
    private final TextView title;
    private final TextView description;
    private final TextView appInfo;
    private final TextView button;
    private String versionName;
    private String authorName;
    private String privacyAgreement;
    private String permissions;

    public NativeAdStyle29(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        adTag = new ImageView(context);
        root.addView(adTag, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        title = add(context);
        description = add(context);
        appInfo = add(context);
        button = add(context);
    }

    /**
     * Appends a full-width text row to root. Rows stack in the order of the calls, so the
     * constructor's call order sets the layout, and root must exist before the first call.
     */
    private TextView add(Context context) {
        TextView view = new TextView(context);
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void setAdAppVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setAdAppAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setAdAppPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
    }

    public void setAdAppPermissions(String permissions) {
        this.permissions = permissions;
    }

    @Override
    public View getAdView() {
        return root;
    }

    @Override
    public ViewGroup getAdContainer() {
        return root;
    }

    @Override
    public View getClickView() {
        return button;
    }

    @Override
    public void render(NativeAdData<?> ad) {
        adTag.setImageResource(ad.getAdTag());
        // An ad mark of 0 means there is no resource, so the image is cleared and its row
        // collapses instead of leaving an empty gap.
        adTag.setVisibility(ad.getAdTag() == 0 ? View.GONE : View.VISIBLE);
        title.setText(ad.getTitle());
        description.setText(ad.getDescription());
        button.setText(ad.getBtnText());
        StringBuilder info = new StringBuilder();
        // Null or empty parts are skipped and the rest are joined with " | ". For example, version
        // "1.2", an empty author, privacy "p" and null permissions give "1.2 | p". When every part
        // is empty, the row is hidden.
        for (String part : new String[]{versionName, authorName, privacyAgreement, permissions}) {
            if (!TextUtils.isEmpty(part)) {
                info.append(info.length() == 0 ? "" : " | ").append(part);
            }
        }
        appInfo.setText(info);
        appInfo.setVisibility(info.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
