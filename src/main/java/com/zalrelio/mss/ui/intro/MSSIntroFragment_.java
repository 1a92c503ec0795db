/*
 * Extends MSSIntroFragment with dependency wiring and view lookup. In onCreate, init_ runs before
 * super.onCreate and fills the view manager, persistence, entry navigation, facade and analytics
 * fields from their factories for the host activity. It also registers the fragment with a
 * notifier that is current only during that call. After the view exists, onViewCreated fires the
 * notifier, which calls back onViewChanged and then the parent's init(), so init() can rely on
 * both the fields and the view. builder() returns a builder that makes this subclass with the
 * given arguments.
 */
package com.zalrelio.mss.ui.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.mss.data.MSSPersistenceManager_;
import com.zalrelio.mss.facade.MSSFacade_;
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

public final class MSSIntroFragment_
    extends MSSIntroFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Owned by this fragment; onCreate makes it the current notifier so the registration in init_
     * attaches here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Class-keyed store behind putBean and getBean; getBean returns null for a class that was
     * never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView;

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        viewManager = ViewManager_.getInstance_(getActivity());
        mssPersistenceManager = MSSPersistenceManager_.getInstance_(getActivity());
        mssEntryNavigationHelper = MSSEntryNavigationHelper_.getInstance_(getActivity());
        mssFacade = MSSFacade_.getInstance_(getActivity());
        analyticsEventController = AnalyticsEventControllerProvider.getAnalyticsEventController(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @SuppressWarnings("unchecked")
    public<T extends View >T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view, so lookups return null
        // instead of throwing.
        if (contentView == null) {
            return null;
        }
        return ((T) contentView.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier for init_ and super.onCreate, then puts the previous
        // one back so registrations made later go where they did before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference keeps internalFindViewById from reaching into a view the fragment
        // no longer shows.
        contentView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so the parent's own view setup is done before onViewChanged triggers
        // init().
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void onViewChanged(HasViews hasViews) {
        init();
    }

    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MSSIntroFragment>
    {


        @Override
        public MSSIntroFragment build() {
            // Builds the subclass rather than MSSIntroFragment so the wiring above runs; args come
            // from the base builder.
            MSSIntroFragment_ fragment_ = new MSSIntroFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
