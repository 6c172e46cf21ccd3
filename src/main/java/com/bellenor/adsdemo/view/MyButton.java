/*
 * A Button whose constructors each pass their attribute set to readAttributes. It reads the
 * CustomButton styleable, the same one CustomButton uses, so layouts can write font_btn on either
 * class.
 */
package com.bellenor.adsdemo.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;

import com.bellenor.adsdemo.R;

public class MyButton extends Button {
    public MyButton(Context context) {
        super(context);
        readAttributes(null);
    }

    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public MyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MyButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs);
    }

    /**
     * Only runs with a non-null attribute set; the one-argument constructor passes null, so
     * nothing is read. The TypedArray is recycled right after the read.
     */
    public final void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray textViewFont = getContext().obtainStyledAttributes(attrs, R.styleable.CustomButton);
            textViewFont.getString(R.styleable.CustomButton_font_btn);
            textViewFont.recycle();
        }
    }
}
