/*
 * Runs a multi-page loyalty registration form. On view creation it prefills the name fields from
 * account data and fetches the form groups, then wraps them in a paging manager and shows one
 * group at a time in the dynamicForms container. Back and Next copy the rendered input into the
 * shared mUserData and mPermissions maps before paging, and the renderer gets the same maps back,
 * so answers survive moving between pages. On the last page, Next submits both maps. Success
 * navigates on; an already-registered error fetches the existing customer and navigates the same
 * way; other errors show a snackbar.
 */
package com.zalrelio.crm.ui.join;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalrelio.common.account.AccountData;
import com.zalrelio.common.model.loyalty.Group;
import com.zalrelio.common.model.loyalty.Groups;
import com.zalrelio.common.model.loyalty.Permission;
import com.zalrelio.crm.R;
import com.zalrelio.crm.business.customer.LoyaltyPermissionHelper;
import com.zalrelio.crm.business.customer.LoyaltyProfileFetcher;
import com.zalrelio.crm.business.customer.networking.LoyaltyCustomerCreator;
import com.zalrelio.crm.business.customer.networking.LoyaltyCustomerFetcher;
import com.zalrelio.crm.facade.CRMFacade;
import com.zalrelio.crm.infrastructure.rest.ErrorBodyParser;
import com.zalrelio.crm.model.customer.LoyaltyCustomerEntity;
import com.zalrelio.crm.ui.join.dynamicform.DynamicFormsRenderer;
import com.zalrelio.crm.ui.join.dynamicform.LoyaltyFormsPagingManager;
import com.zalrelio.crm.ui.join.promoteregistration.LoyaltyDisclaimerView;
import com.zalrelio.crm.ui.onboarding.OnBoardingFragment_;
import com.zalrelio.uicore.baseview.KlFragment;
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer;
import com.zalrelio.uicore.loading.KLLoadingAnimation;
import com.zalrelio.uicore.navigation.BNoBottomBar;
import com.zalrelio.uicore.navigation.BottomBarHelper;
import com.zalrelio.uicore.navigation.ViewManager;
import com.zalrelio.uicore.servicelocator.BottomNavigation;
import com.zalrelio.uicore.snackbar.KSnackbarManager;
import com.zalrelio.uicore.toolbar.ToolbarModification;
import com.zalrelio.util.LifecycleUtilKt;
import com.zalrelio.util.StringUtils;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.concurrent.TimeoutException;

import zalrelio.com.business.BaseWorker;

import analytics.AnalyticsEventController;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import push.CampaignPushManager;

import network.HttpResponseException;

@EFragment(R.layout.fragment_complete_loyalty_profile)
public class CompleteLoyaltyProfileFragment extends Fragment implements KlFragment, ToolbarModification.TNavigationIcon, ToolbarModification.TText, BNoBottomBar, LoyaltyButtonRenderer.NoLoyaltyCardButton {

    /**
     * Error codes compared with the code parsed from the HTTP error body of a failed create call;
     * 20 leads to fetching the existing customer instead of reporting a failure.
     */
    private static final int USER_ALREADY_EXISTS_ERROR_CODE = 20;
    private static final int EMAIL_ADDRESS_NOT_ALLOWED = 33;

    /**
     * Checked against "called_from_mss" in onLoyaltyCustomerFetched to choose where to go after
     * registration.
     */
    @FragmentArg
    protected String calledFrom;

    @Bean
    protected LoyaltyProfileFetcher mLoyaltyProfileFetcher;
    @Bean
    protected LoyaltyCustomerCreator mLoyaltyCustomerCreator;
    @Bean
    protected LoyaltyCustomerFetcher mLoyaltyCustomerFetcher;
    @Bean
    protected AccountData mAccountData;
    @Bean
    protected CRMFacade mCRMFacade;
    @Bean
    protected KLLoadingAnimation mKLLoadingAnimation;
    @Bean
    protected DynamicFormsRenderer mDynamicFormsRenderer;
    @Bean
    protected ViewManager mViewManager;
    @Bean
    protected CampaignPushManager mCampaignClassicPushManager;
    @Bean
    protected LoyaltyPermissionHelper mLoyaltyPermissionHelper;
    @Bean
    protected AnalyticsEventController mAnalyticsEventController;
    @Bean
    protected KSnackbarManager mSnackbarManager;

