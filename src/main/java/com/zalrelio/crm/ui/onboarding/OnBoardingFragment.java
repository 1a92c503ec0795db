/*
 * Shows a swipeable onboarding carousel for a target such as "wof_game" or "coupons", and leads
 * the user to an opt-in dialog that can grant a loyalty permission. init builds the page list once
 * from the target, hands it to the pager adapter, tracks each selected page and adds the dot
 * indicator. A separate callback, registered in onResume and removed in onStop, relabels the
 * buttons for each page. The forward button on the last page and the activate button both open
 * showOptInDialog, where accepting sends an updated permission map to the customer updater and
 * success leads home. Close, back, declining and a missing customer all go straight home.
 */
package com.zalrelio.crm.ui.onboarding;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.zalrelio.crm.R;
import com.zalrelio.crm.business.customer.LoyaltyPermissionHelper;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerPersister;
import com.zalrelio.crm.business.customer.networking.LoyaltyCustomerUpdater;
import com.zalrelio.crm.facade.CRMFacade;
import com.zalrelio.crm.model.customer.LoyaltyCustomerEntity;
import com.zalrelio.uicore.baseview.KlFragment;
import com.zalrelio.uicore.loading.KLLoadingAnimation;
import com.zalrelio.uicore.navigation.BNoBottomBar;
import com.zalrelio.uicore.navigation.KlCustomBackHandling;
import com.zalrelio.uicore.navigation.NoBottomBarDefaults;
import com.zalrelio.uicore.navigation.ViewManager;
import com.zalrelio.uicore.pagerindicator.PagerIndicator;
import com.zalrelio.uicore.servicelocator.BottomNavigation;
import com.zalrelio.uicore.toolbar.Toolbar;
import com.zalrelio.uicore.toolbar.ToolbarModification;
import com.zalrelio.uicore.toolbar.Toolbar_;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import zalrelio.com.business.BaseWorker;

import analytics.AnalyticsEventController;

import features.FeaturesManagerApi;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * Fragment showing an onboarding carousel <p/>
 * <p/>
 * It exposes a method for creating the onboarding data for the given target.
 */
