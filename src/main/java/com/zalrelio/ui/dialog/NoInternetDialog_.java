/*
 * Extends NoInternetDialog so that its request key and ViewManager_ are set before the superclass
 * onCreate runs, and keeps the inflated root view so views can be looked up by id. A caller gets
 * an instance from builder(), which stores the key under "requestKey" in the arguments bundle.
 * onCreate then reads that key back into setRequestKey. onCreate also installs this fragment's own
 * view-change notifier while setup runs, and onViewCreated fires it once the view exists. beans_
 * holds one instance per Class key for the BeanHolder contract.
 */
package com.zalrelio.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.ui.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NoInternetDialog_
    extends NoInternetDialog
    implements BeanHolder, HasViews
{
    public final static String REQUEST_KEY_ARG = "requestKey";
    /**
     * Listeners registered while this notifier is installed during onCreate are told in
     * onViewCreated that views can now be found.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;

    @SuppressWarnings("unused")
    public static NoInternetDialog_.FragmentBuilder_ builder() {
        return new NoInternetDialog_.FragmentBuilder_();
    }

    /**
     * Called before super.onCreate, so the superclass's creation code already sees the request key
     * and viewManager.
     */
    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
        viewManager = ViewManager_.getInstance_(getActivity());
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Setup registrations go to this fragment's notifier, and the caller's notifier is put
        // back afterwards.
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
        // Once cleared, internalFindViewById returns null instead of searching a view hierarchy
        // that is gone.
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T instance) {
        beans_.put(clazz, instance);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // This is an unchecked cast, and it gives null when nothing was stored under that exact
        // Class key.
        return ((T) beans_.get(clazz));
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView this yields null for any id.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // With no arguments or no key, setRequestKey is never called and the superclass keeps its
        // own value.
        if (args!= null) {
            if (args.containsKey(REQUEST_KEY_ARG)) {
                setRequestKey(args.getString(REQUEST_KEY_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<NoInternetDialog_.FragmentBuilder_, NoInternetDialog>
    {

        @Override
        public NoInternetDialog build() {
            NoInternetDialog_ fragment_ = new NoInternetDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public NoInternetDialog_.FragmentBuilder_ requestKey(String requestKey) {
            // The literal matches REQUEST_KEY_ARG, which is the key injectFragmentArguments_ reads
            // back.
            args.putString("requestKey", requestKey);
            return this;
        }

    }

}
