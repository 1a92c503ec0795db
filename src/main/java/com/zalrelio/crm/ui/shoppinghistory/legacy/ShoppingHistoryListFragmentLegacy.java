/*
 * Legacy shopping history screen: a RecyclerView of paged transactions, an empty-state group and
 * pull-to-refresh. After the views are bound, init attaches the adapter and sets the first visible
 * state from the data source's current paged list. After that it relies on two LiveData streams:
 * one passes each new paged list to the adapter, and the other switches between the list and the
 * empty state. A swipe invalidates the data source. The remaining methods supply the fragment tag,
 * toolbar text, toolbar colour and back icon, and handle the back button.
 */
package com.zalrelio.crm.ui.shoppinghistory.legacy;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalrelio.crm.R;
import com.zalrelio.crm.business.shoppinghistory.ShoppingHistoryDataSource;
import com.zalrelio.crm.business.shoppinghistory.ShoppingHistoryFetcher;
import com.zalrelio.uicore.baseview.KlFragment;
import com.zalrelio.uicore.toolbar.ToolbarModification;

import f.a.b.k.m.c_2;
import f.a.b.k.m.d_2;

import zalrelio.com.business.data.entity.shoppinghistory.TransactionWrapper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@d_2(pageType = "Shopping History", pageName = "{state}", featureType = "Loyalty")
@EFragment(R.layout.old_fragment_shopping_history)
public class ShoppingHistoryListFragmentLegacy extends Fragment implements KlFragment, ToolbarModification.TText,
        ToolbarModification.TNavigationIcon {
    /**
     * Values assigned to mState in init, chosen by whether the paged list available at that moment
     * has any loaded items.
     */
    private static final String STATE_EMPTY = "no entries";
    private static final String STATE_NOT_EMPTY = "overview";

    @Bean
    protected ShoppingHistoryDataSource mDataProvider;
    @Bean
    protected ShoppingHistoryFetcher mShoppingHistoryFetcher;
    @Bean
    protected ShoppingHistoryListAdapterLegacy mAdapter;

    @c_2(value = "state")
    protected String mState;

    @ViewById(R.id.recycler_view)
    protected RecyclerView mRecyclerView;
    @ViewById(R.id.group_empty_view)
    protected Group mEmptyStateVisibility;
    @ViewById(R.id.swipe_container)
    protected SwipeRefreshLayout mSwipeContainer;

    /**
     * Kept in a field so a single observer instance is registered. Every new PagedList goes
     * straight to submitList, which diffs it against the current list.
     */
    private Observer<PagedList<TransactionWrapper>> mObserver = new Observer<PagedList<TransactionWrapper>>() {
        @Override
        public void onChanged(PagedList<TransactionWrapper> transactions) {
            mAdapter.submitList(transactions);
        }
    };

    @AfterViews
    protected void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.canScrollVertically();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        LiveData<PagedList<TransactionWrapper>> liveData = mDataProvider.getLiveData();
        // Reading the current value shows the right state at once when data is already loaded. For
        // example, a list with 12 loaded items shows the list and sets mState to overview, while 0
        // items shows the empty state. With no list yet, both views keep their layout defaults and
        // mState is left unset.
        PagedList<TransactionWrapper> pagedList = liveData.getValue();
        if (pagedList != null) {
            if (pagedList.getLoadedCount() > 0) {
                showShoppingHistoryList();
                mState = STATE_NOT_EMPTY;
            } else {
                showEmptyState();
                mState = STATE_EMPTY;
            }
        }
        liveData.observe(this, mObserver);

        // After init, visibility changes come only from this flag, observed with the view
        // lifecycle owner. mState is not updated here.
        mDataProvider.getIsEmptyStateLiveData().observe(getViewLifecycleOwner(), isEmpty -> {
            if (isEmpty) {
                showEmptyState();
            } else {
                showShoppingHistoryList();
            }
        });

        mSwipeContainer.setOnRefreshListener(() -> {
            // The spinner is switched off straight away rather than when loading ends; new data
            // arrives through the observers above.
            mDataProvider.invalidateDataSource();
            mSwipeContainer.setRefreshing(false);
        });
    }

    @Override
    public void loadData() {
    }

    private void showEmptyState() {
        // Skips the change if either view is null.
        if (mEmptyStateVisibility == null || mRecyclerView == null) {
            return;
        }

        mEmptyStateVisibility.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    private void showShoppingHistoryList() {
        mEmptyStateVisibility.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public String getFragmentTag() {
        return ShoppingHistoryListFragmentLegacy.class.getSimpleName();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public String getToolbarText() {
        return getString(R.string.groceries_text);
    }

    @Override
    public int getToolbarTextColor() {
        return R.color.kis_secondary_dark_grey;
    }

    @Override
    public Integer getBackButton() {
        return R.drawable.ic_arrow_back_black_24dp;
    }

    @Override
    public ToolbarModification.TNavigationIcon.NavigationIconClickListener getBackButtonClickListener() {
        return null;
    }

    @Click(R.id.back)
    protected void onBackClicked() {
        // Passes the click to the activity's back handling, and does nothing when no activity is
        // returned.
        ComponentActivity activity = getLifecycleActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
