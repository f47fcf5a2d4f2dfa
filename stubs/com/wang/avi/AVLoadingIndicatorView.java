// Stand-in for com.wang.avi:library (AVLoadingIndicatorView), which is not served here: a plain
// indeterminate progress spinner with the members the app calls (show, hide). In XML it accepts
// app:indicatorColor (tints the spinner) and app:indicatorName (one kind of spinner only, so it is
// read and ignored).
package com.wang.avi;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.ralreza.pelnovel.R;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AVLoadingIndicatorView, defStyleAttr, 0);
        if (a.hasValue(R.styleable.AVLoadingIndicatorView_indicatorColor)) {
            setIndeterminateTintList(ColorStateList.valueOf(
                    a.getColor(R.styleable.AVLoadingIndicatorView_indicatorColor, 0)));
        }
        a.recycle();
    }

    public void show() {
        // Shows and hides at once; the library delays showing and keeps a shown spinner up for a
        // minimum time.
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
