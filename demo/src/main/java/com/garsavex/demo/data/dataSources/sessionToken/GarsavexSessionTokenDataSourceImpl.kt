/*
 * Both requests POST to sessions and differ only in the Authorization header. Retrofit leaves a
 * null header value out, so getSession asks anonymously. Answer is the shared Retrofit callback: a
 * body becomes onSessionUrl, a missing body becomes onError with the HTTP status, and a transport
 * failure becomes onError with code 0.
 */
package com.garsavex.demo.data.dataSources.sessionToken

import com.garsavex.demo.service.AppNetworkService
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GarsavexSessionTokenDataSourceImpl @Inject constructor(
    private val appNetworkService: AppNetworkService
) : SessionTokenDataSource {

    override fun getSession(callback: SessionTokenDataSource.Callback) {
        appNetworkService.createSession(null).enqueue(Answer(callback))
    }

    override fun getSessionForUser(accessToken: String, callback: SessionTokenDataSource.Callback) {
        appNetworkService.createSession("Bearer $accessToken").enqueue(Answer(callback))
    }

    private class Answer(val callback: SessionTokenDataSource.Callback) : Callback<AppNetworkService.Session> {
        override fun onResponse(call: Call<AppNetworkService.Session>, response: Response<AppNetworkService.Session>) {
            val session = response.body()
            if (session == null) callback.onError(response.code(), "Session request failed: ${response.code()} ${response.message()}")
            else callback.onSessionUrl(session.sessionUrl)
        }

        override fun onFailure(call: Call<AppNetworkService.Session>, t: Throwable) {
            callback.onError(0, "Session request failed: ${t.message}")
        }
    }
}
