/*
 * Builds SettingsLoyaltyCustomerFragment with its isXtraEnabled argument, three helpers and a
 * restored pageIndex, all set in onCreate before the superclass's onCreate runs. Once the view
 * exists, onViewCreated fires the fragment's own notifier, which calls back onViewChanged and so
 * init(). pageIndex travels through saved state under one key that onSaveInstanceState writes and
 * restoreSavedInstanceState_ reads. isXtraEnabled travels through the argument bundle that the
 * builder fills.
 */
package com.zalrelio.crm.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;
import com.zalrelio.uicore.loading.KLLoadingAnimation_;
import com.zalrelio.uicore.snackbar.KSnackbarManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Reads isXtraEnabled from the arguments, keeps pageIndex across state saves, gets the helpers and
 * runs init() once the view exists.
 */
public final class SettingsLoyaltyCustomerFragment_
    extends SettingsLoyaltyCustomerFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * Shared by the builder's putBoolean and injectFragmentArguments_'s getBoolean.
     */
    public final static String IS_XTRA_ENABLED_ARG = "isXtraEnabled";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static SettingsLoyaltyCustomerFragment_ .FragmentBuilder_ builder() {
        return new SettingsLoyaltyCustomerFragment_ .FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        // This registration is what routes notifyViewChanged in onViewCreated to onViewChanged and
        // init().
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        loadingAnimation = KLLoadingAnimation_.getInstance_(getActivity());
        settingsPersister = SettingsPersister_.getInstance_(getActivity());
        snackbarManager = KSnackbarManager_.getInstance_(getActivity());
        // Runs last in init_ but still before super.onCreate, so a restored pageIndex is in place
        // when the superclass's onCreate runs.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return this.contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    private void injectFragmentArguments_() {
        Bundle args_ = this.getArguments();
        if (args_!= null) {
            // Without arguments or without the key, isXtraEnabled keeps its previous value rather
            // than being set to false.
            if (args_.containsKey(IS_XTRA_ENABLED_ARG)) {
                this.isXtraEnabled = args_.getBoolean(IS_XTRA_ENABLED_ARG);
            }
        }
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // A first creation has no saved state, so pageIndex keeps its initial value.
        if (savedInstanceState == null) {
            return ;
        }
        // Bundle.getInt gives 0 when the key is absent, so a saved state without pageIndex resets
        // it to 0.
        this.pageIndex = savedInstanceState.getInt("pageIndex");
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must follow super.onViewCreated so init() sees a fully created view. It fires on every
        // view creation, for example again when the view is rebuilt after onDestroyView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        init();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in restoreSavedInstanceState_; for example, a pageIndex
        // of 2 saved here comes back as 2 on recreation.
        outState.putInt("pageIndex", this.pageIndex);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<SettingsLoyaltyCustomerFragment_ .FragmentBuilder_, SettingsLoyaltyCustomerFragment> {


        @Override
        public SettingsLoyaltyCustomerFragment build() {
            SettingsLoyaltyCustomerFragment_ fragment_ = new SettingsLoyaltyCustomerFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public SettingsLoyaltyCustomerFragment_ .FragmentBuilder_ isXtraEnabled(boolean isXtraEnabled) {
            args.putBoolean(IS_XTRA_ENABLED_ARG, isXtraEnabled);
            return this;
        }
    }

}
