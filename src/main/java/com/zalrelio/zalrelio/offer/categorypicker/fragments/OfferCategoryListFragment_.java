/*
 * Subclass of OfferCategoryListFragment that wires its dependencies and view lookups around the
 * normal fragment lifecycle. During onCreate it installs its own OnViewChangedNotifier, so
 * anything registered while init_ runs is attached to this fragment, then restores the previous
 * notifier. init_ fills the inherited viewManager before super.onCreate runs. The view returned by
 * the superclass is kept in contentView_ and serves internalFindViewById until onDestroyView
 * clears it. FragmentBuilder_ is the way to create an instance with arguments.
 */
package com.zalrelio.zalrelio.offer.categorypicker.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.business.analytics.annotation.AnalyticsPage;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AnalyticsPage(pageName = "", featureType = "Offers", pageType = "Categories Overview")
public final class OfferCategoryListFragment_
        extends OfferCategoryListFragment
        implements HasViews , BeanHolder
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was active; keeping it lets the last line put
        // it back, so other components created later do not register on this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so viewManager is already set when the superclass's own
        // onCreate code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No layout is inflated here as a fallback, so the content view is whatever the superclass
        // returns, possibly null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState)
        ;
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
        // Fires listeners registered during init_ now that contentView_ holds the view they look
        // up.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static OfferCategoryListFragment_.FragmentBuilder_ builder() {
        return new OfferCategoryListFragment_.FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        viewManager = ViewManager_.getInstance_(getActivity());
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before onCreateView and after onDestroyView, so lookups outside that window give
        // null rather than throwing.
        View view = contentView_;
        if (view == null) {
            return (null);
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<OfferCategoryListFragment_.FragmentBuilder_, OfferCategoryListFragment>
    {


        @Override
        public OfferCategoryListFragment build() {
            OfferCategoryListFragment_ fragment_ = new OfferCategoryListFragment_();
            // args is filled by the builder's setters; attaching it as arguments lets the fragment
            // read them again after being recreated.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
