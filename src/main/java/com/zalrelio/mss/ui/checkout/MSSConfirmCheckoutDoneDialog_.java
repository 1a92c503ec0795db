/*
 * Wires the checkout-done dialog at runtime. onCreate fills viewManager before the parent's
 * onCreate runs. onCreateView keeps the inflated root so that internalFindViewById can search it,
 * and onViewCreated then tells listeners on this instance's notifier that views exist. A
 * per-instance map acts as a class-keyed bean store. The nested builder creates instances that
 * carry the builder's argument bundle, so callers should obtain dialogs through builder() for this
 * wiring to apply.
 */
package com.zalrelio.mss.ui.checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MSSConfirmCheckoutDoneDialog_
    extends MSSConfirmCheckoutDoneDialog
    implements HasViews, BeanHolder
{

    /**
     * Receives listeners registered while it is installed as the current notifier, which happens
     * only during onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        // Lookups go only through the stored root, so this returns null before onCreateView and
        // after onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public <T_ extends Object> T_ getBean(Class<T_> clazz) {
        // Yields null for a class that was never stored; a later putBean for the same class
        // replaces the earlier bean.
        return ((T_) beans_.get(clazz));
    }

    @Override
    public <T_ extends Object> void putBean(Class<T_> clazz, T_ bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this instance's notifier for the span of init_ and the parent's onCreate, so
        // registrations made there attach to it; the previous one is restored so later
        // registrations elsewhere are not captured.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so viewManager is already set if the parent's onCreate reads
        // it.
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
        // Cleared so that lookups return null rather than searching a destroyed view hierarchy.
        contentView_ = null;
    }

    public static MSSConfirmCheckoutDoneDialog_.FragmentBuilder_ builder() {
        return new MSSConfirmCheckoutDoneDialog_.FragmentBuilder_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the parent's onViewCreated, so listeners see the view as the parent left it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
        viewManager = ViewManager_.getInstance_(getActivity());
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MSSConfirmCheckoutDoneDialog_.FragmentBuilder_, MSSConfirmCheckoutDoneDialog>
    {


        @Override
        public MSSConfirmCheckoutDoneDialog build() {
            MSSConfirmCheckoutDoneDialog_ fragment_ = new MSSConfirmCheckoutDoneDialog_();
            // The builder's args bundle becomes the fragment's arguments, so values set on the
            // builder survive fragment recreation.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
