package com.weather.spt.common;

/**
 * Process-wide flags. When isOffline is set, AuthInterceptor sends currentCity as the
 * Authorization header; the logout and clear-cache listeners also remove the pref stored under
 * currentCity and reset both flags.
 */
public class AppConfig {
    /**
     * Plain static fields, so every value resets when the process restarts and nothing here stores
     * them.
     */
    public static boolean isOffline;
    public static boolean isLoading;
    public static String currentCity;
}
