package com.weather;

import co.xsfdhtrn.tnmyteng.R;

/**
 * Styleable attributes of the home screen's custom views; index 0 is the typeface asset path.
 */
public final class ColorArcStyleable {
    public static int[] attrs = R.styleable.ColorArcStyleable;

    /**
     * Private constructor: the class only holds the attrs array.
     */
    private ColorArcStyleable() {
    }
}
