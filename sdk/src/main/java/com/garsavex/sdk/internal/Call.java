/*
 * Contract for a cancellable, cloneable asynchronous call that exposes its OkHttp Request.
 */
package com.garsavex.sdk.internal;

import okhttp3.Request;

public interface Call<T> extends Cloneable {
    void enqueue(Callback<T> callback);
    Request request();
    void cancel();
    boolean isCanceled();
    Call<T> clone();
}
