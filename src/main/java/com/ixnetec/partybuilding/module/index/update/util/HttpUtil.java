/*
 * Starts an asynchronous OkHttp GET of a URL, with the response or failure delivered to the given
 * Callback.
 */
package com.ixnetec.partybuilding.module.index.update.util;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpUtil {
   public static void downloadApkFromServer(String url, Callback callback){
       OkHttpClient httpClient = new OkHttpClient();
       Request request = new Request.Builder().url(url).build();
       httpClient.newCall(request).enqueue(callback);
   }
}
