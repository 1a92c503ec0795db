/*
 * A settings row that shows a setting's name in a text view and passes clicks on the whole row to
 * a listener from the caller.
 */
package com.zalrelio.crm.ui.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrelio.crm.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.loyalty_profile_setting_item_view)
public class LoyaltyProfileSettingItemView extends ConstraintLayout {

	@ViewById(R.id.text_setting_name)
	protected TextView mSettingName;

	public LoyaltyProfileSettingItemView(Context context) {
		super(context);
	}

	public LoyaltyProfileSettingItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LoyaltyProfileSettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void bind(String nameOfTheSetting, OnClickListener listener) {
		// mSettingName is set only once the layout has been inflated and its views bound, so bind
		// must run after that. The listener goes on the row itself, not on the text.
		mSettingName.setText(nameOfTheSetting);
		setOnClickListener(listener);
	}
}
