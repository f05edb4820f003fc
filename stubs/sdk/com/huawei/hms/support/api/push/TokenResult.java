// Stand-in for HMS push's TokenResult (not served): type only.
package com.huawei.hms.support.api.push;

public class TokenResult {
}