    @ViewById(R.id.legal_info_text)
    protected TextView mLegalInfoText;
    @ViewById(R.id.dynamicForms)
    protected LinearLayout mDynamicForms;
    @ViewById(R.id.back_button)
    protected TextView mBackButton;
    @ViewById(R.id.next_button)
    protected MaterialButton mNextButton;
    @ViewById(R.id.loyalty_disclaimer_view)
    protected LoyaltyDisclaimerView mLoyaltyDisclaimerView;

    /**
     * Answers from every page, keyed by field name. They are passed to each render so that
     * revisited pages show earlier values, and they are submitted whole at the end.
     */
    private final HashMap<String, String> mUserData = new HashMap<>();
    private final HashMap<String, Permission> mPermissions = new HashMap<>();

    /**
     * Null until the groups fetch succeeds; every paging method checks for this.
     */
    private LoyaltyFormsPagingManager mLoyaltyFormsPagingManager;
    private BottomNavigation mBottomNavigationHandler;

    private void collectUserInput() {
        // putAll overwrites earlier values that share a key, so the latest input wins, and keys
        // from other pages are kept.
        mUserData.putAll(mDynamicFormsRenderer.getUserInput());
        mPermissions.putAll(mDynamicFormsRenderer.getPermissions());
    }

    private void onLoyaltyCustomerFetched() {
        // The checks run in order. A caller of "called_from_mss" wins; otherwise a granted
        // "profilingLoyalty" permission goes home; in every other case the onboarding screen with
        // target "coupons" is pushed on top.
        if (calledFrom != null && calledFrom.equals("called_from_mss")) {
            mBottomNavigationHandler.goToMssRootStart();
        } else if (mLoyaltyPermissionHelper.isLoyaltyPermissionGranted("profilingLoyalty")) {
            mBottomNavigationHandler.goToHome();
        } else {
            mViewManager.showOnTop(
                OnBoardingFragment_.builder().target("coupons").build());
        }
    }

    private void prepopulateInputFieldsWithCidaasInformation() {
        // Put before the groups load, so the first rendered page can show them; collectUserInput
        // overwrites them if the user edits those fields.
        mUserData.put("firstname", mAccountData.getCidaasFirstName());
        mUserData.put("lastname", mAccountData.getCidaasFamilyName());
        mUserData.put("salutation", mAccountData.getCidaasSalutation());
    }

    private void setNextButtonState(boolean isEnabled) {

        // This is called from the validation listener and from network callbacks, so the button is
        // only touched when LifecycleUtilKt reports the fragment ready.
        if (LifecycleUtilKt.isReadyForInvocation(this)) {
            mNextButton.setEnabled(isEnabled);
        }
    }

    private void showNextGroup() {
        if (mLoyaltyFormsPagingManager == null) {
            return;
        }

        // getNextGroup moves the manager forward. The button labels are refreshed after the move,
        // even when no group comes back.
        Group group = mLoyaltyFormsPagingManager.getNextGroup();

        updateButtonsState();

        if (group != null) {
            // The old page's views are cleared so that only the new group is rendered in the
            // container.
            mDynamicForms.removeAllViews();
            mDynamicFormsRenderer.render(mDynamicForms, group, mUserData, mPermissions);
            //track the visited form group
            mAnalyticsEventController.trackEvent(
                "state",
                group.getGroupName(),
                "Loyalty",
                "Loyalty Registration",
                null);
        }
    }

    private void showPreviousGroup() {
        if (mLoyaltyFormsPagingManager == null) {
            return;
        }

        Group group = mLoyaltyFormsPagingManager.getPreviousGroup();

        updateButtonsState();

        if (group != null) {
            mDynamicForms.removeAllViews();
            mDynamicFormsRenderer.render(mDynamicForms, group, mUserData, mPermissions);
        }
    }

