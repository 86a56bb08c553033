/* Stand-in for Play in-app review: a task that completes on the main looper and logs it. */
package com.appreview.android.core.api.tasks;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class ReviewTask<T> {
    private final T result;
    private final Exception exception;

    public interface OnCompleteListener<T> {
        void onComplete(ReviewTask<T> task);
    }

    public ReviewTask(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public void addOnCompleteListener(OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onComplete(this);
            Log.d("ReviewTask", "complete, successful " + isSuccessful());
        });
    }
}
