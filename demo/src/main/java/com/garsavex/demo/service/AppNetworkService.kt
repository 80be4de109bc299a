package com.garsavex.demo.service

import java.util.Date
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The demo backend's API; GeneralUtils.createRetrofit adds the Accept header to every call.
 */
interface AppNetworkService {

    @POST("login")
    fun login(@Body credentials: Credentials): Call<AccessToken>

    /** A new verification session; anonymous when [authorization] is null, else "Bearer <access token>". */
    @POST("sessions")
    fun createSession(@Header("Authorization") authorization: String?): Call<Session>

    class Credentials(val email: String, val password: String)

    class AccessToken(val accessToken: String, val expiresAt: Date)

    class Session(val sessionUrl: String)
}
