/* Stand-in for Play in-app review: the review flow request completes successfully. */
package com.google.android.play.core.review;

import com.appreview.android.core.api.tasks.ReviewTask;

public class ReviewManager {
    public ReviewTask<ReviewInfo> requestReviewFlow() {
        return new ReviewTask<>(new ReviewInfo(), null);
    }
}
