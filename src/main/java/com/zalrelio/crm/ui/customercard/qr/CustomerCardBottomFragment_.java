/*
 * Prepares CustomerCardBottomFragment with navigation, CRM facade, brightness, loyalty-customer,
 * coupons, loading-animation, snackbar, loyalty-information and analytics fields, and runs its
 * init() whenever a new view is created. onCreate makes this fragment's notifier current, init_
 * assigns the fields and registers this fragment as a listener, super.onCreate runs, and the
 * previous notifier is restored. Later, onViewCreated fires the notifier, which reaches
 * onViewChanged and calls init(). The root view returned by the superclass is held from
 * onCreateView to onDestroyView for id lookups. builder() hands out instances of this subclass so
 * the wiring applies.
 */
package com.zalrelio.crm.ui.customercard.qr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.crm.analytics.CustomerCardAnalyticsHelper_;
import com.zalrelio.crm.business.coupons.CouponsRepository_;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_;
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager_;
import com.zalrelio.crm.facade.CRMFacade_;
import com.zalrelio.uicore.loading.KLLoadingAnimation_;
import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.uicore.snackbar.KSnackbarManager_;
import com.zalrelio.uicore.util.BrightnessManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomerCardBottomFragment_ extends CustomerCardBottomFragment implements BeanHolder, HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * One bean per class; getBean yields null for a class that was never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap();

    private void init_(Bundle savedInstanceState) {
        this.viewManager = ViewManager_.getInstance_(this.getActivity());
        this.crmFacade = CRMFacade_.getInstance_(this.getActivity());
        // The brightness manager, loyalty-customer manager and analytics helper also receive this
        // fragment, while the others get only the host activity.
        this.brightnessManager = BrightnessManager_.getInstance_(this.getActivity(), this);
        this.loyaltyCustomerManager = LoyaltyCustomerManager_.getInstance_(this.getActivity(), this);
        this.couponsRepository = CouponsRepository_.getInstance_(this.getActivity());
        this.kLLoadingAnimation = KLLoadingAnimation_.getInstance_(this.getActivity());
        this.kSnackbarManager = KSnackbarManager_.getInstance_(this.getActivity());
        this.loyaltyInfoManager = LoyaltyInformationManager_.getInstance_(this.getActivity());
        this.analyticsHelper = CustomerCardAnalyticsHelper_.getInstance_(this.getActivity(), this);
        // Registration goes to the notifier made current in onCreate, which is this fragment's
        // own.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void onCreate(Bundle savedInstanceState) {
        // The swap is undone after super.onCreate so that registrations from later, unrelated
        // creations do not reach this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // Runs before super.onCreate so the fields are already set when the superclass onCreate
        // executes.
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for internalFindViewById; while it is null, lookups return null.
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return this.contentView_;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Clearing it avoids holding the destroyed views and resets lookups to null until the view
        // is created again.
        this.contentView_ = null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view of this fragment, not only the first, triggers init() again through
        // onViewChanged.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public <T extends View> T internalFindViewById(int id) {
        return this.contentView_ == null ? null : (T) this.contentView_.findViewById(id);
    }

    public static CustomerCardBottomFragment_.FragmentBuilder_ builder() {
        return new CustomerCardBottomFragment_.FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        // Invoked from the notifier rather than directly by the lifecycle, so it runs only after a
        // view exists.
        this.init();
    }

    public <T> T getBean(Class<T> clazz) {
        return (T) this.beans_.get(clazz);
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        this.beans_.put(clazz, bean);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<CustomerCardBottomFragment_.FragmentBuilder_, CustomerCardBottomFragment> {

        public CustomerCardBottomFragment build() {
            CustomerCardBottomFragment_ fragment_ = new CustomerCardBottomFragment_();
            // Arguments collected on the builder become the fragment arguments before the instance
            // is returned.
            fragment_.setArguments(this.args);
            return fragment_;
        }
    }
}
