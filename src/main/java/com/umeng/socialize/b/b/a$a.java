package com.umeng.socialize.b.b;

import java.io.File;
import java.util.Comparator;

/**
 * Sort a {@link File} object by their lastModified Date.
 */
class a$a implements Comparator<File> {
    /**
     * Orders oldest first: returns 1 when file1 was modified later, so sorting puts the least
     * recently modified files at the front.
     */
    public int a(File file1, File file2) {
        return file1.lastModified() > file2.lastModified() ? 1 : (file1.lastModified() == file2.lastModified() ? 0 : -1);
    }

    @Override
    public int compare(File file1, File file2) {
        return a(file1, file2);
    }
}
