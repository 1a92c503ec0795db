/*
 * Supplies the loyalty settings fragment with its arguments, helpers, views and saved state.
 * onCreate makes this fragment's notifier current. init_ then registers for view events, reads
 * group data and legal information from the arguments, and fetches seven helpers with the activity
 * as context. Saved state then overwrites the argument values. onCreateView keeps the parent's
 * view or falls back to inflating the fragment layout. onViewCreated notifies, and onViewChanged
 * binds five views before calling the parent's init(). onSaveInstanceState writes both values
 * under the same keys, and onDestroyView clears the view references.
 */
package com.zalrelio.crm.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrelio.common.model.loyalty.Group;
import com.zalrelio.crm.R;
import com.zalrelio.crm.business.customer.LoyaltyPermissionHelper_;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_;
import com.zalrelio.crm.business.customer.networking.LoyaltyCustomerUpdater_;
import com.zalrelio.crm.ui.join.dynamicform.DynamicFormsRenderer_;
import com.zalrelio.crm.ui.join.promoteregistration.LoyaltyCouponsDisclaimerView;
import com.zalrelio.crm.ui.join.promoteregistration.LoyaltyDisclaimerView;
import com.zalrelio.uicore.loading.KLLoadingAnimation_;
import com.zalrelio.uicore.snackbar.KSnackbarManager_;

import java.util.HashMap;
import java.util.Map;

import analytics.AnalyticsEventController_;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsLoyaltySectionFragment_
    extends SettingsLoyaltySectionFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * These keys are shared by the builder, injectFragmentArguments_ and the saved-state bundle.
     * The latter two spell them as literals, so a renamed key must be changed in all three places
     * or the value is lost.
     */
    public final static String GROUP_DATA_ARG = "groupData";
    public final static String LEGAL_INFORMATION_ARG = "legalInformation";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static SettingsLoyaltySectionFragment_ .FragmentBuilder_ builder() {
        return new SettingsLoyaltySectionFragment_ .FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        // The registration goes to onViewChangedNotifier_, because onCreate made it current before
        // calling init_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // The helpers are resolved against getActivity(), which the fragment has by the time
        // onCreate runs.
        dynamicFormsRenderer = DynamicFormsRenderer_.getInstance_(getActivity(), this);
        loadingAnimation = KLLoadingAnimation_.getInstance_(getActivity());
        snackbarManager = KSnackbarManager_.getInstance_(getActivity());
        loyaltyPermissionHelper = LoyaltyPermissionHelper_.getInstance_(getActivity(), this);
        loyaltyCustomerManager = LoyaltyCustomerManager_.getInstance_(getActivity(), this);
        loyaltyCustomerUpdater = LoyaltyCustomerUpdater_.getInstance_(getActivity(), this);
        analyticsEventController = AnalyticsEventController_.getInstance_(getActivity());
        // Runs after argument injection, so saved values win over arguments when the fragment is
        // recreated. A null saved there also replaces the argument.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // When the parent supplies no view, the fragment inflates its own layout. false keeps it
        // unattached, because the fragment's container attaches the returned view itself.
        if (this.contentView_ == null) {
            this.contentView_ = inflater.inflate(R.layout.settings_loyalty_section_fragment, container, false);
        }
        return this.contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Drops the views of the destroyed hierarchy. onViewChanged binds fresh ones when the next
        // view is created.
        dynamicForms = null;
        saveButton = null;
        legalUserInfoText = null;
        privacyHintDisclaimer = null;
        loyaltyCouponsDisclaimer = null;
    }

    private void injectFragmentArguments_() {
        Bundle args_ = this.getArguments();
        if (args_!= null) {
            if (args_.containsKey("groupData")) {
                // The value must be a Group, or this cast throws. A missing key leaves groupData
                // unchanged.
                this.groupData = ((Group) args_.getParcelable("groupData"));
            }
            if (args_.containsKey("legalInformation")) {
                this.legalInformation = args_.getString("legalInformation");
            }
        }
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // On first creation there is nothing saved, so the values from the arguments stay.
            return ;
        }
        this.groupData = ((Group) savedInstanceState.getParcelable("groupData"));
        this.legalInformation = savedInstanceState.getString("legalInformation");
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        // Returns null before onCreateView and after onDestroyView.
        return ((T) contentView_.findViewById(id));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public<T >T getBean(Class<T> beanClass) {
        // Returns null for a class that was never put. A bean of another type under the key fails
        // at the caller's assignment.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // init_ runs first, so the helpers and argument values are set when the parent's onCreate
        // runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated; this call is what triggers onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        dynamicForms = ((LinearLayout) hasViews.internalFindViewById(R.id.dynamic_fields));
        saveButton = ((Button) hasViews.internalFindViewById(R.id.complete_button));
        legalUserInfoText = ((TextView) hasViews.internalFindViewById(R.id.legal_user_info));
        privacyHintDisclaimer = ((LoyaltyDisclaimerView) hasViews.internalFindViewById(R.id.privacy_hint_txt));
        loyaltyCouponsDisclaimer = ((LoyaltyCouponsDisclaimerView) hasViews.internalFindViewById(R.id.coupons_disclaimer));
        // Called only after all five views are bound, so the parent's init() can use them.
        init();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are written even when null; restoreSavedInstanceState_ reads them back on
        // recreation.
        outState.putParcelable("groupData", this.groupData);
        outState.putString("legalInformation", this.legalInformation);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<SettingsLoyaltySectionFragment_ .FragmentBuilder_, SettingsLoyaltySectionFragment> {


        @Override
        public SettingsLoyaltySectionFragment build() {
            SettingsLoyaltySectionFragment_ fragment_ = new SettingsLoyaltySectionFragment_();
            // args collects whatever groupData and legalInformation added before build. Calling
            // neither gives a fragment whose values stay unset unless saved state supplies them.
            fragment_.setArguments(args);
            return fragment_;
        }

        public SettingsLoyaltySectionFragment_ .FragmentBuilder_ groupData(Group groupData) {
            // Each setter returns the builder so calls can be chained. Repeating a setter
            // overwrites its earlier value in args.
            args.putParcelable(GROUP_DATA_ARG, groupData);
            return this;
        }

        public SettingsLoyaltySectionFragment_ .FragmentBuilder_ legalInformation(String legalInformation) {
            args.putString(LEGAL_INFORMATION_ARG, legalInformation);
            return this;
        }
    }

}
