/*
 * Builds on PrivatraPayBottomFragment by filling its clipboard, navigation, loyalty-customer and
 * analytics fields, then running its init() each time a view is created. onCreate makes this
 * instance's OnViewChangedNotifier the current one while the fields are assigned, so the listener
 * registration in init_ lands on this fragment. onViewCreated later fires that notifier, which
 * calls onViewChanged and so init(). The root view is kept between onCreateView and onDestroyView
 * for id lookups, and a per-class map holds beans put into this instance.
 */
package com.zalrelio.crm.ui.customercard.privatra;

import android.app.Activity;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.business.analytics.AnalyticsEventControllerProvider;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that wires the fields of PrivatraPayBottomFragment and calls its init() once the view
 * exists; create it through builder() so this class is the one instantiated.
 */
public final class PrivatraPayBottomFragment_ extends PrivatraPayBottomFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Listeners registered while this fragment's onCreate runs are collected here and fired from
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this notifier before init_ and restoring the previous one afterwards keeps
        // registrations made during field setup on this fragment and out of whatever notifier was
        // current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Fields are assigned before super.onCreate, so the superclass onCreate already sees them
        // set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        clipboardManager = ((ClipboardManager) getActivity().getSystemService(Activity.CLIPBOARD_SERVICE));
        viewManager = ViewManager_.getInstance_(getActivity());
        loyaltyCustomerManager = LoyaltyCustomerManager_.getInstance_(getActivity(), this);
        analyticsEventController = AnalyticsEventControllerProvider.get(getActivity());
        // Registers with the notifier installed in onCreate, so onViewChanged runs when
        // onViewCreated fires it.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView instead of searching a view
        // that is not there.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference releases the destroyed view hierarchy and makes
        // internalFindViewById return null until the next onCreateView.
        this.contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the superclass has handled the new view, so init() runs with the view in
        // place, and it repeats for each new view of this fragment.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PrivatraPayBottomFragment_.FragmentBuilder_ builder() {
        return new PrivatraPayBottomFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        // A second bean for the same class replaces the first; getBean returns null for a class
        // never put.
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        init();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<PrivatraPayBottomFragment_.FragmentBuilder_, PrivatraPayBottomFragment> {

        @Override
        public PrivatraPayBottomFragment build() {
            // Creating this subclass rather than the parent is what makes the wiring above take
            // effect; the builder's argument bundle becomes the fragment arguments.
            PrivatraPayBottomFragment_ fragment_ = new PrivatraPayBottomFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
