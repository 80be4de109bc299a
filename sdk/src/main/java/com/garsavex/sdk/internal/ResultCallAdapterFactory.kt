package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.lang.reflect.Type

/**
 * Wraps Retrofit calls into [ApiResult] through [ResultCall].
 */
class ResultCallAdapterFactory<T>(private val type: Type, private val moshi: Moshi): CallAdapter<T, Call<ApiResult<T>>> {
    override fun responseType(): Type {
        return type
    }

    /**
     * Wraps each call so callers receive an ApiResult instead of raw T or an exception.
     */
    override fun adapt(call: Call<T>): Call<ApiResult<T>> {
        return ResultCall<T>(call, moshi)
    }
}
