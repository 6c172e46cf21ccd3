/*
 * A Button whose typeface can be chosen in an XML layout. Every constructor passes its attribute
 * set to loadButtonFont, which reads font_btn from the CustomButton styleable and loads that file
 * from the assets "font/" folder. Buttons created in code pass null and keep the theme's typeface.
 */
package com.bellenor.adsdemo.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;

import com.bellenor.adsdemo.R;

public class CustomButton extends Button {
    public CustomButton(Context context) {
        super(context);
        loadButtonFont(null);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadButtonFont(attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadButtonFont(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadButtonFont(attrs);
    }

    /**
     * Being final, it cannot be overridden, so the constructors always run this version. The
     * attribute value is appended to "font/", so "a.ttf" loads assets/font/a.ttf. If the attribute
     * is absent, nothing changes. If the file is missing or unreadable, createFromAsset throws,
     * the trace is printed and the typeface is left as it was.
     */
    public final void loadButtonFont(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray textViewFont = getContext().obtainStyledAttributes(attrs, R.styleable.CustomButton);
            String textFont = textViewFont.getString(R.styleable.CustomButton_font_btn);
            if (textFont != null) {
                try {
                    setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/" + textFont));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The TypedArray goes back to the framework here even after a failed load, because the
            // exception is caught above.
            textViewFont.recycle();
        }
    }
}
