/*
 * Subclasses MPayIncreaseAttentionDialog to fill its injected fields and to track its view.
 * builder() returns a FragmentBuilder_ whose build() creates this subclass with the collected
 * arguments. onCreate installs this fragment's OnViewChangedNotifier, sets viewManager,
 * mPayNavigator and mPayPersistenceManager from the host activity, and then restores the previous
 * notifier. onCreateView keeps the returned view in contentView_ so internalFindViewById can
 * search it until onDestroyView clears it. onViewCreated then tells registered listeners that the
 * views exist.
 */
package com.zalrelio.mpay.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.mpay.data.MPayPersistenceManager_;
import com.zalrelio.mpay.ui.navigation.MPayNavigatorImpl_;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MPayIncreaseAttentionDialog_
    extends MPayIncreaseAttentionDialog
    implements BeanHolder, HasViews {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Holds one bean per class key. Putting a class that is already present replaces the old
     * entry, and getBean returns null for a class never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @SuppressWarnings({"AccessStaticViaInstance","restriction","UnnecessaryLocalVariable"})
    @Override
    public void onCreate(Bundle bundle) {
        // Swapping the notifier before init_ and super.onCreate sends any view-change listener
        // registered during them to this fragment's notifier. The old notifier is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        this.viewManager = ViewManager_.getInstance_(getActivity());
        this.mPayNavigator = MPayNavigatorImpl_.getInstance_(getActivity(), this);
        this.mPayPersistenceManager = MPayPersistenceManager_.getInstance_(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        contentView_ = view;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, when no view is held.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MPayIncreaseAttentionDialog> {


        @Override
        public MPayIncreaseAttentionDialog build() {
            MPayIncreaseAttentionDialog_ fragment_ = new MPayIncreaseAttentionDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
