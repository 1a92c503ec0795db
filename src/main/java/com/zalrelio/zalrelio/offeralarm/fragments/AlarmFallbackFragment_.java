/*
 * Creates the fallback login fragment and connects it to AndroidAnnotations' view notifications.
 * onCreate installs this fragment's notifier, registers the fragment as a listener and sets the
 * login helper, then restores the previous notifier. Later, onViewCreated fires that notifier,
 * which calls onViewChanged to attach the login click. internalFindViewById reads the view cached
 * in onCreateView and cleared in onDestroyView, and the builder returns this subclass with the
 * caller's arguments.
 */
package com.zalrelio.zalrelio.offeralarm.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.login.LoginHelper_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates the offer alarm's login screen, sets its login helper and wires the login
 * button.
 */
public final class AlarmFallbackFragment_ extends AlarmFallbackFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this fragment's notifier makes the registration inside init_ go to it rather
        // than to the current one; the old notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mLoginHelper = LoginHelper_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // A view returned by the superclass takes precedence; the bundled layout is inflated only
        // when that is null, and it is not attached to the container because the fragment manager
        // adds it.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.alarm_fallback_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cached view makes internalFindViewById return null until the next
        // onCreateView.
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before the view exists or after it is destroyed, so lookups in that window find
        // nothing.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View login = hasViews.internalFindViewById(R.id.btn_login);
        // A layout without the login button is tolerated; no click listener is set then.
        if (login != null) {
            login.setOnClickListener(view -> loginClicked());
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never stored with putBean.
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, AlarmFallbackFragment> {

        @Override
        public AlarmFallbackFragment build() {
            AlarmFallbackFragment_ fragment_ = new AlarmFallbackFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
