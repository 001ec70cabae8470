/*
 * Builds a horizontal title bar in code: a back button followed by a single-line title, both
 * centred vertically. Owners set the title text and the back action through the two setters.
 */
package com.telmeno.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmeno.core.R;

/**
 * The title bar of the SDK's screens: a back button and the page's title.
 */
public class CommonActionBar extends LinearLayout {

    private final Button backButton;
    private final TextView titleView;

    public CommonActionBar(Context context) {
        // With null attrs, code can create the bar without XML, and both constructors run the same
        // setup.
        this(context, null);
    }

    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        backButton = new Button(context);
        backButton.setText(R.string.common_action_bar_back);
        titleView = new TextView(context);
        // Single line keeps a long title from making the bar taller.
        titleView.setSingleLine(true);
        addView(backButton);
        addView(titleView);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setBackButtonOnClickListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }
}
