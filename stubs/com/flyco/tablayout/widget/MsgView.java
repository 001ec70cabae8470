// Stand-in for FlycoTabLayout (UI, tab bar library): the badge of a tab, a text on a rounded solid background.
package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class MsgView extends AppCompatTextView {
    private static final int STROKE_COLOR = Color.WHITE;

    private final GradientDrawable background = new GradientDrawable();
    private int backgroundColor = Color.parseColor("#FFF5455A");
    private int strokeWidth;

    public MsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(11);
        apply();
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        apply();
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        apply();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // corners of half the height: a dot, a circle or a pill
        background.setCornerRadius((bottom - top) / 2f);
    }

    private void apply() {
        background.setColor(backgroundColor);
        background.setStroke(strokeWidth, STROKE_COLOR);
        setBackground(background);
    }
}
