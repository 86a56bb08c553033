/* Stand-in for Play in-app review: a failed task's error. */
package com.appreview.android.core.api.tasks;

public class ReviewTaskException extends Exception {
    private final int errorCode;

    public ReviewTaskException(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
