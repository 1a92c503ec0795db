/*
 * Subclass of MSSTermsAndConditionsFragment that assigns its collaborators in onCreate and also
 * listens to its own view notifier so that init runs once the view exists. In init_, which runs
 * while this fragment's notifier is the current one, registerOnViewChangedListener attaches the
 * fragment to that notifier; onViewCreated later fires it, which calls onViewChanged and then
 * init. The order is therefore field setup in onCreate, the root view stored in onCreateView, the
 * parent's onViewCreated, then init with views reachable through internalFindViewById.
 */
package com.zalrelio.mss.ui.entry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.mss.facade.MSSFacade_;
import com.zalrelio.mss.ui.helper.dialog.MSSDialogHelper_;
import com.zalrelio.mss.ui.navigation.MSSEntryNavigationHelper_;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.business.analytics.AnalyticsEventControllerProvider;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MSSTermsAndConditionsFragment_
    extends MSSTermsAndConditionsFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the previous notifier so it can be put back after setup.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        // The manager receives the activity and this fragment; MSSTermsAndConditionsManager_
        // builds a new instance on every call, so each fragment creation gets its own manager.
        mssTermsAndConditionsManager = MSSTermsAndConditionsManager_.getInstance_(getActivity(), this);
        analyticsEventController = AnalyticsEventControllerProvider.getInstance(getActivity());
        mssEntryNavigationHelper = MSSEntryNavigationHelper_.getInstance_(getActivity());
        mssDialogHelper = MSSDialogHelper_.getInstance_(getActivity(), this);
        mssFacade = MSSFacade_.getInstance_(getActivity());
        viewManager = ViewManager_.getInstance_(getActivity());
        // Must stay inside the notifier swap in onCreate; registered after the previous notifier
        // is restored, the listener would attach to that one and init would not run from this
        // fragment's onViewCreated.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Afterwards internalFindViewById returns null until a new view is created.
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, so init runs each time a view is created, including when the
        // view is recreated on the same instance.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MSSTermsAndConditionsFragment_.FragmentBuilder_ builder() {
        return new MSSTermsAndConditionsFragment_.FragmentBuilder_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MSSTermsAndConditionsFragment_.FragmentBuilder_, MSSTermsAndConditionsFragment>
    {


        @Override
        public MSSTermsAndConditionsFragment build() {
            // Creates the subclass so the listener registration and field setup in onCreate take
            // effect.
            MSSTermsAndConditionsFragment_ fragment_ = new MSSTermsAndConditionsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
