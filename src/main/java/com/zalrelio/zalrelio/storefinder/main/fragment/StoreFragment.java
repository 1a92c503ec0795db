/*
 * Runs the store finder screen, which holds a map, a search field, a list of search results and a
 * store history overlay. Typed text goes to the filter provider, and its observer pushes each
 * filtered list to the map while a loading animation covers the wait. Sync callbacks drive the
 * same animation. The fields mStoreEntity and mPutIntoBackStack are saved with the instance state.
 * Together they let the store the user last picked be selected again when the view is rebuilt and
 * the map reports ready. Listeners are added in onResume and onMapReady and removed in onPause and
 * onMapStopped.
 */
package com.zalrelio.zalrelio.storefinder.main.fragment;

import android.graphics.drawable.InsetDrawable;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.cache.StoreDataCache;
import com.zalrelio.common.model.store.StoreEntity;
import com.zalrelio.common.store.CalcStatus;
import com.zalrelio.common.sync.SyncManager;
import zalrelio.com.business.data.DataNotification;
import com.zalrelio.filter.StoreFilterProvider;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.storefinder.ReorgController;
import com.zalrelio.zalrelio.storefinder.main.adapters.StoreAdapter;
import com.zalrelio.zalrelio.storefinder.main.adapters.StoreItemClickListener;
import com.zalrelio.zalrelio.storefinder.main.views.StoreHistoryView;
import com.zalrelio.zalrelio.storefinder.map.KlMapWrapperView;
import com.zalrelio.zalrelio.storefinder.map.StoreSearchView;
import com.zalrelio.zalrelio.storefinder.map.controls.KDividerIconDecorator;
import com.zalrelio.zalrelio.storefinder.map.controls.MapViewCallback;
import com.zalrelio.zalrelio.storefinder.map.controls.SearchViewCallback;
import com.zalrelio.sync.StoreSyncService;
import com.zalrelio.uicore.baseview.KlFragment;
import com.zalrelio.uicore.loading.KLLoadingAnimation;
import com.zalrelio.uicore.toolbar.ToolbarModification;
import com.zalrelio.util.DisplayUtils;
import com.zalrelio.util.accessibility.TalkBackViewUtilKt;

import java.util.List;

import zalrelio.com.analytics.analytics.AnalyticsEventController;
import zalrelio.com.analytics.analytics.annotation.TrackDependOnLifecycle;
import zalrelio.com.analytics.analytics.annotation.TrackState;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@TrackDependOnLifecycle(delayed = true)
@EFragment(R.layout.store_fragment)
@TrackState(featureType = "Stores", pageName = "", pageType = "Store Search Map")
public class StoreFragment extends Fragment implements MapViewCallback, SearchViewCallback, KlFragment, StoreItemClickListener, SyncManager.SyncListener, ToolbarModification.TText, ToolbarModification.TNavigationIcon, ToolbarModification.TTitleClickListener {

    /**
     * Observer registered in onResume and detached in onPause. A filter run starts a delayed
     * loading animation, and its result list replaces the map's data.
     */
    private final DataNotification<List<String>> mFilterItemsObserver = new DataNotification<List<String>>() {

        @Override
        public void onChanged(List<String> items) {
            mLoadingAnimation.dismiss();
            mKlMapWrapperView.updateData(items);
        }

        @Override
        public void onStartInvoke() {
            mLoadingAnimation.showDelayed(null);
        }
    };

    @ViewById(R.id.search_results)
    protected RecyclerView mRecyclerView;

    @ViewById(R.id.search_view_storefinder)
    protected StoreSearchView mStoreSearchView;

    @ViewById(R.id.map_view_storefinder)
    protected KlMapWrapperView mKlMapWrapperView;

    @ViewById(R.id.store_history_view)
    protected StoreHistoryView mStoreHistoryView;

    @FragmentArg
    protected boolean mFromStoreSearch;

    @FragmentArg
    protected boolean mShowReorgDialog;

    @InstanceState
    protected String mSearchQuery;

    @InstanceState
    protected boolean mPutIntoBackStack;

    @InstanceState
    protected StoreEntity mStoreEntity;

    @Bean
    protected StoreAdapter mStoreAdapter;

    @Bean
    protected ReorgController mReorgController;

    @Bean
    protected SyncManager mSyncManager;

    @Bean
    protected KLLoadingAnimation mLoadingAnimation;

    @Bean
    protected StoreFilterProvider mStoreFilterProvider;

    @Bean
    protected AnalyticsEventController mAnalyticsController;

