/*
 * Lets service methods return CompletableFuture by turning each Call into a future that completes
 * from the call's callback. get inspects the declared return type and picks one of two adapters.
 * One yields the body and fails on an unsuccessful response; the other yields the whole Response2
 * and fails only when the call itself fails. Both adapters start the call with enqueue as soon as
 * adapt runs and wrap the result in CancellableFuture, so cancelling the future can also cancel
 * the call.
 */
package com.garsavex.sdk.internal;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

final class CompletableFutureCallAdapterFactory extends CallAdapter.CallAdapterFactory {
    @Nullable
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null declines any return type whose raw class is not CompletableFuture.
        if (getRawType(returnType) != CompletableFuture.class) {
            return null;
        }

        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException(
                    "CompletableFuture return type must be parameterized"
                            + " as CompletableFuture<Foo> or CompletableFuture<? extends Foo>");
        }

        // Takes the upper bound of the first type argument. For example, CompletableFuture<User>
        // gives resultType User and goes to CompletableFutureAdapter, while
        // CompletableFuture<Response2<User>> continues below and unwraps to body type User.
        final Type resultType = getParameterUpperBound(0, (ParameterizedType) returnType);
        final Class<?> rawResultType = getRawType(resultType);
        if (rawResultType != Response2.class) {
            return new CompletableFutureAdapter<>(resultType);
        }

        if (!(resultType instanceof ParameterizedType)) {
            throw new IllegalStateException("Response must be parameterized"
                    + " as Response<Foo> or Response<? extends Foo>");
        }

        final Type bodyType = getParameterUpperBound(0, (ParameterizedType) resultType);

        return new ResponseFutureAdapter<>(bodyType);
    }

    private static final class CompletableFutureAdapter<R>
            implements CallAdapter<R, CompletableFuture<R>> {
        private final Type responseType;

        CompletableFutureAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public CompletableFuture<R> adapt(final Call<R> call) {
            // The future is created before enqueue, so the callback always has a target even if
            // the call finishes at once.
            CompletableFuture<R> future = new CancellableFuture<>(call);
            call.enqueue(new ResponseCallback(future));
            return future;
        }

        private class ResponseCallback implements Callback<R> {
            private final CompletableFuture<R> future;

            public ResponseCallback(CompletableFuture<R> future) {
                this.future = future;
            }

            @Override
            public void onResponse(Call<R> call, Response2<R> response) {
                if (response.isSuccessful()) {
                    future.complete(response.body());
                } else {
                    // An unsuccessful response fails the future with HttpException2 wrapping that
                    // response, so callers of this adapter never receive a non-success body.
                    future.completeExceptionally(
                            new HttpException2(response));
                }
            }

            @Override
            public void onFailure(Call<R> call, Throwable t) {
                future.completeExceptionally(t);
            }
        }
    }

    private static final class ResponseFutureAdapter<R>
            implements CallAdapter<R, CompletableFuture<Response2<R>>> {
        private final Type bodyType;

        ResponseFutureAdapter(Type bodyType) {
            this.bodyType = bodyType;
        }

        @Override
        public Type responseType() {
            return bodyType;
        }

        @Override
        public CompletableFuture<Response2<R>> adapt(final Call<R> call) {
            CompletableFuture<Response2<R>> future = new CancellableFuture<>(call);
            call.enqueue(new ResponseFutureCallback(future));
            return future;
        }

        private class ResponseFutureCallback implements Callback<R> {
            private final CompletableFuture<Response2<R>> future;

            public ResponseFutureCallback(CompletableFuture<Response2<R>> future) {
                this.future = future;
            }

            @Override
            public void onResponse(Call<R> call, Response2<R> response) {
                // Completes with the response whatever its status; callers must check isSuccessful
                // themselves.
                future.complete(response);
            }

            @Override
            public void onFailure(Call<R> call, Throwable t) {
                future.completeExceptionally(t);
            }
        }
    }

    private static final class CancellableFuture<T> extends CompletableFuture<T> {
        private final Call<?> call;

        CancellableFuture(Call<?> call) {
            this.call = call;
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            // Only cancel(true) cancels the underlying call. cancel(false) just marks the future
            // cancelled while the request keeps running, and a later complete from the callback is
            // then ignored, because a cancelled CompletableFuture cannot be completed again.
            if (mayInterruptIfRunning) {
                call.cancel();
            }
            return super.cancel(mayInterruptIfRunning);
        }
    }
}
