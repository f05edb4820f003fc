// Stand-in for the WeChat open SDK's BaseReq (not served): the type IWXAPI.sendReq takes.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
