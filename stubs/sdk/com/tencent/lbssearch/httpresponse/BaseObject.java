// Stand-in for Tencent LBS search's BaseObject (not served): the common base of every result.
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
    public int status;
    public String message;
}
