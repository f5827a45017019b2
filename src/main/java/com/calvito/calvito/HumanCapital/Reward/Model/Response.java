package com.calvito.calvito.HumanCapital.Reward.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Payload of the user's reward history: the reviews (rewards and penalties) given to the user.
 */
public class Response {
    @SerializedName("my_reviews")
    @Expose
    private List<MyReviewsItem> myReviews;

    public List<MyReviewsItem> getMyReviews() {
        return myReviews;
    }
}
