/*
 * A TextView whose typeface can be set from an XML layout attribute. Each constructor routes its
 * attribute set to loadTextViewFont, which always turns off extra font padding. It then loads the
 * asset font named by font_text from the CustomTextView styleable, found under the "font/" assets
 * folder.
 */
package com.bellenor.adsdemo.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bellenor.adsdemo.R;

public class CustomTextView extends TextView {
    public CustomTextView(Context context) {
        super(context);
        loadTextViewFont(null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadTextViewFont(attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadTextViewFont(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadTextViewFont(attrs);
    }

    /**
     * Final, so the constructors cannot end up calling a subclass override. A value of "b.otf"
     * resolves to assets/font/b.otf. An absent attribute leaves the typeface unchanged. A missing
     * or bad file makes createFromAsset throw, which is caught and printed.
     */
    public final void loadTextViewFont(AttributeSet attrs) {
        // This runs before the null check, so even a view built in code with no attributes drops
        // the extra top and bottom font padding.
        setIncludeFontPadding(false);
        if (attrs != null) {
            TypedArray textViewFont = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            String textFont = textViewFont.getString(R.styleable.CustomTextView_font_text);
            if (textFont != null) {
                try {
                    setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/" + textFont));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Recycled after the try block, so the TypedArray is released whether or not the font
            // loaded.
            textViewFont.recycle();
        }
    }
}