    @Bean
    protected StoreDataCache storeDataCache;

    /**
     * When TalkBack is on, the result list is shown in place of the map at every resume.
     */
    private void configureAccessibilityFeatures() {
        if (TalkBackViewUtilKt.isTalkBackEnabled(requireContext())) {
            manageSearchResultVisibility(true);
        }
    }

    private void resetSearchView() {
        if (mStoreSearchView != null) {
            mStoreSearchView.deactivateSearchView();
        }
    }

    /**
     * Wraps the default divider in an InsetDrawable so that it is indented by
     * margin_store_item_divider on the left and right and not at all on the top and bottom.
     */
    private void setDivider() {
        final DividerItemDecoration dividerItemDecoration = new KDividerIconDecorator(getContext(), DividerItemDecoration.VERTICAL);
        final InsetDrawable dividerDrawable = new InsetDrawable(dividerItemDecoration.getDrawable(), getResources().getDimensionPixelSize(R.dimen.margin_store_item_divider), 0, getResources().getDimensionPixelSize(R.dimen.margin_store_item_divider), 0);
        dividerItemDecoration.setDrawable(dividerDrawable);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Keeps the picked store in instance state so that onMapReady and onResume can restore it
     * after the view is rebuilt, and tells the map to show it now.
     */
    private void setStoreInstanceState(final StoreEntity storeEntity) {
        mStoreEntity = storeEntity;
        mKlMapWrapperView.onStoreItemClick(storeEntity);
    }

    private void setupSearchResults() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        setDivider();
        mStoreAdapter.setOnClickListener(this);
        mRecyclerView.setAdapter(mStoreAdapter);
    }

    /**
     * Runs once the views are bound. A failure while showing the reorg dialog is only logged, so
     * the list, map and search setup below still run.
     */
    @AfterViews
    protected void afterViews() {
        final StoreEntity myStore = storeDataCache.getHomeStore();
        if (mShowReorgDialog) {
            try {
                mReorgController.showReorgDialogWhenNeeded(myStore, requireActivity());
            } catch (Exception e) {
                Log.e(getFragmentTag(), "Could not show reorg dialog", e);
            }

        }

        // The adapter and its click listener are set up before the map is bound, because the map
        // reads this fragment's adapter through getStoreAdapter.
        setupSearchResults();
        mKlMapWrapperView.bind(this, getActivity(), mFromStoreSearch, getLifecycle(), DisplayUtils.INSTANCE.getDisplaySize(getActivity()));
        mStoreSearchView.init(this);
    }

    /**
     * The null checks cover calls made after the view fields have been cleared when the view was
     * destroyed.
     */
    public boolean anyOverlayVisible() {
        return (mStoreHistoryView != null && mStoreHistoryView.getVisibility() == View.VISIBLE)
                || (mRecyclerView != null && mRecyclerView.getVisibility() == View.VISIBLE);
    }

    @Override
    public void clearFilter() {
        mStoreFilterProvider.clearFilter();
    }

    @Override
    public void clearFocusFromSearchView() {
        mStoreSearchView.clearFocus();
    }

    @Override
    public Integer getBackButton() {
        return R.drawable.ic_close_black_24dp;
    }

    @Override
    public ToolbarModification.TNavigationIcon.NavigationIconClickListener getBackButtonClickListener() {
        // The activity is checked because the fragment may already be detached when the icon is
        // tapped.
        return () -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        };
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public String getFragmentTag() {
        return getClass().getName();
    }


    @Override
    @NonNull
    public Lifecycle getLifeCycle() {
        return getLifecycle();
    }

    @Override
    public StoreAdapter getStoreAdapter() {
        return mStoreAdapter;
    }

    @Override
    public View.OnClickListener getTitleClickListener() {
        return v -> {
            if (TalkBackViewUtilKt.isTalkBackEnabled(requireContext())) {
                mStoreSearchView.activateSearchView();
            }
        };
    }

    @Override
    public String getToolbarContentDescription() {
        return getString(R.string.store_finder_title_content_description);
    }

    @Override
    public String getToolbarText() {
        return getString(R.string.zalrelio_store_search);
    }

    @Override
    public int getToolbarTextColor() {
        return R.color.kis_secondary_dark_grey;
    }

    /**
     * STARTED shows the animation. Any other status dismisses it, but only if it is open.
     */
    public void handleLoadingAnimation(CalcStatus status) {
        if (status == CalcStatus.STARTED) {
            mLoadingAnimation.show();
        } else if (mLoadingAnimation.isOpen()) {
            mLoadingAnimation.dismiss();
        }
    }

