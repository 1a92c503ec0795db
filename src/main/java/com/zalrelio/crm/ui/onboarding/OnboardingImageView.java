/*
 * Shows one onboarding page as an image with a title and a text. The three views are bound from
 * its layout by the OnboardingImageView_ subclass, so the setters can only be used after that
 * subclass has inflated the layout.
 */
package com.zalrelio.crm.ui.onboarding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrelio.crm.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_coupon_onboarding_image) public class OnboardingImageView extends ConstraintLayout {

	//region Views
	@ViewById(R.id.onboarding_image) protected ImageView mImageView;
	@ViewById(R.id.onboarding_text) protected TextView mText;
	@ViewById(R.id.onboarding_title) protected TextView mTitle;
	//endregion

	//region Constructor
	public OnboardingImageView(Context context) {
		super(context);
	}
	//endregion

	//region Implementation
	public void setImage(@DrawableRes int imageResId) {
		Context context = getContext();
		if (context != null) {
			// Loads through AppCompatResources so that vector drawables also resolve on older API
			// levels; without a context the image is left unchanged.
			Drawable d = AppCompatResources.getDrawable(context, imageResId);
			mImageView.setImageDrawable(d);
		}
	}

	public void setText(String text) {
		mText.setText(text);
	}

	public void setTitle(String title) {
		mTitle.setText(title);
	}
	//endregion
}
