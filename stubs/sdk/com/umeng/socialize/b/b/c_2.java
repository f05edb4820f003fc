// Stand-in for the Umeng share SDK's internal cache settings class (not served): the cache dir path.
package com.umeng.socialize.b.b;

public class c_2 {
    public static String d;
}
