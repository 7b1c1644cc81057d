/*
 * Shows one provider review held by the row: the reviewer's name, the rating after a star sign and
 * the comment text, all filled into the item_review views each time the row is bound.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelProviderProfile;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;

/**
 * One review of a provider.
 */
@Layout(R.layout.item_review)
public class ReviewPlaceHolder {
    @com.sam.placer.annotations.View(R.id.review_user_name)
    TextView review_user_name;
    @com.sam.placer.annotations.View(R.id.review_rating)
    TextView review_rating;
    @com.sam.placer.annotations.View(R.id.review_comment)
    TextView review_comment;

    private final ModelProviderProfile.DataBean.DriverReviewsBean review;

    public ReviewPlaceHolder(Context context, ModelProviderProfile.DataBean.DriverReviewsBean review) {
        this.review = review;
    }

    @Resolve
    void onResolved() {
        review_user_name.setText(review.getUser_name());
        // The rating follows a star character and a space, e.g. a rating of 4 reads as a star, a
        // space and 4.
        review_rating.setText("\u2605 " + review.getRating());
        review_comment.setText(review.getComment());
    }
}
