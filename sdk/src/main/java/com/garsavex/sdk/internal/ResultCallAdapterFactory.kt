/*
 * Lets Retrofit methods return ApiResult values. Factory accepts only methods annotated
 * ResultWrapper whose return type is Call of ApiResult. The adapter it returns wraps each raw Call
 * in a ResultCall that shares the Moshi instance.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.lang.reflect.Type
import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Wraps Retrofit calls into [ApiResult] through [ResultCall].
 */
internal class ResultCallAdapterFactory<T>(private val type: Type, private val moshi: Moshi): CallAdapter<T, Call<ApiResult<T>>> {
    override fun responseType(): Type {
        return type
    }

    override fun adapt(call: Call<T>): Call<ApiResult<T>> {
        return ResultCall<T>(call, moshi)
    }

    /**
     * Serves the calls marked @ResultWrapper whose result is ApiResult<T> (a suspend call asks for Call<ApiResult<T>>).
     */
    class Factory(private val moshi: Moshi) : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            // Returning null lets Retrofit try the next registered factory.
            if (getRawType(returnType) != Call::class.java || annotations.none { it is ResultWrapper }) return null
            // For Call<ApiResult<User>>, resultType is ApiResult<User>, and User becomes the
            // response body type handed to the adapter below.
            val resultType = getParameterUpperBound(0, returnType as ParameterizedType)
            if (getRawType(resultType) != ApiResult::class.java) return null
            return ResultCallAdapterFactory<Any?>(getParameterUpperBound(0, resultType as ParameterizedType), moshi)
        }
    }
}
