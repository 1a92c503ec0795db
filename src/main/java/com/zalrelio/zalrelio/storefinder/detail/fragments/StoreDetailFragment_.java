/*
 * Wires StoreDetailFragment to its layout, injected beans, arguments and saved state. onCreate
 * swaps in this fragment's own view-change notifier and runs init_ to inject beans, read fromMore
 * and fromHome, and restore mStoreId and mStoreEntity, then puts back the previous notifier.
 * onCreateView inflates the store detail layout. onViewCreated fires the notifier, so
 * onViewChanged looks up each view and attaches the route, rate and call handlers, and
 * onDestroyView drops those view references again. FragmentBuilder_ creates instances with their
 * arguments.
 */
package com.zalrelio.zalrelio.storefinder.detail.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;
import com.zalrelio.common.cbl.persistence.store.ReorgHelper_;
import com.zalrelio.common.model.store.StoreEntity;
import com.zalrelio.dao.CountryConfigDao_;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.concessionaire.views.ConcessionairesAndServicesView;
import com.zalrelio.zalrelio.storefinder.detail.views.OpeningHourView;
import com.zalrelio.uicore.commonview.notification.InfoView;
import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.util.logging.RemoteLogger_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.analytics.analytics.AnalyticsTracker;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoreDetailFragment_ extends StoreDetailFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * The builder writes and injectFragmentArguments_ reads these same keys.
     */
    public static final String FROM_MORE_ARG = "fromMore";

    public static final String FROM_HOME_ARG = "fromHome";

    /**
     * Owned by this instance, so view lookups triggered through it reach only this fragment.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Keyed by class, so a second put for the same class replaces the first bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    private View contentView_;

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Unchecked cast; returns null for a class that was never put.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    private void init_(Bundle savedInstanceState) {
        // Runs while onCreate has this fragment's notifier installed, so the listener is
        // registered on that notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        mReorgHelper = ReorgHelper_.getInstance_(getActivity(), this);
        mViewManager = ViewManager_.getInstance_(getActivity());
        mCountryConfigDao = CountryConfigDao_.getInstance_(getActivity(), this);
        mSettingsPersister = SettingsPersister_.getInstance_(getActivity());
        mAnalyticsEventController = AnalyticsTracker.getInstance(getActivity());
        mRemoteLogger = RemoteLogger_.getInstance_(getActivity());
        // Restoring runs after bean injection and returns at once when there is no bundle.
        restoreSavedInstanceState_(savedInstanceState);
    }

    /**
     * Each flag keeps its default of false when the arguments or its key are missing.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(FROM_MORE_ARG)) {
                fromMore = args_.getBoolean(FROM_MORE_ARG);
            }
            if (args_.containsKey(FROM_HOME_ARG)) {
                fromHome = args_.getBoolean(FROM_HOME_ARG);
            }
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when no content view is held.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was active, and it is put back afterwards so
        // listeners registered by other components do not land on this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so beans, arguments and restored state are already in
        // place when the superclass's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the layout itself only when the superclass returns no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.store_detail_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // All view fields are cleared so the fragment does not hold on to a destroyed view
        // hierarchy; onViewChanged fills them again for the next view.
        contentView_ = null;
        mTextDisclaimer = null;
        mTextStreet = null;
        mTextAddress = null;
        mInfoView = null;
        mOpeningHours = null;
        mSpecialOpeningHours = null;
        mBtnSetHomeStore = null;
        mOpenNowTextView = null;
        mImageStore = null;
        mTextMyStore = null;
        mScrollView = null;
        mConcessionairesAndServicesView = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys must match those read in restoreSavedInstanceState_; the entity is stored as a
        // Serializable.
        outState.putString("mStoreId", mStoreId);
        outState.putSerializable("mStoreEntity", mStoreEntity);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        mStoreId = (String) savedInstanceState.getString("mStoreId");
        mStoreEntity = ((StoreEntity) savedInstanceState.getSerializable("mStoreEntity"));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mTextDisclaimer = hasViews.internalFindViewById(R.id.disclaimer);
        mTextStreet = hasViews.internalFindViewById(R.id.text_street);
        mTextAddress = hasViews.internalFindViewById(R.id.text_address);
        mInfoView = hasViews.internalFindViewById(R.id.info_view);
        mOpeningHours = hasViews.internalFindViewById(R.id.opening_hours);
        mSpecialOpeningHours = hasViews.internalFindViewById(R.id.special_opening_hours);
        mBtnSetHomeStore = hasViews.internalFindViewById(R.id.btn_set_home_store);
        mOpenNowTextView = hasViews.internalFindViewById(R.id.open_now_text);
        mImageStore = hasViews.internalFindViewById(R.id.store_image);
        mTextMyStore = hasViews.internalFindViewById(R.id.my_store_text);
        mScrollView = hasViews.internalFindViewById(R.id.store_detail_scroll_view);
        mConcessionairesAndServicesView = hasViews.internalFindViewById(R.id.concessionaires_and_services_view);
        View view_btn_route = hasViews.internalFindViewById(R.id.btn_route);
        View view_btn_rate_store = hasViews.internalFindViewById(R.id.btn_rate_store);
        View view_btn_call = hasViews.internalFindViewById(R.id.btn_call);
        if (view_btn_route != null) {
            view_btn_route.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StoreDetailFragment_.this.onRouteIconClicked();
                }
            });
        }
        if (view_btn_rate_store != null) {
            view_btn_rate_store.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StoreDetailFragment_.this.rateStore();
                }
            });
        }
        if (view_btn_call != null) {
            view_btn_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StoreDetailFragment_.this.call();
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass, when the view exists, and fills the view fields before
        // onResume calls configureUI.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Creates the fragment and carries fromHome and fromMore as arguments; the store is not an
     * argument and must be passed through setStore.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, StoreDetailFragment> {


        @Override
        public StoreDetailFragment build() {
            // Always creates StoreDetailFragment_, so the injection and view binding in this class
            // apply to the result.
            StoreDetailFragment_ fragment_ = new StoreDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ fromHome(boolean fromHome) {
            args.putBoolean(FROM_HOME_ARG, fromHome);
            return this;
        }

        public FragmentBuilder_ fromMore(boolean fromMore) {
            args.putBoolean(FROM_MORE_ARG, fromMore);
            return this;
        }

    }

}
