// Stand-in for HMS's Api (not served): names an API that a HuaweiApiClient is built with.
package com.huawei.hms.api;

public final class Api {
    public final String name;

    public Api(String name) {
        this.name = name;
    }
}
