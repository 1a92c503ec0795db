/*
 * Supplies CustomerCardFragment with a clipboard service plus navigation, loyalty-customer,
 * loyalty-information, brightness, image-loading, CRM facade and loading-animation objects, then
 * calls its init() once the view exists. The fields are set in onCreate, ahead of the superclass
 * call, while this fragment's notifier is current. onViewCreated fires that notifier, and
 * onViewChanged, the registered listener, runs init(). contentView_ tracks the live root view so
 * internalFindViewById can search it, and beans_ keeps objects put into the fragment by class.
 */
package com.zalrelio.crm.ui.customercard.qr;

import android.app.Activity;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_;
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager_;
import com.zalrelio.crm.facade.CRMFacade_;
import com.zalrelio.uicore.loading.KLLoadingAnimation_;
import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.uicore.util.BrightnessManager_;
import com.zalrelio.uicore.util.ImageLoader_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomerCardFragment_ extends CustomerCardFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current for a moment captures the registration in init_; restoring
        // the prior notifier afterwards leaves the current one as it was for other components.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // super.onCreate follows init_ so the parent sees every field assigned.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        // The activity's clipboard system service is cast to the framework ClipboardManager type.
        clipboardManager = ((ClipboardManager) getActivity().getSystemService(Activity.CLIPBOARD_SERVICE));
        viewManager = ViewManager_.getInstance_(getActivity());
        loyaltyCustomerManager = LoyaltyCustomerManager_.getInstance_(getActivity(), this);
        loyaltyInfoManager = LoyaltyInformationManager_.getInstance_(getActivity());
        brightnessManager = BrightnessManager_.getInstance_(getActivity(), this);
        // Like the brightness and loyalty-customer managers, the image loader also receives this
        // fragment.
        imageLoader = ImageLoader_.getInstance_(getActivity(), this);
        crmFacade = CRMFacade_.getInstance_(getActivity());
        kLLoadingAnimation = KLLoadingAnimation_.getInstance_(getActivity());
        // Without this registration, onViewChanged, and so init(), would not run for this
        // fragment.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before the view is created and after it is destroyed.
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
        // From here on, internalFindViewById returns null until onCreateView stores a new view.
        this.contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init() therefore runs once per created view rather than once per fragment instance.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CustomerCardFragment_.FragmentBuilder_ builder() {
        return new CustomerCardFragment_.FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        // Overwrites any bean already stored for the class.
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        init();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<CustomerCardFragment_.FragmentBuilder_, CustomerCardFragment> {

        @Override
        public CustomerCardFragment build() {
            // Builds this subclass so the wiring runs, and attaches the builder's argument bundle
            // before returning the fragment.
            CustomerCardFragment_ fragment_ = new CustomerCardFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
