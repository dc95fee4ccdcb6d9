package com.draviza.mediation.nativeads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;

/**
 * The call-to-action button of a native ad; its text comes from the ad when registered.
 */
public class CACallToActionView extends Button {

    public CACallToActionView(Context context) {
        super(context);
    }

    public CACallToActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CACallToActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A colour string such as "#ffffff". */
    public void setTextColor(String color) {
        setTextColor(Color.parseColor(color));
    }

    public void setTextSize_UNIT_SP(int size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
