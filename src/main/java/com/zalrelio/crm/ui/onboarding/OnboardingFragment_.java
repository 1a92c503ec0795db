/*
 * Fragment that fills an OnboardingFragment's target from its arguments and hands it its facade,
 * view manager, permission helper, loading animation, customer manager, analytics controller and
 * persister. onCreate installs this fragment's OnViewChangedNotifier, runs init_, runs the
 * superclass onCreate and then puts back the previous notifier. Unlike the other fragments here it
 * implements no OnViewChangedListener and registers no listener of its own. FragmentBuilder_ is
 * how callers pass target in.
 */
package com.zalrelio.crm.ui.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.crm.business.customer.LoyaltyPermissionHelper_;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerPersister_;
import com.zalrelio.crm.facade.CRMFacade_;
import com.zalrelio.uicore.loading.KLLoadingAnimation_;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.business.analytics.AnalyticsEventControllerProvider;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OnboardingFragment_
    extends OnboardingFragment
    implements BeanHolder, HasViews
{

    /**
     * Bundle key shared by the builder's target method and injectFragmentArguments_, so both must
     * use this constant to agree.
     */
    public static final String TARGET_ARG = "onboard_target";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        // Arguments are read first, so target is set before the helpers are created and before the
        // superclass onCreate runs.
        injectFragmentArguments_();
        cRMFacade = CRMFacade_.getInstance_(getActivity());
        viewManager = ViewManager_.getInstance_(getActivity());
        // The permission helper, customer manager and persister receive this fragment as a second
        // argument alongside the activity Context; the other dependencies get only the Context.
        loyaltyPermissionHelper = LoyaltyPermissionHelper_.getInstance_(getActivity(), OnboardingFragment_.this);
        loadingAnimation = KLLoadingAnimation_.getInstance_(getActivity());
        loyaltyCustomerManager = LoyaltyCustomerManager_.getInstance_(getActivity(), OnboardingFragment_.this);
        analyticsEventController = AnalyticsEventControllerProvider.getInstance(getActivity());
        loyaltyCustomerPersister = LoyaltyCustomerPersister_.getInstance_(getActivity(), OnboardingFragment_.this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings(value = { "unchecked", "rawtypes" })
    public <T extends Object> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    public <T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @SuppressWarnings(value = { "unchecked" })
    public <T extends View> T internalFindViewById(int id) {
        // Returns null whenever contentView_ is null, that is before onCreateView or after
        // onDestroyView, so callers must check for null.
        return ((T)(((contentView_ == null)?null:contentView_.findViewById(id))));
    }

    private void injectFragmentArguments_() {
        Bundle args = this.getArguments();
        // With no Bundle, or with the key absent, target keeps whatever value the field already
        // held; for example a fragment built without calling target never has the field touched
        // here.
        if (args!= null) {
            if (args.containsKey(TARGET_ARG)) {
                target = args.getString(TARGET_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, OnboardingFragment> 
    {


        /**
         * Stores the string under TARGET_ARG; calling it twice keeps only the last value, since
         * the Bundle key is overwritten.
         */
        public FragmentBuilder_ target(String target) {
            args.putString(TARGET_ARG, target);
            return this;
        }

        @Override
        public OnboardingFragment build() {
            OnboardingFragment_ fragment_ = new OnboardingFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
