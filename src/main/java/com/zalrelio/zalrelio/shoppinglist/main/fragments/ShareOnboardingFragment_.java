/*
 * Extends ShareOnboardingFragment to fill its injected fields and bind its views. onCreate
 * installs this fragment's notifier and runs init_, which reads the calledFrom argument and
 * fetches the inflater and three beans from the Activity; it then restores the previous notifier.
 * onCreateView inflates share_onboarding when the superclass returns no view. onViewCreated then
 * fires the notifier, which calls onViewChanged to look up the four views and run afterViews.
 * FragmentBuilder_ creates the fragment and can set its calledFrom argument.
 */
package com.zalrelio.zalrelio.shoppinglist.main.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.login.LoginHelper_;
import com.zalrelio.uicore.util.TypefaceGenerator_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShareOnboardingFragment_ extends ShareOnboardingFragment implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Bundle key shared by the builder, which writes it, and by injectFragmentArguments_, which
     * reads it.
     */
    public static final String CALLED_FROM_ARG = "calledFrom";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<>();
    private View contentView_;

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current. onCreate makes that notifier this
        // fragment's own before calling init_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // getActivity is non-null here because onCreate runs after the fragment is attached.
        this.mLayoutInflater = ((LayoutInflater) getActivity().getSystemService("layout_inflater"));
        this.mTypefaceGenerator = TypefaceGenerator_.getInstance_(getActivity());
        this.mSettingsPersister = SettingsPersister_.getInstance_(getActivity());
        this.mLoginHelper = LoginHelper_.getInstance_(getActivity(), this);
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            // Without the key, calledFrom keeps its current value, which is null on a new
            // fragment.
            if (args.containsKey(CALLED_FROM_ARG)) {
                calledFrom = args.getString(CALLED_FROM_ARG);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap, init and restore make this fragment's notifier current only during its own
        // setup, and they put the previous notifier back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // A null result means the superclass supplied no view. The layout is then inflated here
        // without being attached to container, because the fragment manager adds it.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.share_onboarding, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, so the view fields are set only once the view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view and its children so the fragment does not keep them after the view is
        // gone. They are looked up again on the next onViewChanged.
        contentView_ = null;
        mLoginBtn = null;
        mCheckList = null;
        mShareOnboardingHeadline = null;
        mAbortTxt = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mLoginBtn = (MaterialButton) hasViews.internalFindViewById(R.id.tx_login);
        mCheckList = (LinearLayout) hasViews.internalFindViewById(R.id.share_onboarding_checklist);
        mShareOnboardingHeadline = (TextView) hasViews.internalFindViewById(R.id.share_onboarding_headline);
        mAbortTxt = (TextView) hasViews.internalFindViewById(R.id.share_onboarding_abort);
        // Called after all four lookups because afterViews uses each of them.
        afterViews();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public <T> T getBean(Class<T> aClass) {
        // Unchecked cast. It returns null for a class that was never stored.
        return (T) beans_.get(aClass);
    }

    @Override
    public <T> void putBean(Class<T> aClass, T object) {
        beans_.put(aClass, object);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ShareOnboardingFragment> {
        @Override
        public ShareOnboardingFragment build() {
            ShareOnboardingFragment_ fragment_ = new ShareOnboardingFragment_();
            // args holds whatever the builder methods put in. For example, calledFrom("menu")
            // stores "menu" under "calledFrom", which injectFragmentArguments_ reads back in
            // onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ calledFrom(String calledFrom) {
            args.putString(CALLED_FROM_ARG, calledFrom);
            return this;
        }
    }
}
