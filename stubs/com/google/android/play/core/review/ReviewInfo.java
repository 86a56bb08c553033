/* Stand-in for Play in-app review: the review flow's info. */
package com.google.android.play.core.review;

public class ReviewInfo {
}
