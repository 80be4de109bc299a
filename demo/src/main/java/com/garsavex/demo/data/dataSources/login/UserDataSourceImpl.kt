/*
 * Posts the credentials through AppNetworkService.login asynchronously. When a token body arrives,
 * it stores the token and its expiry in LocalStorage and then reports the token. getAccessToken
 * reads both values back and hands out the token only while the stored expiry lies in the future.
 */
package com.garsavex.demo.data.dataSources.login

import com.garsavex.demo.service.AppNetworkService
import com.garsavex.demo.utils.localStorage.LocalStorage
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserDataSourceImpl @Inject constructor(
    private val appNetworkService: AppNetworkService,
    private val localStorage: LocalStorage
) : UserDataSource {

    override fun login(email: String, password: String, callback: UserDataSource.Callback) {
        appNetworkService.login(AppNetworkService.Credentials(email, password)).enqueue(object : Callback<AppNetworkService.AccessToken> {
            override fun onResponse(call: Call<AppNetworkService.AccessToken>, response: Response<AppNetworkService.AccessToken>) {
                val token = response.body()
                // Retrofit gives no body for a non-2xx answer, so a rejected login such as 401
                // reaches onError with its HTTP status.
                if (token == null) {
                    callback.onError(response.code(), "Login failed: ${response.code()} ${response.message()}")
                    return
                }
                localStorage.putString(KEY_ACCESS_TOKEN, token.accessToken)
                // The expiry is stored as epoch milliseconds in text, so getAccessToken can
                // compare it with System.currentTimeMillis.
                localStorage.putString(KEY_EXPIRES_AT, token.expiresAt.time.toString())
                callback.onLoggedIn(token.accessToken)
            }

            override fun onFailure(call: Call<AppNetworkService.AccessToken>, t: Throwable) {
                // No HTTP answer came, so the code is 0.
                callback.onError(0, "Login failed: ${t.message}")
            }
        })
    }

    override fun getAccessToken(): String? {
        // A missing or non-numeric expiry gives null without reading the token. With an expiry of
        // 1000 and a current time of 2000, the result is also null.
        val expiresAt = localStorage.getString(KEY_EXPIRES_AT)?.toLongOrNull() ?: return null
        return if (expiresAt > System.currentTimeMillis()) localStorage.getString(KEY_ACCESS_TOKEN) else null
    }

    private companion object {
        const val KEY_ACCESS_TOKEN = "access_token"
        const val KEY_EXPIRES_AT = "access_token_expires_at"
    }
}
