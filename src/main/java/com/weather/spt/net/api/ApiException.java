/*
 * Checked Throwable carrying an API failure message that is delivered through Rx onError.
 */
package com.weather.spt.net.api;

public class ApiException extends Throwable {
    public ApiException(String msg) {
        super(msg);
    }
}
