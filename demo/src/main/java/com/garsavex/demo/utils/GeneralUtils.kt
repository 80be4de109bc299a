/*
 * Builds the Retrofit client for the demo backend. An OkHttp interceptor adds the Accept header
 * and logs each call's method and URL, then its status. Answers are delivered on the main looper,
 * and JSON goes through the given Gson. launchGarsavexSDK starts the SDK's own launch intent for a
 * session URL.
 */
package com.garsavex.demo.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.garsavex.Logger
import com.garsavex.Sdk
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object GeneralUtils {

    /** System property or environment variable naming the demo backend's base URL. */
    const val BASE_URL_SETTING = "GARSAVEX_DEMO_BASE_URL"

    fun createRetrofit(log: Logger, gson: Gson): Retrofit {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder().header(HEADER_ACCEPT, HEADER_VALUE_ACCEPT).build()
                log.log(android.util.Log.DEBUG, "Garsavex", "${request.method} ${request.url}")
                val response = chain.proceed(request)
                log.log(android.util.Log.DEBUG, "Garsavex", "${response.code} ${request.url}")
                response
            }
            .build()
        // Retrofit callbacks are posted here, so data source callbacks can update views directly.
        val mainThread = Handler(Looper.getMainLooper())
        return Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_SETTING, System.getenv(BASE_URL_SETTING) ?: "http://127.0.0.1:8080/"))
            .client(client)
            .callbackExecutor { mainThread.post(it) }
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    fun launchGarsavexSDK(activity: Activity, sessionUrl: String) {
        activity.startActivity(Sdk.createLaunchIntent(activity, sessionUrl))
    }
}
