// Stand-in for the Umeng share SDK's internal cache settings class (not served): the cache dir path.
package com.umeng.socialize.utils;

public class CacheConfig {
    public static String cacheDir;
}
