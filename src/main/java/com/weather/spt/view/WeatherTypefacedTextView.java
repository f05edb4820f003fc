/*
 * A TextView that loads a typeface from the asset path given as the first attribute in
 * ColorArcStyleable.attrs. If that attribute is absent or empty, the default typeface stays in
 * place.
 */
package com.weather.spt.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.weather.ColorArcStyleable;

public class WeatherTypefacedTextView extends TextView {

    public WeatherTypefacedTextView(Context context) {
        this(context, null);
    }

    public WeatherTypefacedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherTypefacedTextView(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
        // The early return skips reading attributes in the layout editor, so the preview keeps the
        // default typeface and no TypedArray is obtained.
        if (isInEditMode()) {
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs,
                ColorArcStyleable.attrs, defStyle, 0);
        // Index 0 refers to the first entry of ColorArcStyleable.attrs, so reordering that array
        // changes which attribute is read here.
        String typefaceAssetPath = ta.getString(0);
        if (!TextUtils.isEmpty(typefaceAssetPath)) {
            Typeface newTypeface = Typeface.createFromAsset(getContext()
                    .getAssets(), typefaceAssetPath);
            if (newTypeface != null)
                setTypeface(newTypeface);
        }
        // The TypedArray must be recycled only after every value has been read from it.
        ta.recycle();
    }

}