    /**
     * Returns to the plain map. It hides both overlays, recenters the camera, empties the search
     * query, clears the filter and closes the search view.
     */
    public void hideAnyOverlay() {
        manageSearchResultVisibility(false);
        manageStoreHistoryVisibility(false);
        moveCamera();
        mStoreFilterProvider.setSearchQuery("");
        clearFilter();
        resetSearchView();
    }

    /**
     * The list and the map exclude each other: showing one hides the other.
     */
    @Override
    public void manageSearchResultVisibility(boolean showSearchResults) {
        mRecyclerView.setVisibility(showSearchResults ? View.VISIBLE : View.GONE);
        mKlMapWrapperView.setVisibility(!showSearchResults ? View.VISIBLE : View.GONE);

    }

    @Override
    public void manageStoreHistoryVisibility(boolean isVisible) {
        // The history view is bound again each time it is shown, so its content is refreshed from
        // this fragment.
        if (isVisible) {
            mStoreHistoryView.bind(this);
            mStoreHistoryView.setVisibility(View.VISIBLE);
        } else {
            mStoreHistoryView.setVisibility(View.GONE);
        }
    }

    @Override
    public void moveCamera() {
        if (mKlMapWrapperView != null) {
            mKlMapWrapperView.initMapPosition();
        }
    }

    @Override
    public void onClusterItemClicked(StoreEntity storeEntity) {
        setStoreInstanceState(storeEntity);
    }

    /**
     * Reached only when the fragment itself goes away, so the back stack flag is cleared and the
     * map drops its selection.
     */
    @Override
    public void onDestroy() {
        mPutIntoBackStack = false;

        if (mKlMapWrapperView != null) {
            mKlMapWrapperView.setStoreSelected(false);
        }

        super.onDestroy();
    }

    /**
     * Set when only the view is destroyed, for example when another fragment replaces this one on
     * the back stack. The rebuilt view then uses this flag to restore the saved store.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPutIntoBackStack = true;
    }

    /**
     * Sync failure and sync completion both end the loading animation that onSyncStart began.
     */
    @Override
    public void onFailed() {
        mLoadingAnimation.dismiss();
    }

    @Override
    public void onFinished() {
        mLoadingAnimation.dismiss();
    }

    @Override
    public void onItemClick(StoreEntity storeEntity) {
        manageSearchResultVisibility(false);
        manageStoreHistoryVisibility(false);
        resetSearchView();
        setStoreInstanceState(storeEntity);
    }

    /**
     * Starts filtering and listens for store syncs once the map is usable. When coming back from
     * the back stack with a saved store, the map is shown, marked as having a selection and
     * focused on that store again.
     */
    @Override
    public void onMapReady() {
        mStoreFilterProvider.start();
        mSyncManager.addListener(this, StoreSyncService.class);
        if (mPutIntoBackStack && mKlMapWrapperView != null && mStoreEntity != null) {
            manageSearchResultVisibility(false);
            mKlMapWrapperView.setStoreSelected(true);
            mKlMapWrapperView.onStoreItemClick(mStoreEntity);
        }
    }

    @Override
    public void onMapStopped() {
        mStoreFilterProvider.stop();
        mSyncManager.removeListener(this);
    }

    /**
     * Stops the observer and the sync listener before the fragment pauses, so no updates reach
     * hidden views.
     */
    @Override
    public void onPause() {
        mStoreFilterProvider.stopDataNotification();
        mSyncManager.removeListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mStoreFilterProvider.addObserver(this, mFilterItemsObserver);
        mSyncManager.addListener(this, StoreSyncService.class);

        // On return with a saved store, the map is shown in place of the result list.
        if (mPutIntoBackStack && mStoreEntity != null) {
            manageSearchResultVisibility(false);
        }

        configureAccessibilityFeatures();
    }

    @Override
    public void onSyncNotNeeded() {
        //Not needed
    }

    @Override
    public void onSyncStart() {
        mLoadingAnimation.show();
    }

    /**
     * The query is stored for instance state and then sent to the filter provider, which triggers
     * mFilterItemsObserver.
     */
    @Override
    public void onTextChanged(String newText) {
        mSearchQuery = newText;
        mStoreFilterProvider.setSearchQuery(newText);
    }

    /**
     * The toolbar title takes focus only when TalkBack is on, matching the click listener that
     * opens search in that mode.
     */
    @Override
    public boolean shouldToolbarTitleRequestFocus() {
        return TalkBackViewUtilKt.isTalkBackEnabled(requireContext());
    }
}
