/*
 * Prepares RegisterLoyaltyFragment's dependencies and arguments, then triggers its init once the
 * view exists. onCreate reads the "state" and "calledFrom" arguments and assigns every service
 * field before the superclass onCreate runs. onCreateView keeps the root view for id lookups, and
 * onViewCreated fires the notifier, whose callback calls init(). FragmentBuilder_ is how callers
 * put those arguments in place.
 */
package com.zalrelio.crm.ui.join.promoteregistration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.common.auth.LoginHandler_;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_;
import com.zalrelio.crm.facade.CRMFacade_;
import com.zalrelio.crm.ui.join.promoteregistration.abtest.RegistrationABTestHelper_;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.accountkit.oauth.AuthControllerFactory;
import zalrelio.com.business.analytics.annotation.AnalyticsPage;
import zalrelio.com.business.analytics.AnalyticsEventControllerProvider;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AnalyticsPage(pageName = "", pageType = "Loyalty Registration Overlay", featureType = "Loyalty")
public final class RegisterLoyaltyFragment_ extends RegisterLoyaltyFragment implements BeanHolder, HasViews, OnViewChangedListener {

    public static final String CALLED_FROM_ARG = "calledFrom";

    public static final String UI_STATE_ARG = "state";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    /**
     * Bean cache for BeanHolder, keyed by class; getBean returns null for a class that was never
     * put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current so the listener registration in init_ attaches to
        // it; the previous notifier is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Runs after init_ so the superclass sees the injected arguments and services.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so view lookups return null once the view is gone.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
        // Passes this fragment as the root for the adapter, customer manager and test helper, so
        // those get the fragment as well as the activity.
        adapter = RegisterLoyaltyAdapter_.getInstance_(getActivity(), this);
        authController = AuthControllerFactory.getInstance(getActivity());
        viewManager = ViewManager_.getInstance_(getActivity());
        crmFacade = CRMFacade_.getInstance_(getActivity());
        analyticsEventController = AnalyticsEventControllerProvider.getInstance(getActivity());
        loyaltyCustomerManager = LoyaltyCustomerManager_.getInstance_(getActivity(), this);
        loginHandler = LoginHandler_.getInstance_(getActivity());
        registrationABTestHelper = RegistrationABTestHelper_.getInstance_(getActivity(), this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Fields keep their current values when there are no arguments or a key is absent.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(UI_STATE_ARG)) {
                uiState = args_.getString(UI_STATE_ARG);
            }
            if (args_.containsKey(CALLED_FROM_ARG)) {
                calledFrom = args_.getString(CALLED_FROM_ARG);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Leads to onViewChanged and thus init(), after the superclass has handled the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Searches only the view kept from onCreateView; before that call or after onDestroyView,
     * every id yields null.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        init();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, RegisterLoyaltyFragment> {

        /**
         * Attaches the arguments collected by calledFrom and uiState; injectFragmentArguments_
         * reads them back in onCreate.
         */
        @Override
        public RegisterLoyaltyFragment build() {
            RegisterLoyaltyFragment_ fragment_ = new RegisterLoyaltyFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ calledFrom(String calledFrom) {
            args.putString(CALLED_FROM_ARG, calledFrom);
            return this;
        }

        public FragmentBuilder_ uiState(String uiState) {
            args.putString(UI_STATE_ARG, uiState);
            return this;
        }

    }

}
