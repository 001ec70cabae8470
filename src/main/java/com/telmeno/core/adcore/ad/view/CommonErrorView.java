/*
 * Builds a centred vertical layout in code, with a message line above a retry button. The message
 * and label come from string resources. The caller wires the button through the one setter.
 */
package com.telmeno.core.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmeno.core.R;

/**
 * The page shown when content could not be loaded: a message and a button that tries again.
 */
public class CommonErrorView extends LinearLayout {

    private final Button refreshButton;

    public CommonErrorView(Context context) {
        this(context, null);
    }

    /**
     * attrs goes only to the superclass. Both children are created here in code, so the view needs
     * no layout file.
     */
    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView message = new TextView(context);
        message.setText(R.string.common_error_view_message);
        refreshButton = new Button(context);
        refreshButton.setText(R.string.common_error_view_refresh);
        addView(message);
        addView(refreshButton);
    }

    /**
     * Forwards the listener to the button. The button keeps only the last listener set, so a
     * second call replaces the first.
     */
    public void setRefrshBtClickListner(View.OnClickListener listener) {
        refreshButton.setOnClickListener(listener);
    }
}
