/*
 * A settings section with a button that lets the customer leave the loyalty program. bind gives
 * the button a click handler that logs a select event and asks for confirmation in a dialog. On
 * yes, it logs a confirm event and starts the delete request. The request's callbacks report start
 * and finish to an optional state listener and pass the result or error on to the caller's
 * callback. Only on success are the local customer deleted, the card shortcut turned off and the
 * loyalty card button rendered again.
 */
package com.zalrelio.crm.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zalrelio.crm.R;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager;
import com.zalrelio.crm.business.customer.networking.LoyaltyCustomerDeleteWorker;
import com.zalrelio.crm.ui.helper.AppShortcutHandler;
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer;
import com.zalrelio.uicore.settings.SettingsSection;

import zalrelio.com.business.BaseWorker;

import analytics.AnalyticsAction;
import analytics.AnalyticsEventController;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.settings_leaveloyalty_section)
public class SettingsLeaveLoyaltySection extends RelativeLayout implements SettingsSection {


	@Bean
	protected LoyaltyCustomerManager mLoyaltyCustomerManager;
	@Bean
	protected LoyaltyCustomerDeleteWorker mLoyaltyCustomerDeleteWorker;
	@Bean
	protected LoyaltyButtonRenderer mLoyaltyButtonRenderer;
	@Bean
	protected AnalyticsEventController mAnalyticsEventController;
	@Bean
	protected AppShortcutHandler mAppShortcutHandler;
	@ViewById(R.id.btn_leave_loyalty)
	protected TextView mBtnLeaveLoyalty;

	/**
	 * Every callback checks this field for null and reads it when it fires, so it may be set
	 * before or after bind, and the latest listener set gets the events.
	 */
	private LeaveLoyaltyStateListener mLoyaltyStateListener;

	/**
	 * One action object serves both events. Its action and label are overwritten before each
	 * trackEvent, so the select and confirm events differ only in those two fields.
	 */
	private final AnalyticsAction mAnalyticsAction = new AnalyticsAction("Profile",
			"User Loyalty Card",
			"user loyalty card", "",
			"Leave Loyalty Program", "", "",
			null, "");

	public SettingsLeaveLoyaltySection(Context context) {
		super(context);
	}

	public SettingsLeaveLoyaltySection(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SettingsLeaveLoyaltySection(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void bind(BaseWorker.ResultCallback<Void> callback) {

		mBtnLeaveLoyalty.setOnClickListener(view -> {

			mAnalyticsAction.setAction("Select");
			mAnalyticsAction.setLabel("Select Leave Loyalty Program");
			mAnalyticsEventController.trackEvent(mAnalyticsAction, null);

			// Pressing no, or dismissing the dialog, sends nothing; only the positive button
			// starts the request.
			AlertDialog alertDialog = new MaterialAlertDialogBuilder(getContext())
					.setMessage(R.string.are_you_sure)
					.setPositiveButton(android.R.string.yes, (di, i) -> {

						mAnalyticsAction.setAction("Confirm");
						mAnalyticsAction.setLabel("Confirm Leave Loyalty Program");
						mAnalyticsEventController.trackEvent(mAnalyticsAction, null);

						// The request only starts here; the shortcut and button updates run only
						// after the server reports success.
						mLoyaltyCustomerDeleteWorker.fetchAsync(new BaseWorker.ResultCallback<Void>() {

							@Override
							public void onError(Exception e) {
								// On error the listener hears that deletion finished and the
								// callback is told of the error; the customer is not touched.
								if (callback != null) {
									callback.onError(e);
								}
								if (mLoyaltyStateListener != null) {
									mLoyaltyStateListener.accountDeletionFinished();
								}
							}

							@Override
							public void onStartFetch() {
								// Tells the listener the deletion has begun. Both onError and
								// onResult later call accountDeletionFinished, so each start is
								// paired with a finish.
								if (mLoyaltyStateListener != null) {
									mLoyaltyStateListener.accountDeletionInitiated();
								}
							}

							@Override
							public void onResult(Void result) {
								// Local state changes first: customer removed, shortcut turned
								// off, button rendered with true. The callback and then the
								// listener are told last, so both see the updated state.
								mLoyaltyCustomerManager.deleteCustomer();
								// deleting app shortcut
								mAppShortcutHandler.configureKCardShortcut(false);
								mLoyaltyButtonRenderer.renderLoyaltyCardButton(true);
								if (callback != null) {
									callback.onResult(result);
								}

								if (mLoyaltyStateListener != null) {
									mLoyaltyStateListener.accountDeletionFinished();
								}
							}
						}, getContext());

						// The dialog closes as soon as the request has started, without waiting
						// for its result.
						di.dismiss();

					})
					.setNegativeButton(android.R.string.no, (di, i) -> di.dismiss())
					.create();
			alertDialog.show();
		});

	}

	/**
	 * Replaces any earlier listener. Passing null is allowed and stops the start and finish
	 * events.
	 */
	public void setLeaveLoyaltyStateListener(LeaveLoyaltyStateListener listener) {
		mLoyaltyStateListener = listener;
	}

}
