// Stand-in for Umeng share's UmengText (not served): the image messages only.
package com.umeng.socialize.utils;

public class UmengText {
    public static class IMAGE {
        public static final String CHECK_FORMAT_ERROR = "image format check failed";
        public static final String CLOSE = "image stream close failed";
    }
}
