package com.weather.spt.server;

import com.weather.spt.net.api.ApiUrls;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.regex.Matcher;

/**
 * Points the app at the stand-in server. Call it before the first Retrofit client is made: the
 * clients keep the base URL they were built with.
 */
public class ApiSetting {

    /**
     * Gives every public static non-final String field of ApiUrls the scheme, host and port of
     * baseUrl, keeping the field's own path and query, e.g. wxcServletUrl becomes
     * baseUrl + "/gdecloud//servlet/servletyjxx?DISTRICTCODE=440000". The three final guide URLs
     * cannot be changed and keep their host.
     */
    public static void pointAppAt(String baseUrl) {
        String base = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        try {
            for (Field field : ApiUrls.class.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isPublic(modifiers) && Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)
                        && field.getType() == String.class) {
                    String value = (String) field.get(null);
                    field.set(null, value.replaceFirst("^https?://[^/?]+", Matcher.quoteReplacement(base)));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
