/*
 * Rebuilds a ConcessionaireWebViewFragment with its service link and a loading-animation object,
 * and keeps hold of its content view. builder() puts the link string into a bundle that build()
 * attaches to a new instance. Before the superclass onCreate runs, onCreate copies the link into
 * serviceLink and fills kLLoadingAnimation. The view from onCreateView is held until
 * onDestroyView, and onViewCreated tells listeners that views are ready.
 */
package com.zalrelio.zalrelio.concessionaire.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.uicore.loading.KLLoadingAnimation_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConcessionaireWebViewFragment_ extends ConcessionaireWebViewFragment implements HasViews, BeanHolder {

    public static final String SERVICE_LINK_ARG = "serviceLink";

    private View contentView_;

    /**
     * This notifier is the current one only during onCreate, and it fires from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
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
    public <T extends View> T internalFindViewById(int id) {
        // The view is null outside the span between onCreateView and onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The displaced notifier is restored after super.onCreate, so the swap stays within this
        // call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // serviceLink and kLLoadingAnimation are set before super.onCreate, so the superclass can
        // use both.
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
        contentView_ = null;
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
        // This takes the instance from KLLoadingAnimation_.getInstance_ for the host activity,
        // which is attached by the time onCreate runs.
        kLLoadingAnimation = KLLoadingAnimation_.getInstance_(getActivity());
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Without arguments or the key, serviceLink keeps its current value.
        if (args_ != null) {
            if (args_.containsKey(SERVICE_LINK_ARG)) {
                serviceLink = args_.getString(SERVICE_LINK_ARG);
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ConcessionaireWebViewFragment> {

        @Override
        public ConcessionaireWebViewFragment build() {
            ConcessionaireWebViewFragment_ fragment_ = new ConcessionaireWebViewFragment_();
            // The bundle filled by serviceLink() becomes the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ serviceLink(String serviceLink) {
            // This is stored under SERVICE_LINK_ARG, the key injectFragmentArguments_ reads with
            // getString.
            args.putString(SERVICE_LINK_ARG, serviceLink);
            return this;
        }

    }

}
