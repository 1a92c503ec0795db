/*
 * Subclass that fills in SettingsFragment's annotated fields. onCreate obtains the beans, and
 * after onViewCreated it looks up the recycler view and calls init. During onCreate this
 * instance's notifier is swapped in as the current static notifier, so the registration in init_
 * attaches to it; the previous notifier is then restored. Views are dropped in onDestroyView and
 * found again on the next onViewCreated, which also reruns init. The static builder creates
 * configured instances.
 */
package com.zalrelio.zalrelio.settings.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.cache.StoreDataCache_;
import com.zalrelio.crm.business.customer.networking.LoyaltyCustomerFetcher_;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.settings.adapters.SettingsAdapter_;
import com.zalrelio.uicore.loading.KLLoadingAnimation_;

import java.util.HashMap;
import java.util.Map;

import tracking.PageTracking;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import auth.AuthControllerFactory;

@PageTracking(featureType = "Profile", pageName = "", pageType = "User Settings")
public final class SettingsFragment_
    extends SettingsFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to inflating fragment_settings when the superclass returns no view. The
        // result is kept so internalFindViewById can search it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_settings, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds mRecyclerView and runs init. It follows super so the
        // view is already in place.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SettingsFragment_.FragmentBuilder_ builder() {
        return new SettingsFragment_.FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so every bean field is set before the parent's
        // lifecycle code continues.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the references stops the fragment from holding a detached view hierarchy.
        // internalFindViewById returns null until a new view exists.
        contentView_ = null;
        mRecyclerView = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mRecyclerView = hasViews.internalFindViewById(R.id.recycler_view);
        init();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Each bean is obtained through getActivity(), so init_ relies on the fragment being
        // attached, as it is during onCreate.
        mSettingsAdapter = SettingsAdapter_.getInstance_(getActivity(), this);
        mStoreDataCache = StoreDataCache_.getInstance_(getActivity());
        mLoyaltyCustomerFetcher = LoyaltyCustomerFetcher_.getInstance_(getActivity(), this);
        mKLLoadingAnimation = KLLoadingAnimation_.getInstance_(getActivity());
        mAuthController = AuthControllerFactory.getInstance(getActivity());
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class that was never put.
        return (T) beans_.get(beanClass);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SettingsFragment_.FragmentBuilder_, SettingsFragment>
    {


        @Override
        public SettingsFragment build() {
            // Always builds the subclass, so field injection and view binding take place. The
            // arguments gathered by the builder are attached before the fragment is returned.
            SettingsFragment_ fragment_ = new SettingsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