@EFragment(R.layout.fragment_onboarding)
public class OnBoardingFragment extends Fragment
		implements KlFragment, ToolbarModification.TCustomToolbar, BNoBottomBar, KlCustomBackHandling {

	//region serviceLocators
	@Bean protected CRMFacade mCRMFacade;
	/**
	 * Unlike the beans around it, this is not injected: init takes it from the facade, so every
	 * navigation home depends on init having run first.
	 */
	private BottomNavigation mBottomNavigationHandler;
	@Bean protected LoyaltyCustomerManager mLoyaltyCustomerManager;
	@Bean protected ViewManager mViewManager;
	@Bean protected LoyaltyPermissionHelper mLoyaltyPermissionHelper;
	@Bean protected LoyaltyCustomerUpdater mLoyaltyCustomerUpdater;
	@Bean protected KLLoadingAnimation mLoadingAnimation;
	@Bean protected LoyaltyCustomerPersister mLoyaltyCustomerPersister;
	@Bean protected AnalyticsEventController mAnalyticsEventController;
	@Bean protected FeaturesManagerApi mFeaturesManager;
	//endregion

	//region Views
	@ViewById(R.id.onboardingViewPager) protected ViewPager2 mOnboardingViewPager;
	@ViewById(R.id.pager_parent_view) protected FrameLayout mParentView;
	@ViewById(R.id.forward_button) protected TextView mPrimaryButton;
	@ViewById(R.id.activate_button) protected TextView mActivateNowButton;
	//endregion

	//region Arguments
	@FragmentArg("onboard_target")
	protected String target = "";
	//endregion

	@Override public Fragment getFragment() {
		return this;
	}

	//region Styling

	@Override public boolean showBottomBar() {
		return NoBottomBarDefaults.showBottomBar(this);
	}

	@NonNull @Override public String getFragmentTag() {
		// Uses the class name, so every instance of this screen reports the same tag.
		return OnBoardingFragment.class.getName();
	}

	@Override public void loadData() {
	}

	//endregion

	//region Prepare Data

	/**
	 * Initializes the pager, its adapter, the page tracking and the indicator.
	 */
	@AfterViews protected void init() {

		boolean isWofGame;
		// True only for exactly "wof_game". Every other target, including "coupons" and the empty
		// default, is tracked as the loyalty flow.
		isWofGame = target.equals("wof_game");
		mBottomNavigationHandler = mCRMFacade.getBottomNavigation();
		// Marks the onboarding as shown as soon as the views are ready, before the user opts in or
		// leaves.
		mLoyaltyCustomerPersister.setCouponOnboardingShown();

		// With three pages, a limit of two keeps every page alive from any position (from page 0
		// it covers pages 1 and 2), so swiping back does not rebuild a page.
		mOnboardingViewPager.setOffscreenPageLimit(2);
		mOnboardingViewPager.setAdapter(new FragmentStateAdapter(this) {

			// Built once, when the adapter instance is created. With the empty default or an
			// unknown target the list is empty and the pager shows no pages.
			private final List<OnboardingData> mData = OnBoardingFragment.this.createOnboardingData(OnBoardingFragment.this.target);

			@NonNull @Override public Fragment createFragment(int position) {
				// Each page becomes its own fragment, which receives the data for its position
				// through the builder.
				return OnboardingViewFragment_.builder()
						.mOnboardingData(mData.get(position))
						.build();
			}

			@Override public int getItemCount() {
				return mData.size();
			}
		});

		mOnboardingViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

			@Override public void onPageSelected(int position) {
				// Tabs are counted from one for analytics, so the first page (position 0) is
				// reported as "tab 1".
				trackPageState(isWofGame, position + 1);
			}
		});

		// getContext() can be null when the fragment is not attached, and setPagerIndicator then
		// adds no dots.
		setPagerIndicator(getContext());
	}

	/**
	 * Creates the onboarding pages for the given target.<br/> Add new onboarding data here to extend the
	 * carousel.
	 *
	 * @return The list of data to be shown in the onboarding.
	 */
	private List<OnboardingData> createOnboardingData(String target) {
		List<OnboardingData> onboardingDataList = new ArrayList<>();
		// Each known target yields three pages in a fixed order, matching the positions 0 to 2
		// that the button handlers and the page callback expect. Any other target matches no case
		// and returns an empty list.
		switch (target) {
			case "wof_game":
				onboardingDataList.addAll(Arrays.asList(
						new OnboardingData(getString(R.string.wof_onboarding_title_first),
								getString(R.string.wof_onboarding_description_first),
								R.drawable.ic_onboarding_wof_1),
						new OnboardingData(getString(R.string.wof_onboarding_title_second),
								getString(R.string.wof_onboarding_description_second),
								R.drawable.ic_onboarding_wof_2),
						new OnboardingData(getString(R.string.wof_onboarding_title_third),
								getString(R.string.wof_onboarding_description_third),
								R.drawable.ic_onboarding_wof_3)
				));
				break;
			case "coupons":
				onboardingDataList.addAll(Arrays.asList(
						new OnboardingData(getString(R.string.onboarding_first_title),
								getString(R.string.onboarding_first_text),
								R.drawable.onboarding_1),
						new OnboardingData(getString(R.string.onboarding_second_title),
								getString(R.string.onboarding_second_text),
								R.drawable.onboarding_2),
						new OnboardingData(getString(R.string.onboarding_third_title),
								getString(R.string.onboarding_third_text),
								R.drawable.onboarding_3)
				));
				break;
		}
		return onboardingDataList;
	}

	/**
	 * Navigates to the home screen.
	 */
	private void goToRootStart() {
		mBottomNavigationHandler.goToHome();
	}

	/**
	 * Adds the indicator bubbles to the pager.<br/> Set custom properties here to change the appearance
	 * of the dots.
	 */
	private void setPagerIndicator(Context context) {
		if (context != null) {
			// The dots are drawn into mParentView at the bottom, with the selected dot in red and
			// the gaps in medium grey. The stroke is transparent with zero width, so only the
			// fills show.
			new PagerIndicator.Builder(mOnboardingViewPager, mParentView,
					0).setGravity(Gravity.BOTTOM)
					.setSelectedColor(context.getColor(R.color.kis_red))
					.setStrokeColor(context.getColor(android.R.color.transparent))
					.setSpaceGapColor(context.getColor(R.color.kis_medium_grey))
					.setStrokeWidth(0)
					.setOuterRadius(10)
					.setInnerSize(10)
					.build();
		}
	}

	//endregion

	//region Listeners

	/**
	 * Called whenever the user closes the carousel by pressing the close button; navigates home.
	 */
	@Click(R.id.close_btn) protected void closeOnboarding() {
		goToRootStart();
	}

	/**
	 * It is called whenever the user presses the primary button on the onboarding view.<br/> On the
	 * first two pages it moves the pager forward, on the last page it shows the opt-in dialog.
	 */
	@Click(R.id.forward_button) protected void onPrimaryButtonClick() {
		final int currentItem = mOnboardingViewPager.getCurrentItem();
		// Positions 0 and 1 advance one page with smooth scrolling, so pressing on page 1 moves to
		// page 2. Position 2, the last of the three pages, opens the opt-in dialog. Any other
		// position does nothing.
		switch (currentItem) {
			case 0:
			case 1:
				mOnboardingViewPager.setCurrentItem(currentItem + 1, true);
				break;

			case 2:
				showOptInDialog();
				break;
		}
	}

	/**
	 * It is called whenever the user presses the activate now button and shows the opt-in dialog.
	 */
	@Click(R.id.activate_button) protected void onActivateNowClick() {
		showOptInDialog();
	}

	//endregion

	//region Logic

	/**
	 * Applies the primary button text and the activate button visibility to the view.
	 */
	private void setupButtons(String primaryText, int activateButtonStatus) {
		mPrimaryButton.setText(primaryText);
		// Expects a View visibility constant such as View.VISIBLE or View.INVISIBLE.
		mActivateNowButton.setVisibility(activateButtonStatus);
	}

	/**
	 * Shows the opt in dialog and perform logic related on its action
	 */
	private void showOptInDialog() {
		// The dialog is built before the fragment manager check but is only shown when a manager
		// exists. Without one, nothing is shown and no tracking event is sent.
		final OptInDialog dialog = OptInDialog_.builder().target(target).build();
		FragmentManager fragmentManager = mViewManager.getContextDependentFragmentManager();
		if (fragmentManager == null) {
			return;
		}
		// Read once, before showing, so the listener works with the customer as it was when the
		// dialog opened.
		final LoyaltyCustomerEntity loyaltyCustomer = mLoyaltyCustomerManager.getLoyaltyCustomer();
		dialog.show(fragmentManager, dialog.getTag());
		dialog.setDialogClickListener(accepted -> {
			// A decline, a missing customer or a customer without permissions all just leave for
			// home without any update.
			if (!accepted || loyaltyCustomer == null || loyaltyCustomer.getPermissions() == null) {
				closeOnboarding();
			} else {
				// Maps the target to its permission field, then builds the full permission map
				// from the customer's current permissions with that field set to true.
				String targetField = mLoyaltyPermissionHelper.getPermission(target);
				Map<String, Object> permissionParams = mLoyaltyPermissionHelper.generateLoyaltyPermissionMap(
						loyaltyCustomer.getPermissions(),
						targetField,
						true);
				// The callback drives the loading overlay: it is shown when fetching starts and
				// hidden on either an error or a result.
				BaseWorker.ResultCallback callback = new BaseWorker.ResultCallback() {
					@Override
					public void onStartFetch() {
						mLoadingAnimation.show();
					}

					@Override
					public void onError(Exception ex) {
						// On failure only the overlay is hidden; the dialog and the carousel stay
						// open.
						mLoadingAnimation.dismiss();
					}

					@Override
					public void onResult(Object result) {
						// Dismissing a DialogFragment after the host's state has been saved throws
						// IllegalStateException, so the dialog is only closed while the state is
						// not yet saved. Navigation home happens either way.
						if (!OnBoardingFragment.this.isStateSaved()) {
							dialog.dismiss();
						}
						mLoadingAnimation.dismiss();
						goToRootStart();
					}
				};
				mLoyaltyCustomerUpdater.doWork(permissionParams, callback);
			}
		});
		// Sends the opt-in tracking event as soon as the dialog is shown, before the user makes a
		// choice.
		trackState(target);
	}

	private void trackPageState(Boolean isMicrogame, int tabCurrent) {
		// For example, the wof target on position 1 sends "tab 2" with state "Microgame" and label
		// "Microgame Tutorial". Any other target sends "Loyalty" and "Loyalty Coupons Info".
		final String state = isMicrogame ? "Microgame" : "Loyalty";
		final String label = isMicrogame ? "Microgame Tutorial" : "Loyalty Coupons Info";
		mAnalyticsEventController.trackEvent("state", "tab " + tabCurrent, state, label, null);
	}

	private void trackState(String target) {

		// Only the two known targets send an event; any other target sends nothing.
		switch (target) {
			case "wof_game":
				mAnalyticsEventController.trackEvent("state", "", "Microgame", "Terms of Use", null);
				break;
			case "coupons":
				mAnalyticsEventController.trackEvent("state", "", "Loyalty", "Loyalty Coupon Opt-In", null);
				break;
		}
	}
	//endregion

	//region ViewPager state change callback
	/**
	 * Callback for the ViewPager page changes.
	 */
	private final ViewPager2.OnPageChangeCallback mCallback = new ViewPager2.OnPageChangeCallback() {

		@Override public void onPageSelected(int position) {
			// Pages 0 and 1 show the next label with the activate button visible. On the last page
			// the primary button itself reads activate now, so the separate button is hidden but
			// keeps its space (INVISIBLE, not GONE).
			switch (position) {
				case 0:
				case 1:
					setupButtons(getString(R.string.onboarding_button_next), View.VISIBLE);
					break;
				case 2:
					setupButtons(getString(R.string.onboarding_button_activate_now),
							View.INVISIBLE);
					break;
			}
		}
	};
	//endregion

	//region Fragment Implementation

	@Override public Toolbar getCustomToolbar() {
		// Builds a toolbar and hides it with GONE, so this screen shows no toolbar.
		Toolbar toolbar = Toolbar_.build(getContext());
		toolbar.setVisibility(View.GONE);
		return toolbar;
	}

	/**
	 * Back acts like the close button and sends the user home.
	 */
	@Override public boolean onBack() {
		goToRootStart();
		return true;
	}

	@Override public void onResume() {
		super.onResume();
		if (mOnboardingViewPager != null) {
			// Removing the callback first keeps it registered only once when the fragment resumes
			// repeatedly; a duplicate would relabel the buttons twice on each page change.
			mOnboardingViewPager.unregisterOnPageChangeCallback(mCallback);
			mOnboardingViewPager.registerOnPageChangeCallback(mCallback);
		}
	}

	@Override public void onStop() {
		if (mOnboardingViewPager != null) {
			// Paired with onResume, so the button labels only update while the fragment is
			// started.
			mOnboardingViewPager.unregisterOnPageChangeCallback(mCallback);
		}
		super.onStop();
	}

	@Override public boolean isAnimated() {
		return false;
	}

	//endregion
}
