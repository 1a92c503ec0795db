/*
 * Rebuilds a ConcessionaireImprintFragment from its arguments bundle and keeps hold of the view it
 * inflates. builder() puts the imprint wrapper into a bundle, and build() attaches that bundle to
 * a new instance. In onCreate, the wrapper is read back and passed to setConcessionaireImprint
 * before the superclass runs. The content view is held from onCreateView until onDestroyView, and
 * onViewCreated then tells listeners that views can be looked up.
 */
package com.zalrelio.zalrelio.concessionaire.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.common.model.store.ConcessionaireImprintWrapper;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConcessionaireImprintFragment_ extends ConcessionaireImprintFragment implements HasViews, BeanHolder {

    public static final String CONCESSIONAIRE_IMPRINT_ARG = "concessionaireImprint";

    private View contentView_;

    /**
     * This notifier is the current one only during onCreate, so listeners that register in that
     * window fire from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // This is an unchecked cast, and a class that was never put returns null.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The view is null before onCreateView and after onDestroyView, so lookups return null
        // then.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaced, which is restored after
        // super.onCreate so the swap lasts only for this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments are injected before super.onCreate, so the superclass already sees the
        // wrapper.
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
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // If the arguments or the key are missing, setConcessionaireImprint is not called and the
        // field keeps its current value.
        if (args_ != null) {
            if (args_.containsKey(CONCESSIONAIRE_IMPRINT_ARG)) {
                setConcessionaireImprint((ConcessionaireImprintWrapper) args_.getSerializable(CONCESSIONAIRE_IMPRINT_ARG));
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ConcessionaireImprintFragment> {

        @Override
        public ConcessionaireImprintFragment build() {
            ConcessionaireImprintFragment_ fragment_ = new ConcessionaireImprintFragment_();
            // The bundle filled by concessionaireImprint() becomes the fragment's arguments and is
            // read back in onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ concessionaireImprint(ConcessionaireImprintWrapper concessionaireImprint) {
            // This is the same key that injectFragmentArguments_ reads and casts back to
            // ConcessionaireImprintWrapper.
            args.putSerializable(CONCESSIONAIRE_IMPRINT_ARG, concessionaireImprint);
            return this;
        }

    }

}
