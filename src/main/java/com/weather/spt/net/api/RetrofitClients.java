/*
 * Builds and caches the Retrofit instances the app uses for its different hosts. Every Retrofit
 * gets the RxJava call adapter, plus either the converter from JsonConverterFactoryProvider or
 * Gson, and an OkHttpClient with 10- or 5-second timeouts and connection retry turned off. The get
 * methods fill static cache fields on first use. The public create methods build a fresh Retrofit
 * on every call, and also a fresh OkHttpClient except in the Gson logging variant. Base URLs are
 * read from ApiUrls at build time, so changing those fields only affects instances not yet built.
 */
package com.weather.spt.net.api;

import static com.weather.spt.net.api.ApiUrls.logServerUrl;
import static com.weather.spt.net.api.ApiUrls.platformApiUrl;
import static com.weather.spt.net.api.ApiUrls.tklBaseUrlSlash;
import static com.weather.spt.net.api.ApiUrls.tklSlashUrl;
import static com.weather.spt.net.api.ApiUrls.tklSlashUrlCopy;
import static com.weather.spt.net.api.ApiUrls.wxcBaseUrl;

import java.util.concurrent.TimeUnit;

import com.weather.spt.net.converter.JsonConverterFactoryProvider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClients {


    /**
     * Package-private cache slots, each null until its get method first runs and then reused by
     * that getter.
     */
    static Retrofit mainRetrofit;
    static Retrofit backupRetrofit;
    static Retrofit mainShortRetrofit;
    static Retrofit backupShortRetrofit;


    static Retrofit gsonRetrofit;
    static Retrofit loggingGsonRetrofit;
    static Retrofit platformRetrofit;
    static Retrofit platformBackupRetrofit;
    static Retrofit userChildRetrofit;
    static Retrofit logRetrofit;
    static Retrofit noschoolRetrofit;

    /**
     * The only OkHttpClient shared across Retrofits; it is volatile so that a thread passing the
     * unlocked null check sees a fully built client.
     */
    private volatile static OkHttpClient sharedOkHttpClient;

    /**
     * Public client without AuthInterceptor, so the interceptor's headers are not added; HEADERS
     * level writes the request and response lines and all headers through HttpLogger.
     */
    public static OkHttpClient createLoggingClient() {
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        httpBuilder
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false);
        HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.HEADERS;
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        loggingInterceptor.setLevel(logLevel);
        httpBuilder.addInterceptor(loggingInterceptor);
        // Each call builds a new client with its own connection pool and dispatcher.
        return httpBuilder.build();
    }

    /**
     * Same settings as createClient; within this class only createGsonRetrofit uses it.
     */
    private static OkHttpClient createInterceptedClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .addInterceptor(new AuthInterceptor())
                .build();
    }

    /**
     * Cuts every timeout to 5 seconds for the short variants, so a read stalled past 5 seconds
     * fails the call with a timeout IOException.
     */
    private static OkHttpClient createShortTimeoutClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .addInterceptor(new AuthInterceptor())
                .build();
    }

    /**
     * Double-checked lazy singleton: the outer check skips locking once the client is built, and
     * the inner check stops a thread that waited on the lock from building a second client.
     * AuthInterceptor is added before the logger, so logging sees the request after its headers
     * are set.
     */
    private static OkHttpClient getSharedLoggingClient() {
        if (sharedOkHttpClient == null) {
            synchronized (RetrofitClients.class) {
                HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
                // Headers are not logged here because this client sends the Authorization header
                logInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                if (sharedOkHttpClient == null) {
                    sharedOkHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .writeTimeout(10, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(false)
                            .addInterceptor(new AuthInterceptor())
                            .addInterceptor(logInterceptor)
                            .build();
                }
            }
        }
        return sharedOkHttpClient;
    }


    /**
     * Main host with the header-logging client, so AuthInterceptor's headers are not added here.
     * The cache is a plain null check without locking, unlike getSharedLoggingClient.
     */
    public static Retrofit getMainRetrofit() {
        if (mainRetrofit == null) {
            mainRetrofit = createMainRetrofit();
        }
        return mainRetrofit;
    }

    public static Retrofit getBackupRetrofit() {
        if (backupRetrofit == null) {
            backupRetrofit = createBackupRetrofit();
        }
        return backupRetrofit;
    }

    /**
     * Short-timeout twin of getMainRetrofit; unlike it, this client does run AuthInterceptor.
     */
    public static Retrofit getMainShortRetrofit() {
        if (mainShortRetrofit == null) {
            mainShortRetrofit = createMainShortRetrofit();
        }
        return mainShortRetrofit;
    }

    public static Retrofit getBackupShortRetrofit() {
        if (backupShortRetrofit == null) {
            backupShortRetrofit = createBackupShortRetrofit();
        }
        return backupShortRetrofit;
    }

    /**
     * getPlatformRetrofit, getPlatformBackupRetrofit, getUserChildRetrofit and getNoschoolRetrofit
     * each build an identically configured instance on the platform base, each with its own
     * client.
     */
    public static Retrofit getPlatformRetrofit() {
        if (platformRetrofit == null) {
            platformRetrofit = createPlatformRetrofit();
        }
        return platformRetrofit;
    }

    public static Retrofit getPlatformBackupRetrofit() {
        if (platformBackupRetrofit == null) {
            platformBackupRetrofit = createPlatformBackupRetrofit();
        }
        return platformBackupRetrofit;
    }


    public static Retrofit getGsonRetrofit() {
        if (gsonRetrofit == null) {
            gsonRetrofit = createGsonRetrofit();
        }
        return gsonRetrofit;
    }

    /**
     * Uses the shared client, so its connection pool also serves every later
     * createLoggingGsonRetrofit call.
     */
    public static Retrofit getLoggingGsonRetrofit() {
        if (loggingGsonRetrofit == null) {
            loggingGsonRetrofit = createLoggingGsonRetrofit();
        }
        return loggingGsonRetrofit;
    }

    public static Retrofit getUserChildRetrofit() {
        if (userChildRetrofit == null) {
            userChildRetrofit = createUserChildRetrofit();
        }
        return userChildRetrofit;
    }

    /**
     * Targets the log server base, with the same client settings as the platform instances.
     */
    public static Retrofit getLogRetrofit() {
        if (logRetrofit == null) {
            logRetrofit = createLogRetrofit();
        }
        return logRetrofit;
    }

    public static Retrofit getNoschoolRetrofit() {
        if (noschoolRetrofit == null) {
            noschoolRetrofit = createNoschoolRetrofit();
        }
        return noschoolRetrofit;
    }

    public static Retrofit createMainRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(wxcBaseUrl)
                .addConverterFactory(JsonConverterFactoryProvider.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(createLoggingClient())
                .build();
    }

    /**
     * No getter caches this one; each call gives a new Retrofit and client on the slash-terminated
     * tkl base.
     */
    public static Retrofit createTklRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(tklBaseUrlSlash)
                .addConverterFactory(JsonConverterFactoryProvider.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(createClient())
                .build();
    }

    /**
     * tklSlashUrl holds the same address as tklBaseUrlSlash unless one of them was reassigned, so
     * by default this matches createTklRetrofit.
     */
    public static Retrofit createBackupRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(tklSlashUrl)
                .addConverterFactory(JsonConverterFactoryProvider.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(createClient())
                .build();
    }

    public static Retrofit createMainShortRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(wxcBaseUrl)
                .addConverterFactory(JsonConverterFactoryProvider.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(createShortTimeoutClient())
                .build();
    }


    /**
     * Reads tklSlashUrlCopy, another initialization-time copy of the same tkl address.
     */
    public static Retrofit createBackupShortRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(tklSlashUrlCopy)
                .addConverterFactory(JsonConverterFactoryProvider.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(createShortTimeoutClient())
                .build();
    }

    public static Retrofit createPlatformRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(platformApiUrl)
                .addConverterFactory(JsonConverterFactoryProvider.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(createClient())
                .build();
    }

    public static Retrofit createUserChildRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(platformApiUrl)
                .addConverterFactory(JsonConverterFactoryProvider.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(createClient())
                .build();
    }

    public static Retrofit createPlatformBackupRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(platformApiUrl)
                .addConverterFactory(JsonConverterFactoryProvider.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(createClient())
                .build();
    }

    /**
     * Gson takes the place of the project converter here, so interface methods receive Gson-mapped
     * types directly. The client matches createClient's settings; only the order of the builder
     * calls differs.
     */
    public static Retrofit createGsonRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(platformApiUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(createInterceptedClient())
                .build();
    }

    /**
     * Each call builds a new Retrofit but reuses the one shared OkHttpClient, so all such
     * instances share its connection pool and BASIC-level logging.
     */
    public static Retrofit createLoggingGsonRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(platformApiUrl)
                .client(getSharedLoggingClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Same Gson setup as createGsonRetrofit, but built on createClient.
     */
    public static Retrofit createGsonDefaultRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(platformApiUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(createClient())
                .build();
    }

    /**
     * Configured the same as createPlatformRetrofit, with a separate uncached instance on each
     * call.
     */
    public static Retrofit createPlatformConvRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(platformApiUrl)
                .addConverterFactory(JsonConverterFactoryProvider.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(createClient())
                .build();
    }

    public static Retrofit createLogRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(logServerUrl)
                .addConverterFactory(JsonConverterFactoryProvider.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(createClient())
                .build();
    }

    public static Retrofit createNoschoolRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(platformApiUrl)
                .addConverterFactory(JsonConverterFactoryProvider.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(createClient())
                .build();
    }

    /**
     * Fresh client on each call, with 10-second timeouts and AuthInterceptor. Because retry on
     * connection failure is off, a dropped or stale pooled connection reaches the subscriber as an
     * error instead of being retried.
     */
    public static OkHttpClient createClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new AuthInterceptor())
                .retryOnConnectionFailure(false)
                .build();
    }
}
