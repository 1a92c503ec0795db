/*
 * Subclass of MoreFragment that injects its collaborators before the parent's onCreate runs, keeps
 * the inflated root view for lookups, and carries an edit-profile flag across recreation. onCreate
 * installs this fragment's own OnViewChangedNotifier, runs init_ to inject beans and restore
 * state, calls super.onCreate and then puts the previous notifier back. This fragment registers no
 * view listener of its own, so the notifyViewChanged in onViewCreated reaches only listeners added
 * to that notifier while it was current. Instances come from the nested builder, which attaches
 * its argument bundle.
 */
package com.zalrelio.zalrelio.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cidaas.CidaasTokenVerifierFactory;

import com.zalrelio.cache.StoreDataCache_;
import com.zalrelio.common.auth.LoginHandler_;
import com.zalrelio.common.auth.LoginNotificationProvider_;
import com.zalrelio.consentbanner.ui.ConsentBannerViewModel_;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerObserver_;
import com.zalrelio.crm.business.customer.networking.LoyaltyCustomerFetcher_;
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler_;
import com.zalrelio.zalrelio.login.LoginHelper_;
import com.zalrelio.zalrelio.view.root.MenuConfigurator_;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import tracking.PageTracking;

import features.FeaturesManager;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import auth.AuthController;

@PageTracking(featureType="Profile", pageType="Profile Overview", pageName="")
public final class MoreFragment_
    extends MoreFragment
    implements HasViews, BeanHolder
{

    /**
     * Root view from the parent's onCreateView; null before creation and after onDestroyView,
     * which internalFindViewById relies on.
     */
    private View contentView_;
    /**
     * Current notifier only during onCreate, so registrations made by beans created in init_ are
     * collected here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean store keyed by class; a repeated put replaces the earlier value and an unknown class
     * gives null.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    public static MoreFragment_.FragmentBuilder_ builder() {
        return new MoreFragment_.FragmentBuilder_();
    }

    /**
     * Lookups use the hosting activity and so need the fragment to be attached, as it is during
     * onCreate; the login helper, customer manager, consent banner view model, token verifier and
     * customer fetcher also receive this fragment.
     */
    private void init_(Bundle savedInstanceState) {
        notificationProvider = LoginNotificationProvider_.getInstance_(getActivity());
        viewManager = ViewManager_.getInstance_(getActivity());
        authController = AuthController.getInstance(getActivity());
        bottomNavigationHandler = BottomNavigationHandler_.getInstance_(getActivity());
        loginHandler = LoginHandler_.getInstance_(getActivity());
        loginHelper = LoginHelper_.getInstance_(getActivity(), this);
        menuConfigurator = MenuConfigurator_.getInstance_(getActivity());
        storeDataCache = StoreDataCache_.getInstance_(getActivity());
        loyaltyCustomerObserver = LoyaltyCustomerObserver_.getInstance_(getActivity());
        featuresManager = FeaturesManager.getInstance(getActivity());
        loyaltyCustomerManager = LoyaltyCustomerManager_.getInstance_(getActivity(), this);
        consentBannerViewModel = ConsentBannerViewModel_.getInstance_(getActivity(), this);
        cidaasTokenVerifier = CidaasTokenVerifierFactory.getInstance(getActivity(), this);
        loyaltyCustomerFetcher = LoyaltyCustomerFetcher_.getInstance_(getActivity(), this);
        // Restoring before super.onCreate lets the parent see the saved flag during its own
        // creation.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated, so listeners fire on a view the parent has
        // already set up.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MoreFragment_.FragmentBuilder_, MoreFragment>
    {


        @Override
        public MoreFragment build() {
            // The builder's argument bundle becomes the fragment's arguments, so values set on the
            // builder reach the fragment through getArguments.
            MoreFragment_ fragment_ = new MoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    @Override
    @SuppressWarnings({
        "unchecked" ,
        "TypeParameterUnusedInFormals"
    })
    public<T extends View> T internalFindViewById(int id) {
        // Returns null whenever no view exists instead of failing on the lookup.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in, inject, create the parent, then restore the previous notifier; reversing these
        // steps would send registrations to the wrong notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * A null bundle leaves the flag unchanged; a bundle without the key restores false.
     */
    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (null == savedInstanceState) {
            return ;
        }
        editProfileOpened = savedInstanceState.getBoolean("editProfileOpened");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in restoreSavedInstanceState_, or the flag comes back as
        // false.
        outState.putBoolean("editProfileOpened", editProfileOpened);
    }

    @Override
    public <T>void putBean(Class<T> clazz, T t) {
        beans_.put(clazz, t);
    }

    @Override
    public<T>T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

}
