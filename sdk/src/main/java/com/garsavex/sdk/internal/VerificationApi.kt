/*
 * Declares the Retrofit HTTP endpoints the SDK calls for events, sessions, crash reports, waiting
 * rooms, verification updates, media uploads, supported countries, configs and inputs. Every
 * method is a suspend function, so callers must invoke it from a coroutine, and each is marked
 * @ResultWrapper and returns an ApiResult around its decoded body type. Calls scoped to one
 * verification put the verification id into the {id} path segment. The three media uploads send
 * multipart bodies and carry a longer @Timeout than the other calls.
 */
package com.garsavex.sdk.internal

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import java.util.concurrent.TimeUnit
import kotlin.collections.emptyMap
import okhttp3.RequestBody

internal interface VerificationApi {

    @POST("api/v2/events")
    @ResultWrapper
    suspend fun postEvents(@Body body: EventWithExperiments): ApiResult<EmptyResponse?>

    @PATCH("/api/v2/sessions")
    @ResultWrapper
    suspend fun createSession(@Body vendorDataRequest: VendorDataRequest): ApiResult<Unit>

    @POST("/api/v2/crash-reports")
    @ResultWrapper
    suspend fun postCrashReport(@Body report: CrashReport): ApiResult<EmptyResponse?>

    @PUT("/api/v2/waiting-rooms")
    @ResultWrapper
    suspend fun getWaitingRooms(@Body waitingRoomsRequest: WaitingRoomsRequest): ApiResult<WaitingRoomNetworkModel>

    /**
     * Retrofit URL-encodes the id before placing it in the {id} segment.
     */
    @PATCH("/api/v2/verifications/{id}")
    @ResultWrapper
    suspend fun updateVerification(
        @Path("id") idvVerificationId: String,
        @Body body: StatusPayload,
    ): ApiResult<EmptyResponse?>

    /**
     * Both parameters are optional: Retrofit leaves out a null header, and each map entry becomes
     * one query parameter, so the default empty map adds none.
     */
    @GET("/api/v2/sessions")
    @ResultWrapper
    suspend fun getSessionV2(
        @Header("accept-language") acceptedLanguages: String? = null,
        @QueryMap flags: Map<String, String> = emptyMap(),
    ): ApiResult<BrowserEvent>

    @POST("/api/v2/verifications/{id}/browser-id-tokens")
    @ResultWrapper
    suspend fun getBrowserIdTokens(
        @Path("id") verificationId: String,
    ): ApiResult<BrowserIdResponse>

    @GET("/api/v2/verifications/{id}/flows")
    @ResultWrapper
    suspend fun getVerificationFlows(@Path("id") verificationId: String): ApiResult<FlowResponse>

    /**
     * The payload part goes out as the raw RequestBody, while the FlowRoute metadata part is
     * serialized by a registered converter; the 120-second timeout matches the image and video
     * uploads.
     */
    @Multipart
    @POST("/api/v2/verifications/{id}/blobs")
    @Timeout(unit = TimeUnit.SECONDS, timeout = 120)
    @ResultWrapper
    suspend fun uploadBlobs(
        @Path("id") verificationId: String,
        @Part("payload") payload: RequestBody,
        @Part("metadata") metadata: FlowRoute,
        @Header("accept-language") acceptedLanguages: String,
    ): ApiResult<UploadResponse.Blob>

    @PATCH("/api/v2/verifications/{id}/documents")
    @ResultWrapper
    suspend fun uploadDocuments(
        @Path("id") verificationId: String,
        @Body body: DocumentRequestPayload,
    ): ApiResult<EmptyResponse?>

    /**
     * Besides payload and metadata, three Boolean flags (inflowFeedback, specimen, mrz) are sent
     * as their own form parts, converted the same way as metadata.
     */
    @Multipart
    @POST("/api/v2/verifications/{id}/images")
    @Timeout(unit = TimeUnit.SECONDS, timeout = 120)
    @ResultWrapper
    suspend fun uploadImages(
        @Path("id") verificationId: String,
        @Part("payload") payload: RequestBody,
        @Part("metadata") metadata: FlowRoute,
        @Part("inflowFeedback") inflowFeedback: Boolean,
        @Part("specimen") detectSpecimen: Boolean,
        @Part("mrz") mrz: Boolean,
        @Header("accept-language") acceptedLanguages: String,
    ): ApiResult<UploadResponse.Image>

    @Multipart
    @POST("/api/v2/verifications/{id}/videos")
    @Timeout(unit = TimeUnit.SECONDS, timeout = 120)
    @ResultWrapper
    suspend fun uploadVideos(
        @Path("id") verificationId: String,
        @Part("payload") payload: RequestBody,
        @Part("metadata") metadata: FlowRoute,
        @Header("accept-language") acceptedLanguages: String,
    ): ApiResult<UploadResponse.Video>

    /**
     * The language goes as a lang query parameter here, unlike the accept-language header that
     * other calls use.
     */
    @GET("/api/v2/supported-countries")
    @ResultWrapper
    @RequestOptions(requestBody = false)
    suspend fun getSupportedCountries(@Query("lang") language: String): ApiResult<List<CountryData>>

    @GET("/api/v2/configs")
    @ResultWrapper
    suspend fun getConfigs(@Header("accept-language") acceptedLanguages: String): ApiResult<ConfigurationResponse>

    /**
     * The timeout here is 60 seconds, half that of the multipart upload endpoints.
     */
    @POST("/api/v2/verifications/{id}/inputs")
    @Timeout(unit = TimeUnit.SECONDS, timeout = 60)
    @ResultWrapper
    suspend fun submitInputs(
        @Path("id") verificationId: String,
        @Body body: AadhaarInputRequest,
    ): ApiResult<AadhaarInputResponse>
}
