package com.zalrelio.crm.ui.onboarding;

import androidx.annotation.DrawableRes;

import java.io.Serializable;

/**
 * A holder for data to be shown in the onboarding <p/> The data elements are the title, the
 * description and an image
 */
public class OnboardingData implements Serializable {

	//region Constructor
	/**
	 * Constructor
	 *
	 * @param title Title to be shown in the onboarding.
	 * @param text Text to be shown in the onboarding.
	 * @param icon Drawable resource id to be shown in the onboarding.
	 */
	public OnboardingData(String title, String text, @DrawableRes int icon) {
		// Serializable so it can be passed as a fragment argument and restored with the page.
		this.mTitle = title;
		this.mText = text;
		this.mImageRes = icon;
	}
	//endregion

	//region Fields
	@DrawableRes private int mImageRes;
	private String mText;
	private String mTitle;
	//endregion

	//region Getter
	/**
	 * @return The title to be shown in the onboarding.
	 */
	public String getTitle() {
		return mTitle;
	}

	/**
	 * @return The text to be shown in the onboarding.
	 */
	public String getText() {
		return mText;
	}

	/**
	 * @return The drawable resource id to be shown in the onboarding.
	 */
	@DrawableRes public int getResource() {
		return mImageRes;
	}
	//endregion
}
