/*
 * Subclass of RegisterLoyaltyFragmentLegacy that injects three arguments and its collaborators
 * during onCreate and calls init() once the view exists. onCreate installs this fragment's
 * notifier around init_ and the base onCreate, so the fragment registers itself on it.
 * onViewCreated fires that notifier, which leads to onViewChanged and init(). Unlike the profile
 * fragment, it never inflates a layout itself and finds no views. getBean and putBean use a
 * per-instance class-keyed map, and instances come from builder().
 */
package com.zalrelio.crm.ui.join.promoteregistration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.common.auth.LoginHandler_;
import com.zalrelio.crm.facade.CRMFacade_;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import analytics.AnalyticsEventControllers;

import tracking.PageTracking;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import auth.AuthController;

/**
 * Page metadata with an empty page name, feature type "Loyalty" and page type "Loyalty
 * Registration Overlay".
 */
@PageTracking(
    pageName = "",
    featureType = "Loyalty",
    pageType = "Loyalty Registration Overlay")
public final class RegisterLoyaltyFragmentLegacy_ extends RegisterLoyaltyFragmentLegacy implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * The key literals in injectFragmentArguments_ and the builder must match these three
     * constants.
     */
    public static final String PROMOTE_REGISTRATION_ARG = "promote_registration";
    public static final String PROMOTE_LOGIN_TEASER_ARG = "promote_login_teaser";
    public static final String CALLED_FROM_ARG = "calledFrom";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Registration comes last, but it still lands on this fragment's notifier because onCreate
     * installed it before calling here. Arguments are read first, before the base onCreate.
     */
    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
        adapter = RegisterLoyaltyAdapter_.getInstance_(getActivity(), this);
        authController = AuthController.getInstance(getActivity());
        viewManager = ViewManager_.getInstance_(getActivity());
        crmFacade = CRMFacade_.getInstance_(getActivity());
        analyticsEventController = AnalyticsEventControllers.getInstance(getActivity());
        loginHandler = LoginHandler_.getInstance_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registrations during init_ and the base onCreate go to this fragment's notifier. The
        // previous notifier is then restored for others.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // There is no fallback layout. If the base returns null, Android does not call
        // onViewCreated, so init() never runs.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the root is cleared, because this class holds no view fields.
        contentView_ = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The only step on view creation. It runs after the base onViewCreated has finished.
        init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // The containsKey checks leave a field at its base-class value when its key is absent,
            // rather than setting it to false or null.
            if (args_.containsKey("promote_registration")) {
                promoteRegistration = args_.getBoolean("promote_registration");
            }
            if (args_.containsKey("promote_login_teaser")) {
                promoteLoginTeaser = args_.getBoolean("promote_login_teaser");
            }
            if (args_.containsKey("calledFrom")) {
                calledFrom = args_.getString("calledFrom");
            }
        }
    }

    /**
     * For example, builder().promoteRegistration(true).calledFrom("home").build() returns a
     * fragment with promoteRegistration true and calledFrom "home". promoteLoginTeaser keeps its
     * base value.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, RegisterLoyaltyFragmentLegacy> {

        public FragmentBuilder_ calledFrom(String calledFrom) {
            args.putString("calledFrom", calledFrom);
            return this;
        }

        public FragmentBuilder_ promoteLoginTeaser(boolean promoteLoginTeaser) {
            args.putBoolean("promote_login_teaser", promoteLoginTeaser);
            return this;
        }

        public FragmentBuilder_ promoteRegistration(boolean promoteRegistration) {
            args.putBoolean("promote_registration", promoteRegistration);
            return this;
        }

        @Override
        public RegisterLoyaltyFragmentLegacy build() {
            // Creates the subclass so that argument injection and the init() call take place.
            RegisterLoyaltyFragmentLegacy_ fragment_ = new RegisterLoyaltyFragmentLegacy_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
