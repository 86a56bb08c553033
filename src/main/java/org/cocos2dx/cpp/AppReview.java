/*
 * Requests Play in-app review flow info when Init_Ads runs. A ReviewManager is created for the
 * activity and requestReviewFlow starts asynchronously. The completion listener reads the
 * ReviewInfo on success or the error code on failure, and keeps neither.
 */
package org.cocos2dx.cpp;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class AppReview {
    /**
     * Replaced on each Init_Ads call; null before the first.
     */
    ReviewManager m_Manager = null;

    public void Init_Ads(final Activity activity) {
        // Creates instance of the manager.
        m_Manager = ReviewManagerFactory.create(activity);
        // Returns value of type `Task<ReviewInfo>`
        Task<ReviewInfo> request = m_Manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
            } else {
                // There was some problem, continue regardless of the result.
                ((ReviewException) task.getException()).getErrorCode();
            }
        });

    }

}
