/*
 * Adds argument injection and view lookup to the onboarding fragment. builder() packs an
 * onboarding data object into the arguments bundle. onCreate makes this fragment's notifier
 * current, then copies that object back into mOnboardingData before the parent's onCreate runs.
 * The parent's onCreateView supplies the content view, which is kept for internalFindViewById.
 * onViewCreated then has the notifier call onViewChanged, which runs the parent's init(). Beans
 * put into the map are held by class.
 */
package com.zalrelio.crm.ui.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OnboardingViewFragment_
    extends OnboardingViewFragment
    implements HasViews, OnViewChangedListener, BeanHolder
{

    public final static String M_ONBOARDING_DATA_ARG = "mOnboardingData";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static OnboardingViewFragment_ .FragmentBuilder_ builder() {
        return new OnboardingViewFragment_ .FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
        // The registration lands on onViewChangedNotifier_, because onCreate makes that notifier
        // current before it calls init_; this is what later routes onViewCreated to onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return this.contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that internalFindViewById returns null between onDestroyView and the next
        // onCreateView, rather than searching a view that is no longer shown.
        this.contentView_ = null;
    }

    private void injectFragmentArguments_() {
        Bundle args_ = this.getArguments();
        if (args_!= null) {
            // A missing bundle or key leaves mOnboardingData as it was. A value stored under this
            // key must be an OnboardingData, or the cast throws.
            if (args_.containsKey("mOnboardingData")) {
                this.mOnboardingData = ((OnboardingData) args_.getSerializable("mOnboardingData"));
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (this.contentView_ == null) {
            return null;
        }
        return ((T) this.contentView_.findViewById(id));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        // Holds one bean per class, so a second put for the same class replaces the first.
        beans_.put(beanClass, bean);
    }

    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The earlier notifier is restored after super.onCreate, so listeners registered in
        // between belong only to this fragment's notifier.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated, so the parent's init() runs only once the content
        // view exists and can be searched.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, OnboardingViewFragment>
    {


        @Override
        public OnboardingViewFragment build() {
            OnboardingViewFragment_ fragment_ = new OnboardingViewFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mOnboardingData(OnboardingData mOnboardingData) {
            args.putSerializable("mOnboardingData", mOnboardingData);
            return this;
        }

    }

}
