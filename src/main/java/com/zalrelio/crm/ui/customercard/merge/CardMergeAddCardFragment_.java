/*
 * Subclass of CardMergeAddCardFragment that fills its collaborators and the isXtraEnabled argument
 * during onCreate, then calls init() once its view exists. onCreate makes this fragment's notifier
 * current, and init_ reads arguments, looks up its services and registers the fragment as a
 * listener on that notifier; the previous notifier comes back after super.onCreate. onViewCreated
 * then fires the notifier, which calls onViewChanged and so init(), by which time contentView_
 * holds the view used by internalFindViewById. FragmentBuilder_ writes the same argument key that
 * injectFragmentArguments_ reads.
 */
package com.zalrelio.crm.ui.customercard.merge;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager_;
import com.zalrelio.crm.infrastructure.ui.LoadingObserver_;
import com.zalrelio.uicore.snackbar.KSnackbarManager_;
import com.zalrelio.uicore.util.ImageLoader_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.analytics.analytics.AnalyticsEventController_;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CardMergeAddCardFragment_ extends CardMergeAddCardFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public final static String IS_XTRA_ENABLED_ARG = "isXtraEnabled";
    /**
     * Null before onCreateView and again after onDestroyView; view lookups depend on it.
     */
    private View contentView_;

    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public static CardMergeAddCardFragment_.FragmentBuilder_ builder() {
        return new CardMergeAddCardFragment_.FragmentBuilder_();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the inflated view so internalFindViewById can search it and not the activity.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notifier fires only after super.onViewCreated, so init() sees a created view
        // hierarchy.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
        // init_ runs from onCreate, so getActivity() supplies the context for every lookup here.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        loadingObserver = LoadingObserver_.getInstance_(getActivity(), this);
        kSnackbarManager = KSnackbarManager_.getInstance_(getActivity());
        loyaltyInformationManager = LoyaltyInformationManager_.getInstance_(getActivity());
        imageLoader = ImageLoader_.getInstance_(getActivity(), this);
        analyticsEventController = AnalyticsEventController_.getInstance_(getActivity());
        // This registers on onViewChangedNotifier_ only because onCreate swapped it in first;
        // calling init_ outside that window would attach elsewhere and init() would never run.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    private void injectFragmentArguments_() {
        Bundle args_ = this.getArguments();
        if (args_!= null) {
            if (args_.containsKey(IS_XTRA_ENABLED_ARG)) {
                // A missing bundle or key skips the setter, so the field keeps its default.
                setXtraEnabled(args_.getBoolean(IS_XTRA_ENABLED_ARG));
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before the view is created or after it is destroyed.
        return (T) (contentView_ == null ? null : contentView_.findViewById(id));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference stops lookups from reaching a destroyed view and releases its
        // hierarchy.
        contentView_ = null;
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        init();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<CardMergeAddCardFragment_.FragmentBuilder_, CardMergeAddCardFragment> {

        @Override
        public CardMergeAddCardFragment build() {
            CardMergeAddCardFragment_ fragment_ = new CardMergeAddCardFragment_();
            // The builder's args bundle becomes the fragment's arguments, which
            // injectFragmentArguments_ later reads.
            fragment_.setArguments(args);
            return fragment_;
        }

        public CardMergeAddCardFragment_.FragmentBuilder_ isXtraEnabled(boolean isXtraEnabled) {
            args.putBoolean(IS_XTRA_ENABLED_ARG, isXtraEnabled);
            return this;
        }
    }

}
