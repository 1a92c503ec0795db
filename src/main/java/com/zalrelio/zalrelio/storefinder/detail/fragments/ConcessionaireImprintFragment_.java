/*
 * Extends ConcessionaireImprintFragment so it receives its imprint through the arguments bundle
 * and tells listeners when its view exists. FragmentBuilder_ serializes the imprint under
 * CONCESSIONAIRE_IMPRINT_ARG. onCreate copies that value into concessionaireImprint before the
 * superclass onCreate runs. The root returned by onCreateView is kept between creation and
 * destruction of the view, so internalFindViewById only finds views while the view is alive.
 */
package com.zalrelio.zalrelio.storefinder.detail.fragments;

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

public final class ConcessionaireImprintFragment_
    extends ConcessionaireImprintFragment
    implements BeanHolder, HasViews
{

    /**
     * The builder writes under this constant, while the injection reads the same text as a
     * literal, so both must change together.
     */
    public final static String CONCESSIONAIRE_IMPRINT_ARG = "concessionaireImprint";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    private void init_(Bundle savedInstanceState) {
        // Unlike the other fragments, this one injects nothing but its arguments.
        injectFragmentArguments_();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey("concessionaireImprint")) {
                // getSerializable returns Object, so any other type stored under this key throws
                // ClassCastException here, during onCreate.
                concessionaireImprint = ((ConcessionaireImprintWrapper) args_.getSerializable("concessionaireImprint"));
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T > T getBean(Class<T> beanClass) {
        // Yields null when nothing was stored for beanClass.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T extends View > T internalFindViewById(int id) {
        // Outside the span from onCreateView to onDestroyView this returns null rather than
        // throwing.
        if (contentView_ == null) {
            return null;
        }
        return ((T)contentView_.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored only after super.onCreate, so registrations made
        // during superclass setup target this fragment's notifier.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy while the fragment instance itself may stay alive.
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public<T > void putBean(Class<T> beanClass, T bean) {
        // A second put for the same class replaces the earlier bean.
        beans_.put(beanClass, bean);
    }

    public static ConcessionaireImprintFragment_ .FragmentBuilder_ builder() {
        return new ConcessionaireImprintFragment_ .FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ConcessionaireImprintFragment>
    {


        @Override
        public ConcessionaireImprintFragment build() {
            ConcessionaireImprintFragment_ fragment_ = new ConcessionaireImprintFragment_();
            // The fragment reads these arguments only in onCreate, so they must be set before the
            // fragment is added.
            fragment_.setArguments(args);
            return fragment_;
        }

        public ConcessionaireImprintFragment_ .FragmentBuilder_ concessionaireImprint(ConcessionaireImprintWrapper concessionaireImprint) {
            args.putSerializable(CONCESSIONAIRE_IMPRINT_ARG, concessionaireImprint);
            return this;
        }

    }

}
