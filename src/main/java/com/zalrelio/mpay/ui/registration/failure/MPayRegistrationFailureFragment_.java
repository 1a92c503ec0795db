/*
 * Subclass of MPayRegistrationFailureFragment that fills in its navigator, view manager, facade
 * and view model from the host activity before the superclass onCreate. It keeps the view returned
 * by onCreateView so internalFindViewById can search it, and fires its own notifier once the view
 * exists. The TrackState annotation attaches page data for analytics. FragmentBuilder_ makes
 * instances of this class carrying the builder's argument Bundle.
 */
package com.zalrelio.mpay.ui.registration.failure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.mpay.facade.MPayFacade_;
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel_;
import com.zalrelio.mpay.ui.navigation.MPayNavigationHelper_;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.analytics.analytics.annotation.TrackState;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

@TrackState(featureType = "Mobile Payment", pageName = "failure", pageType = "MPAY Setup Verification")
public final class MPayRegistrationFailureFragment_
    extends MPayRegistrationFailureFragment
    implements HasViews, BeanHolder
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView_;

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is current during init_ and super.onCreate, then the earlier
        // one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Holds the root view so lookups work until onDestroyView clears it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after the superclass so listeners see a view that is fully set up.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        // getActivity() is used here because in onCreate the fragment is already attached to its
        // activity.
        screenNavigator = MPayNavigationHelper_.getInstance_(getActivity());
        viewManager = ViewManager_.getInstance_(getActivity());
        mPayFacade = MPayFacade_.getInstance_(getActivity());
        viewModel = MPayUserProfileViewModel_.getInstance_(getActivity());
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view, so lookups return null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        // One bean per class key; a second put replaces the first.
        beans_.put(beanClass, bean);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MPayRegistrationFailureFragment>
    {

        @Override
        public MPayRegistrationFailureFragment build() {
            // Builds this subclass, not the plain superclass, so the injection steps run when the
            // system creates it.
            MPayRegistrationFailureFragment_ fragment_ = new MPayRegistrationFailureFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
