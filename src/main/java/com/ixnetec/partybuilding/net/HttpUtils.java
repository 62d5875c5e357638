/*
 * Builds one shared Retrofit setup: an OkHttp client with a 15 s connect timeout, a 30 s read
 * timeout and a User-Agent interceptor, plus Gson for bodies and RxJava2 call adapters. ApiService
 * and SmsService are created from the same Retrofit, so they share one host, client and set of
 * timeouts. getInstance creates this setup lazily, once, and the host is read only at that moment.
 */
package com.ixnetec.partybuilding.net;

import com.ixnetec.common.app.PhoneConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求：Retrofit（Gson转换，RxJava2适配），请求头带上PhoneConfig.USERAGENT。
 * 服务器地址为ApiService.HOST，设置了系统属性HOST_PROPERTY时用它
 */
public class HttpUtils {
    //指定服务器地址的设置
    public static final String HOST_PROPERTY = "partybuilding.host";
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance to
     * every thread.
     */
    private static volatile HttpUtils instance;
    private final ApiService mApiService;
    private final SmsService mSmsService;

    private HttpUtils() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // An empty user agent leaves the request untouched, so OkHttp's own
                        // default header stays.
                        if (PhoneConfig.USERAGENT.isEmpty()) return chain.proceed(request);
                        // header replaces any User-Agent already on the request rather than adding
                        // a second one.
                        return chain.proceed(request.newBuilder().header("User-Agent", PhoneConfig.USERAGENT).build());
                    }
                })
                .build();
        // Retrofit rejects a base URL whose path does not end in a slash, so a HOST_PROPERTY value
        // must end with one.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getHost())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        mApiService = retrofit.create(ApiService.class);
        mSmsService = retrofit.create(SmsService.class);
    }

    public static HttpUtils getInstance() {
        // The first check skips locking once the instance exists; the second check, inside the
        // lock, stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    instance = new HttpUtils();
                }
            }
        }
        return instance;
    }

    //服务器地址
    public static String getHost() {
        // The property is read on every call, but the client uses only the value seen when the
        // singleton was built, so setting it later changes what getHost returns without changing
        // where requests go.
        return System.getProperty(HOST_PROPERTY, ApiService.HOST);
    }

    public ApiService getApiService() {
        return mApiService;
    }

    public SmsService getSmsService() {
        return mSmsService;
    }
}