    private void updateButtonsState() {
        // On the last page the label becomes "complete", because Next then submits. Back is hidden
        // on the first page, where onBackClicked closes the screen instead.
        if (mLoyaltyFormsPagingManager.hasNext()) {
            mNextButton.setText(R.string.next);
        } else {
            mNextButton.setText(R.string.complete);
        }
        mBackButton.setVisibility(mLoyaltyFormsPagingManager.hasPrevious() ? View.VISIBLE : View.GONE);
    }

    @Override
    public Integer getBackButton() {
        return R.drawable.ic_close_black_24dp;
    }

    @Override
    public void loadData() {
        //not needed
    }

    @Override
    public String getFragmentTag() {
        return CompleteLoyaltyProfileFragment.class.getName();
    }

    @Override
    public String getToolbarText() {
        return getString(R.string.customer_account);
    }

    @Override
    public ToolbarModification.TNavigationIcon.NavigationIconClickListener getBackButtonClickListener() {
        return null;
    }

    @AfterViews
    protected void init() {
        // Must be assigned before any callback can navigate through it.
        mBottomNavigationHandler = mCRMFacade.getBottomNavigation();

        prepopulateInputFieldsWithCidaasInformation();
        mLoyaltyDisclaimerView.init();

        mLoyaltyProfileFetcher.fetchCreateProfileGroups(getContext(), new BaseWorker.ResultCallback<Groups>() {
            @Override
            public void onStartFetch() {
                mKLLoadingAnimation.showDelayed(300, null);
            }

            @Override
            public void onResult(Groups groups) {
                // The loading animation is dismissed before the guard, so it also hides when the
                // groups are null or the fragment is no longer ready; in that case no page is
                // shown and Next stays a no-op.
                mKLLoadingAnimation.dismiss();

                if (groups == null || !LifecycleUtilKt.isReadyForInvocation(CompleteLoyaltyProfileFragment.this)) {
                    return;
                }

                // The first page is fetched through showNextGroup, the same path Next uses, so the
                // first group is also tracked.
                mLoyaltyFormsPagingManager = new LoyaltyFormsPagingManager(groups);

                // The legal text is only filled in and shown when it is not blank.
                if (StringUtils.isNotBlank(groups.getLegalInformation())) {
                    mLegalInfoText.setText(groups.getLegalInformation());
                    mLegalInfoText.setVisibility(View.VISIBLE);
                }

                showNextGroup();
            }

            @Override
            public void onError(Exception e) {
                mKLLoadingAnimation.dismiss();
                // The flag is true for every exception except TimeoutException and
                // MalformedURLException. For example, an IOException gives true and a timeout
                // gives false. It is passed to the snackbar together with the creator and this
                // callback.
                boolean isNetworkError = !(e instanceof TimeoutException) && !(e instanceof MalformedURLException);
                mSnackbarManager.showGenericSnackBar(isNetworkError, mLoyaltyCustomerCreator, this);
            }
        });

        // The renderer's validation result enables or disables Next through the guarded setter.
        mDynamicFormsRenderer.setValidationListener(this::setNextButtonState);
    }

