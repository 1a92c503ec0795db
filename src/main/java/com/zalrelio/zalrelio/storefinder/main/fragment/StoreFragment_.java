/*
 * Subclass that carries out the fragment wiring declared by the annotations on StoreFragment.
 * Arguments from the bundle and the injected helper objects are set in onCreate before the base
 * class runs. After onViewCreated, the view fields are looked up by id and afterViews is called.
 * Three fields are written to the saved state bundle and read back under their field names.
 * FragmentBuilder_ creates instances with the two boolean arguments.
 */
package com.zalrelio.zalrelio.storefinder.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.cache.StoreDataCache_;
import com.zalrelio.common.model.store.StoreEntity;
import com.zalrelio.common.sync.SyncManager_;
import com.zalrelio.filter.StoreFilterProvider_;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.storefinder.ReorgController_;
import com.zalrelio.zalrelio.storefinder.main.adapters.StoreAdapter_;
import com.zalrelio.zalrelio.storefinder.main.views.StoreHistoryView;
import com.zalrelio.zalrelio.storefinder.map.KlMapWrapperView;
import com.zalrelio.zalrelio.storefinder.map.StoreSearchView;
import com.zalrelio.uicore.loading.KLLoadingAnimation_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.analytics.analytics.AnalyticsEventController_;
import zalrelio.com.analytics.analytics.annotation.TrackDependOnLifecycle;
import zalrelio.com.analytics.analytics.annotation.TrackState;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings("ALL")
@TrackDependOnLifecycle(delayed = true)
@TrackState(featureType = "Stores", pageName = "", pageType = "Store Search Map")
public final class StoreFragment_ extends StoreFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    public static final String M_SHOW_REORG_DIALOG_ARG = "mShowReorgDialog";

    public static final String M_FROM_STORE_SEARCH_ARG = "mFromStoreSearch";

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * This fragment's notifier is made current only while init_ runs, and the previous one is put
     * back afterwards, so the registration lands on this fragment's own notifier.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Arguments and helper objects are set before saved state is restored, and all of this happens
     * before super.onCreate, so the base class sees filled fields.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        mStoreAdapter = StoreAdapter_.getInstance_(getActivity(), this);
        mReorgController = ReorgController_.getInstance_(getActivity(), this);
        mSyncManager = SyncManager_.getInstance_(getActivity());
        mLoadingAnimation = KLLoadingAnimation_.getInstance_(getActivity());
        mStoreFilterProvider = StoreFilterProvider_.getInstance_(getActivity(), this);
        mAnalyticsController = AnalyticsEventController_.getInstance_(getActivity());
        storeDataCache = StoreDataCache_.getInstance_(getActivity());
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base Fragment returns null here unless it was given a layout, so the store_fragment
        // layout is inflated as a fallback.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.store_fragment, container, false);
        }
        return contentView_;
    }

    /**
     * super runs first, so StoreFragment sets mPutIntoBackStack before the view fields are
     * cleared. After this call the view fields stay null until a new view is created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        mRecyclerView = null;
        mStoreSearchView = null;
        mKlMapWrapperView = null;
        mStoreHistoryView = null;
    }

    @SuppressWarnings({
            "unchecked" ,
            "TypeParameterHidesVisibleType"
    })
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, StoreFragment>
    {


        // Returns this subclass rather than the base class, so that the injection above actually
        // runs.
        @Override
        public StoreFragment build() {
            StoreFragment_ fragment_ = new StoreFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        // The key matches the name that injectFragmentArguments_ reads.
        public FragmentBuilder_ mFromStoreSearch(boolean mFromStoreSearch) {
            args.putBoolean("mFromStoreSearch", mFromStoreSearch);
            return this;
        }

        public FragmentBuilder_ mShowReorgDialog(boolean mShowReorgDialog) {
            args.putBoolean("mShowReorgDialog", mShowReorgDialog);
            return this;
        }

    }

    /**
     * Objects are kept per class. A class that was never put returns null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    /**
     * Returns null before onCreateView or after onDestroyView, because contentView_ is null then.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    /**
     * Binds all four views before calling afterViews, which needs them set.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        mRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.search_results));
        mStoreSearchView = ((StoreSearchView) hasViews.internalFindViewById(R.id.search_view_storefinder));
        mKlMapWrapperView = ((KlMapWrapperView) hasViews.internalFindViewById(R.id.map_view_storefinder));
        mStoreHistoryView = ((StoreHistoryView) hasViews.internalFindViewById(R.id.store_history_view));
        afterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Keys must match restoreSavedInstanceState_. StoreEntity is stored with putSerializable and
     * cast back on restore.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mSearchQuery", mSearchQuery);
        outState.putBoolean("mPutIntoBackStack", mPutIntoBackStack);
        outState.putSerializable("mStoreEntity", mStoreEntity);
    }

    /**
     * A missing bundle or key leaves the field at its default of false.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey("mFromStoreSearch")) {
                mFromStoreSearch = args_.getBoolean("mFromStoreSearch");
            }
            if (args_.containsKey("mShowReorgDialog")) {
                mShowReorgDialog = args_.getBoolean("mShowReorgDialog");
            }
        }
    }

    /**
     * On first creation there is no bundle, so the fields keep their defaults. mPutIntoBackStack
     * is false then, and no store is restored.
     */
    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return ;
        }
        mSearchQuery = (savedInstanceState.getString("mSearchQuery"));
        mPutIntoBackStack = (savedInstanceState.getBoolean("mPutIntoBackStack"));
        mStoreEntity = ((StoreEntity) savedInstanceState.getSerializable("mStoreEntity"));
    }

}
