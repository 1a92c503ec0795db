/*
 * Wires CustomerCardTopFragment's navigation, CRM facade, brightness and analytics fields, and
 * calls its init() after each view creation. In onCreate this fragment's notifier is made current,
 * init_ assigns the fields and registers the fragment as a listener, the superclass onCreate runs,
 * and the prior notifier is restored. onViewCreated then notifies, which routes to onViewChanged
 * and init(). The root view is cached between onCreateView and onDestroyView for id lookups, and a
 * class-keyed map stores beans.
 */
package com.zalrelio.crm.ui.customercard.qr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.crm.analytics.CustomerCardAnalyticsHelper_;
import com.zalrelio.crm.facade.CRMFacade_;
import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.uicore.util.BrightnessManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomerCardTopFragment_ extends CustomerCardTopFragment implements BeanHolder, HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap();

    private void init_(Bundle savedInstanceState) {
        this.viewManager = ViewManager_.getInstance_(this.getActivity());
        this.crmFacade = CRMFacade_.getInstance_(this.getActivity());
        // The brightness manager and analytics helper receive this fragment as well as its
        // activity.
        this.brightnessManager = BrightnessManager_.getInstance_(this.getActivity(), this);
        this.analyticsHelper = CustomerCardAnalyticsHelper_.getInstance_(this.getActivity(), this);
        // Ties onViewChanged to the notifier made current in onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // Fields are set before super.onCreate so the parent onCreate can use them.
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the notifier that was current before, so later registrations elsewhere do not
        // attach here.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return this.contentView_;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Resets lookups to null and drops the destroyed hierarchy.
        this.contentView_ = null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after super.onViewCreated lets init() find the views of the new hierarchy.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Searches only the cached root, and returns null when no view exists.
        return this.contentView_ == null ? null : (T) this.contentView_.findViewById(id);
    }

    public static CustomerCardTopFragment_.FragmentBuilder_ builder() {
        return new CustomerCardTopFragment_.FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        this.init();
    }

    public <T> T getBean(Class<T> clazz) {
        return (T) this.beans_.get(clazz);
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        // A repeated class replaces the earlier bean.
        this.beans_.put(clazz, bean);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<CustomerCardTopFragment_.FragmentBuilder_, CustomerCardTopFragment> {

        public CustomerCardTopFragment build() {
            CustomerCardTopFragment_ fragment_ = new CustomerCardTopFragment_();
            // Returns the subclass with the builder's arguments set.
            fragment_.setArguments(this.args);
            return fragment_;
        }
    }
}
