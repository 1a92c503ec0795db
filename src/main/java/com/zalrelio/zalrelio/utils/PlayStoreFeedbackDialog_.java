/*
 * Adds view binding and settings injection to the Play Store feedback dialog. onCreate makes this
 * dialog's notifier current, registers the dialog as listener and fetches the settings manager
 * before the superclass onCreate, then restores the prior notifier. onCreateView keeps the
 * superclass view and otherwise inflates the dialog layout; onViewCreated fires the notifier, so
 * onViewChanged assigns the button and checkbox fields and then calls init() to attach the click
 * listeners. onDestroyView clears those references, and builder() creates configured instances.
 */
package com.zalrelio.zalrelio.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.zalrelio.R;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.business.data.preferences.SettingsManager_;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings("hiding")
public final class PlayStoreFeedbackDialog_
        extends PlayStoreFeedbackDialog
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Active as the current notifier only during onCreate, so listeners registered then belong to
     * this dialog.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Backs getBean and putBean for this dialog only; nothing shown puts into it.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>,Object>();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups before the view exists or after it is destroyed give null, leaving the injected
        // fields null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved here and restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Injected before super.onCreate, so the settings manager is ready well before the click
        // listeners can run.
        mSettingsManager = SettingsManager_.getInstance_(getLifecycleActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass onCreateView sets up the window and may return a view, which is kept;
        // inflation happens only if it returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.play_store_feedback_dialog, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping view references after destruction; onViewChanged assigns them again when a new
        // view is created.
        contentView_ = null;
        mBtnToPlaystore = null;
        mBtnLater = null;
        mDontShowAgainCheckbox = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after super.onViewCreated ensures contentView_ is set so every id resolves.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PlayStoreFeedbackDialog_.FragmentBuilder_ builder() {
        return new PlayStoreFeedbackDialog_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mBtnToPlaystore = ((MaterialButton) hasViews.internalFindViewById(R.id.btn_to_playstore));
        mBtnLater = ((MaterialButton) hasViews.internalFindViewById(R.id.btn_later));
        mDontShowAgainCheckbox = ((CheckBox) hasViews.internalFindViewById(R.id.do_not_show_again_checkbox));
        // init() needs all three fields set, so it is called only after the lookups; a missing
        // view leaves its field null and init then throws.
        init();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T>T getBean(Class<T> clazz) {
        // An unknown class yields null; the unchecked cast fails only where the value is used.
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T>void putBean(Class<T> clazz, T si) {
        beans_.put(clazz, si);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<PlayStoreFeedbackDialog_.FragmentBuilder_, PlayStoreFeedbackDialog>
            {

        @Override
        public PlayStoreFeedbackDialog build() {
            PlayStoreFeedbackDialog_ fragment_ = new PlayStoreFeedbackDialog_();
            // Arguments collected by the builder are attached before the fragment is returned.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
