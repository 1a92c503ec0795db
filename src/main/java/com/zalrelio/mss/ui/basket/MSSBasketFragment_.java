/*
 * Extends MSSBasketFragment so that its dependencies and arguments are wired before the base
 * class's onCreate runs, and setup is called once the view exists. onCreate installs this
 * fragment's own notifier, and init_ injects the toolbar argument and helpers and registers the
 * fragment as a listener; the old notifier is then restored. onViewCreated fires that notifier,
 * which calls setup. contentView_ holds the view only between onCreateView and onDestroyView.
 * FragmentBuilder_ creates instances carrying the toolbar flag in their arguments.
 */
package com.zalrelio.mss.ui.basket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.common.featureflags.FeaturesManager_;
import com.zalrelio.mss.facade.MSSFacade_;
import com.zalrelio.mss.networking.MSSRepository_;
import com.zalrelio.mss.ui.helper.MSSDisplayErrorHelper_;
import com.zalrelio.mss.ui.helper.analytics.MSSAnalyticsHelper_;
import com.zalrelio.mss.ui.helper.dialog.MSSDialogHelper_;
import com.zalrelio.mss.ui.scanning.crates.MSSCrateManager_;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.business.analytics.annotation.AnalyticsDelayed;
import zalrelio.com.business.analytics.annotation.AnalyticsPage;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AnalyticsPage(pageName="{state}",featureType="Mobile Self Scanning",pageType="MSS Product Scan") @AnalyticsDelayed(delayed=true)public final class MSSBasketFragment_
    extends MSSBasketFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public static final String IS_TOOLBAR_VISIBLE_ARG = "is_toolbar_visible";
    /**
     * Owned by this fragment so that view-change callbacks reach only the listeners registered
     * during its own onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Beans are keyed by class, so putting a second bean of the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Outside the onCreateView to onDestroyView window contentView_ is null, so lookups return
        // null instead of throwing.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        setup();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener in init_ land on onViewChangedNotifier_.
        // init_ runs before super.onCreate so the base class already sees its injected fields and
        // arguments.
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
        // Cleared after the base teardown so view lookups made before the next onCreateView return
        // null.
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notification comes after super.onViewCreated, so the base class's view setup
        // finishes before setup is called through onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
        // The adapter, dialog, crate, error and analytics helpers receive this fragment as their
        // root. mssRepository is the process-wide instance from MSSRepository_.
        mssBasketAdapter = MSSBasketAdapter_.getInstance_(getActivity(), this);
        mssRepository = MSSRepository_.getInstance_(getActivity());
        mssDialogHelper = MSSDialogHelper_.getInstance_(getActivity(), this);
        viewManager = ViewManager_.getInstance_(getActivity());
        mssCrateManager = MSSCrateManager_.getInstance_(getActivity(), this);
        mssDisplayErrorHelper = MSSDisplayErrorHelper_.getInstance_(getActivity(), this);
        mssFacade = MSSFacade_.getInstance_(getActivity());
        mssAnalyticsHelper = MSSAnalyticsHelper_.getInstance_(getActivity(), this);
        featuresManager = FeaturesManager_.getInstance_(getActivity());
        // Registration goes to whichever notifier is current; onCreate has just set that to
        // onViewChangedNotifier_. Calling init_ from anywhere else would register with a different
        // notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // When the key is absent, isToolbarVisible keeps the base class's value rather than
            // becoming false.
            if (args_.containsKey(IS_TOOLBAR_VISIBLE_ARG)) {
                isToolbarVisible = args_.getBoolean(IS_TOOLBAR_VISIBLE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MSSBasketFragment>
    {


        @Override
        public MSSBasketFragment build() {
            // build always creates MSSBasketFragment_, even though the declared type is
            // MSSBasketFragment. This way the wiring in onCreate runs for fragments made by the
            // builder.
            MSSBasketFragment_ fragment_ = new MSSBasketFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ isToolbarVisible(boolean isToolbarVisible) {
            // Stored under the key injectFragmentArguments_ reads. For example,
            // isToolbarVisible(false).build() gives a fragment whose isToolbarVisible becomes
            // false during onCreate.
            args.putBoolean(IS_TOOLBAR_VISIBLE_ARG, isToolbarVisible);
            return this;
        }

    }

}
