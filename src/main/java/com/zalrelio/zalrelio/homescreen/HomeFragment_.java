/*
 * Subclass of HomeFragment that injects its collaborators before the parent's onCreate runs, keeps
 * the inflated root view for lookups, and carries two scroll positions across recreation. onCreate
 * installs this fragment's own OnViewChangedNotifier, runs init_ to inject beans, restore state
 * and register this fragment as listener, calls super.onCreate, and then puts the previous
 * notifier back. After the view is created, onViewCreated fires that notifier, which calls
 * onViewChanged and so afterViews. Instances come from the nested builder, which attaches its
 * argument bundle.
 */
package com.zalrelio.zalrelio.homescreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.cache.StoreDataCache_;
import com.zalrelio.common.performance.FirebasePerformanceManager_;
import com.zalrelio.crm.business.coupons.helper.CouponManager_;
import com.zalrelio.crm.business.coupons.helper.CouponWallet_;
import com.zalrelio.crm.business.customer.LoyaltyPermissionHelper_;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerObserver_;
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager_;
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler_;
import com.zalrelio.zalrelio.homescreen.util.HomeAnalyticsUtil_;
import com.zalrelio.zalrelio.utils.InAppReviewer_;
import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.uicore.toolbar.ToolbarHandler_;

import java.util.HashMap;
import java.util.Map;

import features.FeaturesManager;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import auth.AuthController;

public final class HomeFragment_
    extends HomeFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * Root view returned by the parent's onCreateView; it is null before creation and after
     * onDestroyView, and internalFindViewById depends on that.
     */
    private View contentView_;
    /**
     * Notifier owned by this fragment; onCreate makes it the current notifier only while init_ and
     * super.onCreate run, so only registrations made in that window land here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Per-fragment bean store keyed by class; putting a second value for the same class replaces
     * the first, and getBean returns null for a class never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    public static HomeFragment_.FragmentBuilder_ builder() {
        return new HomeFragment_.FragmentBuilder_();
    }

    /**
     * Every collaborator is looked up through the hosting activity, so this only works once the
     * fragment is attached, as it is during onCreate; the view models and a few helpers also
     * receive this fragment as their root object.
     */
    private void init_(Bundle savedInstanceState) {
        storeDataCache = StoreDataCache_.getInstance_(getActivity());
        viewManager = ViewManager_.getInstance_(getActivity());
        offersViewModel = OffersViewModel_.getInstance_(getActivity(), this);
        homeViewModel = HomeViewModel_.getInstance_(getActivity(), this);
        mssViewModel = MssViewModel_.getInstance_(getActivity(), this);
        authController = AuthController.getInstance(getActivity());
        loyaltyCustomerManager = LoyaltyCustomerManager_.getInstance_(getActivity(), this);
        loyaltyPermissionHelper = LoyaltyPermissionHelper_.getInstance_(getActivity(), this);
        loyaltyCustomerObserver = LoyaltyCustomerObserver_.getInstance_(getActivity());
        couponWallet = CouponWallet_.getInstance_(getActivity());
        bottomNavigationHandler = BottomNavigationHandler_.getInstance_(getActivity());
        loyaltyInformationManager = LoyaltyInformationManager_.getInstance_(getActivity());
        featuresManager = FeaturesManager.getInstance(getActivity());
        toolbarHandler = ToolbarHandler_.getInstance_(getActivity());
        homeAnalyticsUtil = HomeAnalyticsUtil_.getInstance_(getActivity());
        inAppReviewer = InAppReviewer_.getInstance_(getActivity(), this);
        couponManager = CouponManager_.getInstance_(getActivity());
        firebasePerformanceManager = FirebasePerformanceManager_.getInstance_(getActivity());
        // Restoring after injection but before super.onCreate lets the parent's onCreate already
        // see the saved scroll positions.
        restoreSavedInstanceState_(savedInstanceState);
        // The static call adds this listener to whichever notifier is current, which onCreate has
        // just set to onViewChangedNotifier_; that is what links the later notifyViewChanged to
        // afterViews.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Dispatching after the parent's onViewCreated means afterViews runs on a view the parent
        // has already set up.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<HomeFragment_.FragmentBuilder_, HomeFragment>
    {


        @Override
        public HomeFragment build() {
            HomeFragment_ fragment_ = new HomeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public<T extends View> T internalFindViewById(int id) {
        // With no view (before onCreateView or after onDestroyView) every lookup yields null
        // instead of throwing.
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
        // The order matters: swap in this notifier, inject and register, let the parent create,
        // then restore the previous notifier so later registrations elsewhere don't reach this
        // fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * A null bundle, as on a first launch, leaves both scroll fields at their current values; a
     * bundle without a key gives 0, so a missing "scrollPosition" restores position 0.
     */
    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (null == savedInstanceState) {
            return ;
        }
        scrollPosition = savedInstanceState.getInt("scrollPosition");
        offerTeaserScrollPosition = savedInstanceState.getInt("offerTeaserScrollPosition");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in restoreSavedInstanceState_, or the positions come
        // back as 0.
        outState.putInt("scrollPosition", scrollPosition);
        outState.putInt("offerTeaserScrollPosition", offerTeaserScrollPosition);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Called by the notifier from onViewCreated; this is the only path shown into afterViews.
        afterViews();
    }

    @Override
    public <T>void putBean(Class<T> clazz, T t) {
        beans_.put(clazz, t);
    }

    @Override
    public<T>T getBean(Class<T> clazz) {
        // Unchecked cast of whatever was stored for the class; a class that was never put yields
        // null.
        return ((T) beans_.get(clazz));
    }

}
