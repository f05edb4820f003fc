// Stand-in for the WeChat open SDK's WXAPIFactory (not served): an API that talks to no WeChat app.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // All three return false here, even with WeChat installed.
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return false;
            }

            /** No WeChat app is installed here. */
            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            /** Nothing receives the request. */
            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
