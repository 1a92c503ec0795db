/*
 * Fragment form of the SCA step, built with a request URL argument. It gets the view manager,
 * facade, payment-status view model and user-profile view model using its host activity as
 * context. builder().requestUrl(url).build() stores the URL under REQUEST_URL_ARG. onCreate
 * injects the URL and the dependencies before the parent's onCreate runs, and the view lifecycle
 * overrides track the content view and notify listeners once it is created.
 */
package com.zalrelio.mpay.ui.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.mpay.facade.MPayFacade_;
import com.zalrelio.mpay.ui.model.MPayPaymentStatusViewModel_;
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel_;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MPaySCAFragment_
    extends MPaySCAFragment
    implements BeanHolder, HasViews
{

    /**
     * Argument key written by FragmentBuilder_.requestUrl and read by injectFragmentArguments_. It
     * is the same string as the activity's extra key.
     */
    public final static String REQUEST_URL_ARG = "requestUrl";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    public static MPaySCAFragment_.FragmentBuilder_ builder() {
        return new MPaySCAFragment_.FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
        // getActivity() is read here from onCreate, after the fragment has been attached. Each
        // dependency is obtained with that activity as its context, and the arguments are read
        // first.
        this.viewManager = ViewManager_.getInstance_(getActivity());
        this.mPayFacade = MPayFacade_.getInstance_(getActivity());
        this.viewModel = MPayPaymentStatusViewModel_.getInstance_(getActivity());
        this.userProfileViewModel = MPayUserProfileViewModel_.getInstance_(getActivity());
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Without an argument bundle or the key, requestUrl keeps its prior value.
        // builder().requestUrl(null) still stores the key, so the field then becomes null.
        if (args_ != null) {
            if (args_.containsKey(REQUEST_URL_ARG)) {
                requestUrl = args_.getString(REQUEST_URL_ARG);
            }
        }
    }

    @SuppressWarnings({
        "unchecked"
    })
    public <T>T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @SuppressWarnings({
        "unchecked"
    })
    public <T extends View> T internalFindViewById(int id) {
        // The content view is null before onCreateView and after onDestroyView, so lookups made
        // then return null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so listeners registered during init and the parent's
        // onCreate attach here, then puts the previous one back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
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
        // Clearing the reference keeps the fragment from holding the destroyed view hierarchy and
        // makes later internalFindViewById calls return null.
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notification comes after the parent's onViewCreated, so listeners work on a fully
        // created view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MPaySCAFragment_.FragmentBuilder_, MPaySCAFragment>
    {


        @Override
        public MPaySCAFragment build() {
            MPaySCAFragment_ fragment_ = new MPaySCAFragment_();
            // args holds whatever the requestUrl calls stored, so those calls must come before
            // build() to reach the new fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

        public MPaySCAFragment_.FragmentBuilder_ requestUrl(String requestUrl) {
            args.putString(REQUEST_URL_ARG, requestUrl);
            return this;
        }

    }

}