    @Click(R.id.back_button)
    protected void onBackClicked() {
        // While an earlier group exists, Back saves the current input and pages back within the
        // form; otherwise it acts like the system back action.
        if (mLoyaltyFormsPagingManager != null && mLoyaltyFormsPagingManager.hasPrevious()) {
            collectUserInput();
            showPreviousGroup();
        } else if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Click(R.id.next_button)
    protected void onNextClicked() {
        // Saving before paging keeps this page's answers in the maps, both for showing them again
        // and for the final submit.
        collectUserInput();

        // The manager is null until groups have loaded, so Next does nothing before then.
        if (mLoyaltyFormsPagingManager == null) {
            return;
        }
        if (mLoyaltyFormsPagingManager.hasNext()) {
            showNextGroup();
        } else {
            // Submission happens only from the last page and carries the maps built up across all
            // pages.
            mLoyaltyCustomerCreator.create(mUserData, mPermissions, new BaseWorker.ResultCallback<LoyaltyCustomerEntity>() {
                @Override
                public void onStartFetch() {
                    mKLLoadingAnimation.showDelayed(300, null);
                    // Next stays disabled while the request runs; both onResult and onError enable
                    // it again.
                    setNextButtonState(false);
                }

                @Override
                public void onResult(LoyaltyCustomerEntity empty) {
                    setNextButtonState(true);
                    mKLLoadingAnimation.dismiss();
                    onLoyaltyCustomerFetched();
                    // Called only after a new customer is created, not on the existing-customer
                    // path below.
                    mCampaignClassicPushManager.registerDeviceToAdobeClassic();
                }

                @Override
                public void onError(Exception e) {
                    mKLLoadingAnimation.dismiss();
                    setNextButtonState(true);
                    // Only an HttpResponseException carries an error body to parse; any other
                    // exception gets the generic snackbar.
                    if (e instanceof HttpResponseException) {
                        ErrorBodyParser errorBodyParser =
                            new ErrorBodyParser(((HttpResponseException)e).getErrorBody());
                        // Other error codes in an HTTP error show the generic error message.
                        if (errorBodyParser.getErrorCode() == EMAIL_ADDRESS_NOT_ALLOWED) {
                            mSnackbarManager.showInfoErrorSnackbar(R.string.loyalty_registration_error_msg);
                        } else if (errorBodyParser.getErrorCode() == USER_ALREADY_EXISTS_ERROR_CODE) {
                            // The already-registered case fetches the existing customer and, on
                            // success, routes the user exactly as a fresh registration would.
                            mLoyaltyCustomerFetcher.fetchAsync(requireContext(), new BaseWorker.ResultCallback<LoyaltyCustomerEntity>() {
                                @Override
                                public void onStartFetch() {
                                    mKLLoadingAnimation.show();
                                }

                                @Override
                                public void onResult(LoyaltyCustomerEntity existingCustomer) {
                                    mKLLoadingAnimation.dismiss();
                                    onLoyaltyCustomerFetched();
                                }

                                @Override
                                public void onError(Exception e) {
                                    if (e instanceof HttpResponseException) {
                                        // On an HTTP failure, the response code, message and
                                        // account user id are set as Crashlytics custom keys, then
                                        // a non-fatal exception is recorded so those keys are
                                        // reported with it.
                                        FirebaseCrashlytics.getInstance()
                                            .setCustomKey("get_customer_error",
                                                ((HttpResponseException)e).getCode() + ": " + e.getMessage());
                                        FirebaseCrashlytics.getInstance()
                                            .setCustomKey("cidaas_user_id", mAccountData.getCidaasUserId());
                                        FirebaseCrashlytics.getInstance()
                                            .recordException(new IllegalStateException("unable to fetch existing user on registration"));
                                    }
                                    // Same network-error classification as the other handlers;
                                    // non-HTTP failures skip the Crashlytics report and only show
                                    // the snackbar.
                                    boolean isNetworkError = !(e instanceof TimeoutException) && !(e instanceof MalformedURLException);
                                    mSnackbarManager.showGenericSnackBar(isNetworkError, mLoyaltyCustomerCreator, this);
                                    mKLLoadingAnimation.dismiss();
                                }
                            }, true, true);
                        } else {
                            // Any other HTTP error code falls back to the generic snackbar.
                            boolean isNetworkError = !(e instanceof TimeoutException) && !(e instanceof MalformedURLException);
                            mSnackbarManager.showGenericSnackBar(isNetworkError, mLoyaltyCustomerCreator, this);
                        }
                    } else {
                        boolean isNetworkError = !(e instanceof TimeoutException) && !(e instanceof MalformedURLException);
                        mSnackbarManager.showGenericSnackBar(isNetworkError, mLoyaltyCustomerCreator, this);
                    }
                }
            });
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public int getToolbarTextColor() {
        return R.color.kis_secondary_dark_grey;
    }

    @Override
    public boolean isAnimated() {
        return false;
    }

    @Override
    public boolean showBottomBar() {
        return BottomBarHelper.shouldShowBottomBar(this);
    }
}
