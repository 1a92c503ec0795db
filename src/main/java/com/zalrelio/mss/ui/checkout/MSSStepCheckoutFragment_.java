/*
 * Wires the step checkout fragment at runtime. onCreate injects a facade, a view manager and a
 * view model, each looked up with the hosting activity, before the parent's onCreate runs. The
 * view model comes from a process-wide singleton, so every instance of this fragment shares one
 * view model. The inflated root is kept between onCreateView and onDestroyView for
 * internalFindViewById. onViewCreated notifies listeners registered on this instance's notifier.
 * The nested builder creates instances carrying its argument bundle.
 */
package com.zalrelio.mss.ui.checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.mss.facade.MSSFacade_;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MSSStepCheckoutFragment_
    extends MSSStepCheckoutFragment
    implements HasViews, BeanHolder
{

    /**
     * Collects listeners registered while it is the current notifier, which happens only during
     * onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        // Returns null before the view is created and after it is destroyed, because searches use
        // only the stored root.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public <T_ extends Object> T_ getBean(Class<T_> clazz) {
        // Returns null for a class never passed to putBean; storing twice for one class keeps only
        // the newer bean.
        return ((T_) beans_.get(clazz));
    }

    @Override
    public <T_ extends Object> void putBean(Class<T_> clazz, T_ bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Scopes this notifier to injection and the parent's onCreate, then restores the previous
        // one so that unrelated components do not register here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection precedes super.onCreate so the three fields are set before parent code can use
        // them.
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
        // Dropping the reference makes internalFindViewById return null once the view is gone.
        contentView_ = null;
    }

    public static MSSStepCheckoutFragment_.FragmentBuilder_ builder() {
        return new MSSStepCheckoutFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies only after the parent has handled the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
        mssFacade = MSSFacade_.getInstance_(getActivity());
        viewManager = ViewManager_.getInstance_(getActivity());
        // The view model's getInstance_ clears the current notifier while it first builds, so its
        // setup never registers on this fragment's notifier.
        viewModel = MSSStepCheckoutViewModel_.getInstance_(getActivity());
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MSSStepCheckoutFragment_.FragmentBuilder_, MSSStepCheckoutFragment>
    {


        @Override
        public MSSStepCheckoutFragment build() {
            MSSStepCheckoutFragment_ fragment_ = new MSSStepCheckoutFragment_();
            // Arguments come from the builder's bundle and are kept by the fragment across
            // recreation.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
