package com.weather.spt.push;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Keeps the saved ad images (ImageStorage writes them as JPEG) out of any other file.
 */
public class AdFileFilter implements FilenameFilter {

    /**
     * Case-insensitive by lower-casing, so "AD.JPG" passes; PNG names are accepted as well as
     * JPEG.
     */
    @Override
    public boolean accept(File dir, String name) {
        String lower = name.toLowerCase();
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png");
    }
}
