/*
 * Builds and wires up the partner-benefits list fragment. The builder stores an optional
 * triggerFetch flag in the argument bundle. onCreate reads the flag back and creates the adapter,
 * analytics helper and button renderer before the superclass's onCreate runs. Once the view
 * exists, onViewCreated notifies the registered listener, which calls init(). The content view
 * returned by the superclass is kept so internalFindViewById can search it until onDestroyView
 * clears it, and beans are stored and fetched by class in a per-fragment map.
 */
package com.zalrelio.crm.ui.partnerbenefit.partnercoupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.crm.business.partnerbenefits.analytics.PartnerBenefitsAnalyticsHelper_;
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PartnerBenefitsListFragment_ extends PartnerBenefitsListFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * The builder writes this key and injectFragmentArguments_ reads it, so renaming it means
     * argument bundles saved earlier are no longer read.
     */
    public static final String TRIGGER_FETCH_ARG = "triggerFetch";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered during injection go to this fragment's notifier
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection runs before super.onCreate, so the superclass already sees the argument value
        // and the created helpers; restoring the notifier afterwards keeps later registrations
        // elsewhere from landing here.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView has run or after onDestroyView, so callers must handle
        // a missing view.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reaches onViewChanged on this fragment each time a view is created, so init() runs again
        // whenever the view is rebuilt.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();

        adapter = PartnerBenefitsListAdapter_.getInstance_(getActivity(), this);
        partnerBenefitsAnalyticsHelper = PartnerBenefitsAnalyticsHelper_.getInstance_(getActivity(), this);
        loyaltyButtonRenderer = LoyaltyButtonRenderer_.getInstance_(getActivity());
        onViewChangedNotifier_.registerOnViewChangedListener(this);
    }

    private void injectFragmentArguments_() {
        android.os.Bundle args = getArguments();
        if (args != null) {
            // With no arguments or no key, triggerFetch keeps whatever value it already had.
            if (args.containsKey(TRIGGER_FETCH_ARG)) {
                triggerFetch = args.getBoolean(TRIGGER_FETCH_ARG);
            }
        }
    }

    @Override
    public <T> void putBean(Class<T> type, T instance) {
        beans_.put(type, instance);
    }

    @Override
    public <T> T getBean(Class<T> type) {
        return (T) beans_.get(type);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PartnerBenefitsListFragment> {

        @Override
        public PartnerBenefitsListFragment build() {
            PartnerBenefitsListFragment_ fragment_ = new PartnerBenefitsListFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ triggerFetch(boolean triggerFetch) {
            args.putBoolean(TRIGGER_FETCH_ARG, triggerFetch);
            return this;
        }
    }
}
