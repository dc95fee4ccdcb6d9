// Stand-in for Play Core 1.x's Task: a finished task; its listeners run on the main looper.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

public final class Task<ResultT> {
    private final ResultT result;
    private final Exception exception;

    public Task(ResultT result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public ResultT getResult() {
        // Wraps the failure in a plain RuntimeException, where the library throws its
        // RuntimeExecutionException.
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        if (isSuccessful()) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        }
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Task<ResultT> addOnCompleteListener(OnCompleteListener<? super ResultT> listener) {
        new Handler(Looper.getMainLooper()).post(() -> ((OnCompleteListener) listener).onComplete(this));
        return this;
    }
}
