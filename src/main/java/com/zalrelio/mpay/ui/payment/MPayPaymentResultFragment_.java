/*
 * Payment result fragment whose boolean result is passed as a fragment argument.
 * builder().result(x).build() stores x under RESULT_ARG and attaches the bundle. onCreate then
 * copies it into result before the parent's onCreate runs. The view lifecycle overrides track the
 * content view, so views can be looked up and listeners told once the view exists.
 */
package com.zalrelio.mpay.ui.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MPayPaymentResultFragment_
    extends MPayPaymentResultFragment
    implements BeanHolder, HasViews
{

    /**
     * Bundle key used by both the builder and injectFragmentArguments_, so the value written is
     * the one read back.
     */
    public final static String RESULT_ARG = "Payment_result";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    public static MPayPaymentResultFragment_.FragmentBuilder_ builder() {
        return new MPayPaymentResultFragment_.FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
    }

    /**
     * For example, builder().result(true) leads to result becoming true here. With no argument
     * bundle or no key, result keeps whatever value it already had.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(RESULT_ARG)) {
                result = args_.getBoolean(RESULT_ARG);
            }
        }
    }

    @SuppressWarnings({
        "unchecked"
    })
    public <T>T getBean(Class<T> beanClass) {
        // Returns null when no bean has been put for that class.
        return ((T) beans_.get(beanClass));
    }

    @SuppressWarnings({
        "unchecked"
    })
    public <T extends View> T internalFindViewById(int id) {
        // The content view is null before onCreateView and after onDestroyView, so lookups outside
        // that window return null instead of touching a stale view.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier while init and the parent's onCreate run, so
        // view-change listeners registered then attach here. It then restores the previous
        // notifier, so other components that swap it are unaffected.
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
        // Dropping the reference once the view is destroyed keeps the fragment from holding the
        // old view hierarchy while the fragment itself lives on.
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are notified only after the parent has finished onViewCreated, so they see the
        // view fully set up.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MPayPaymentResultFragment_.FragmentBuilder_, MPayPaymentResultFragment>
    {


        @Override
        public MPayPaymentResultFragment build() {
            MPayPaymentResultFragment_ fragment_ = new MPayPaymentResultFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public MPayPaymentResultFragment_.FragmentBuilder_ result(boolean result) {
            args.putBoolean(RESULT_ARG, result);
            return this;
        }

    }

}
