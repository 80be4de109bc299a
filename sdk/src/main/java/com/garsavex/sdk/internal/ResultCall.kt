/*
 * Both enqueue and execute hand back a synthetic successful Response whose body is the ApiResult,
 * so the caller's onFailure is not called from here. The other Call methods forward to delegate.
 */
package com.garsavex.sdk.internal

import com.squareup.moshi.Moshi
import java.io.IOException
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Wraps a Retrofit call so that it always completes with an [ApiResult]: 2xx as SuccessResult,
 * other codes as ErrorResult with the [ErrorBody] read by Moshi, IOException as ExceptionResult,
 * anything else as FatalResult.
 */
internal class ResultCall<T>(private val delegate: Call<T>, private val moshi: Moshi) : Call<ApiResult<T>> {

    override fun enqueue(callback: Callback<ApiResult<T>>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                callback.onResponse(this@ResultCall, Response.success(toResult(response)))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // Network and other throwables become a result too; failure() sorts them into an
                // exception result or a fatal result.
                callback.onResponse(this@ResultCall, Response.success(failure(t)))
            }
        })
    }

    override fun execute(): Response<ApiResult<T>> = Response.success(
        try {
            toResult(delegate.execute())
        } catch (e: Exception) {
            failure(e)
        }
    )

    @Suppress("UNCHECKED_CAST")
    private fun toResult(response: Response<T>): ApiResult<T> =
        if (response.isSuccessful) ApiResult.SuccessResult(response.body() as T)
        else ApiResult.ErrorResult(response.code(), response.message(), response.headers(), errorBody(response))

    private fun errorBody(response: Response<T>): ErrorBody? = try {
        // An empty error body gives null without parsing. A body that Moshi cannot read also gives
        // null instead of failing the call.
        response.errorBody()?.source()?.let { if (it.exhausted()) null else moshi.adapter(ErrorBody::class.java).fromJson(it) }
    } catch (e: Exception) {
        null
    }

    private fun failure(t: Throwable): ApiResult<T> =
        if (t is IOException) ApiResult.ExceptionResult(t) else ApiResult.FatalResult(t)

    /**
     * The clone wraps a clone of delegate, since a Retrofit call can run only once.
     */
    override fun clone(): Call<ApiResult<T>> = ResultCall(delegate.clone(), moshi)

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled
}
