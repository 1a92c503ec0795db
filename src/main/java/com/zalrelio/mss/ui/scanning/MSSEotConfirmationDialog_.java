/*
 * Extends MSSEotConfirmationDialog and, during onCreate, fills its analytics controller and view
 * manager for the host activity before super.onCreate runs. Unlike the fragments that also
 * implement OnViewChangedListener, this class registers no listener of its own with its notifier.
 * It keeps the inflated content view for internalFindViewById and clears it when the view is
 * destroyed. builder() produces this subclass with the builder's arguments.
 */
package com.zalrelio.mss.ui.scanning;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.business.analytics.AnalyticsEventControllerProvider;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MSSEotConfirmationDialog_
    extends MSSEotConfirmationDialog
    implements BeanHolder, HasViews
{

    /**
     * Current only around init_ and super.onCreate; any listener registered during that window is
     * notified from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView;

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * savedInstanceState is not read; both fields are set before super.onCreate, so the parent can
     * use them from its first callback.
     */
    private void init_(Bundle savedInstanceState) {
        analyticsEventController = AnalyticsEventControllerProvider.getAnalyticsEventController(getActivity());
        viewManager = ViewManager_.getInstance_(getActivity());
    }

    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @SuppressWarnings("unchecked")
    public<T extends View >T internalFindViewById(int id) {
        // No view exists before onCreateView or after onDestroyView, so lookups then return null.
        if (contentView == null) {
            return null;
        }
        return ((T) contentView.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
        contentView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MSSEotConfirmationDialog>
    {


        @Override
        public MSSEotConfirmationDialog build() {
            MSSEotConfirmationDialog_ fragment_ = new MSSEotConfirmationDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
