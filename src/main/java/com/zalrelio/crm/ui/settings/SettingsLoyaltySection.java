/*
 * A settings section that shows the customer's extended card number. Tapping the section opens the
 * loyalty customer settings screen on top of the current view.
 */
package com.zalrelio.crm.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrelio.crm.R;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager;
import com.zalrelio.uicore.navigation.ViewManager;
import com.zalrelio.uicore.settings.SettingsSection;

import zalrelio.com.business.BaseWorker;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.settings_loyalty_section)
public class SettingsLoyaltySection extends RelativeLayout implements SettingsSection {

	@Bean
	protected LoyaltyCustomerManager mLoyaltyCustomerManager;

	@ViewById(R.id.text_customer_number)
	protected TextView mTextCustomerNumber;
	@Bean
	protected ViewManager mViewManager;

	public SettingsLoyaltySection(Context context) {
		super(context);
	}

	public SettingsLoyaltySection(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SettingsLoyaltySection(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void bind(BaseWorker.ResultCallback<Void> callback) {
		// With no loyalty customer, bind returns early. The number text keeps its layout value and
		// no click listener is set, so taps do nothing. The callback is never used here.
		if (mLoyaltyCustomerManager.getLoyaltyCustomer() == null) {
			return;
		}
		// The customernumber_format resource is the format string, and the extended card number is
		// its single argument.
		mTextCustomerNumber.setText(String.format(getContext().getString(R.string.customernumber_format), mLoyaltyCustomerManager.getLoyaltyCustomer().getExtendedCardNumber()));
		// Each tap builds a new settings fragment with no arguments and hands it to mViewManager.
		setOnClickListener(v -> mViewManager.showOnTop(SettingsLoyaltyCustomerFragment_.builder().build()));
	}
}
