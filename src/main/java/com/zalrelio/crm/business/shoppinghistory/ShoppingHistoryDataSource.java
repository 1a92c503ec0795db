/*
 * Supplies the shopping history as a LiveData of paged TransactionWrapper lists, loaded 20 at a
 * time through ShoppingHistoryFetcher, plus a LiveData flag that says whether the first page came
 * back empty or failed. The Paging library asks mFactory for a fresh PagingDataSource each time
 * the current one is invalidated. loadInitial always starts at position 0, and loadRange continues
 * from the position the library asks for. Errors post invalidateDataSource after 100 ms, so
 * loading restarts from the first page. init must run before any getter, because both LiveData
 * fields are created there and are replaced again when the loyalty customer is deleted.
 */
package com.zalrelio.crm.business.shoppinghistory;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;
import androidx.recyclerview.widget.DiffUtil;

import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerObserver;
import com.zalrelio.crm.model.shoppingHistory.TransactionWrapper;

import app.core.data.DataFetcher;

import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean(scope = EBean.Scope.Singleton)
public class ShoppingHistoryDataSource {
    /**
     * Serves as the initial load hint, the page size and the limit sent to the fetcher, so every
     * request asks for 20 items.
     */
    private static final int PAGINATION = 20;
    /**
     * Rows count as the same item when their ids match. They count as unchanged when both the
     * timestamp and the sum match, so a change only in other fields does not rebind the row.
     */
    public static final DiffUtil.ItemCallback<TransactionWrapper> DIFF_CALLBACK = new DiffUtil.ItemCallback<TransactionWrapper>() {
        @Override
        public boolean areItemsTheSame(@NonNull TransactionWrapper oldItem, @NonNull TransactionWrapper newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull TransactionWrapper oldItem, @NonNull TransactionWrapper newItem) {
            return oldItem.getTimestamp().equals(newItem.getTimestamp()) && oldItem.getSum().equals(newItem.getSum());
        }
    };

    @Bean
    protected ShoppingHistoryFetcher mShoppingHistoryFetcher;

    @Bean
    protected LoyaltyCustomerObserver mLoyaltyCustomerObserver;

    @RootContext
    protected Context mContext;

    /**
     * With placeholders off, the list holds only loaded items and grows as each page arrives. The
     * initial hint equals the page size, matching what loadInitial actually requests.
     */
    private final PagedList.Config pagedListConfig = new PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(PAGINATION)
            .setPageSize(PAGINATION)
            .build();

    private LiveData<PagedList<TransactionWrapper>> mLiveData;
    /**
     * Written only by loadInitial: false for a non-empty first page, true for an empty first page
     * or an error that is not retried.
     */
    private MutableLiveData<Boolean> mIsEmptyStateLiveData;

    /**
     * Lives on the singleton rather than on each PagingDataSource, so the one-retry limit still
     * holds after invalidation creates a new source. Only loadInitial reads or resets it.
     */
    private boolean retried;
    /**
     * All pending retries go through this one handler, so clearing it before posting leaves at
     * most one queued invalidate.
     */
    private final Handler retryHandler = new Handler();

    /**
     * Each PagingDataSource keeps no state of its own and reads the outer fields, so a replacement
     * behaves exactly like the first.
     */
    private final DataSource.Factory<Integer, TransactionWrapper> mFactory = new DataSource.Factory<Integer, TransactionWrapper>() {

        @NonNull
        @Override
        public DataSource<Integer, TransactionWrapper> create() {
            return new PagingDataSource();
        }
    };

    private class PagingDataSource extends PositionalDataSource<TransactionWrapper> {
        @Override
        public void loadInitial(@NonNull LoadInitialParams params, @NonNull final LoadInitialCallback<TransactionWrapper> callback) {
            // Ignores the requested start and size in params: the first page is always items 0 to
            // 19.
            mShoppingHistoryFetcher.fetchAsyncByPaging(0, ShoppingHistoryDataSource.PAGINATION, new DataFetcher.FetchListener<List<TransactionWrapper>>() {
                @Override
                public void onResult(List<TransactionWrapper> result) {
                    // Set before the list is delivered, so an observer can switch an empty-state
                    // view as soon as the result is in.
                    mIsEmptyStateLiveData.setValue(result.isEmpty());
                    callback.onResult(result, 0);

                    // A success re-arms the single retry, so a later interruption gets its own
                    // retry.
                    retried = false;
                }

                @Override
                public void onError(Exception e) {
                    // InterruptedIOException covers timeouts such as SocketTimeoutException. Only
                    // the first one in a row is retried, by invalidating so the next source's
                    // loadInitial fetches again; a second one falls through to the empty state.
                    if (e instanceof InterruptedIOException && !retried) {
                        // try only one time again
                        retried = true;
                        retryHandler.removeCallbacksAndMessages(null);
                        retryHandler.postDelayed(ShoppingHistoryDataSource.this::invalidateDataSource, 100);
                    } else {
                        // The load callback is never called on this path, so the list stays
                        // without data and only the flag reports the failure.
                        mIsEmptyStateLiveData.setValue(true);
                    }
                }

                @Override
                public void onStartFetch() {}
            }, mContext);
        }

        @Override
        public void loadRange(@NonNull LoadRangeParams params, @NonNull final LoadRangeCallback<TransactionWrapper> callback) {
            // Requests a full page from startPosition regardless of params.loadSize; an error here
            // invalidates the source so loading starts again through loadInitial.
            mShoppingHistoryFetcher.fetchAsyncByPaging(params.startPosition, ShoppingHistoryDataSource.PAGINATION, new DataFetcher.FetchListener<List<TransactionWrapper>>() {
                @Override
                public void onResult(List<TransactionWrapper> result) {
                    callback.onResult(result);
                }

                @Override
                public void onError(Exception e) {
                    // Keeps at most one delayed invalidate queued.
                    retryHandler.removeCallbacksAndMessages(null);
                    retryHandler.postDelayed(ShoppingHistoryDataSource.this::invalidateDataSource, 100);
                }

                @Override
                public void onStartFetch() {}
            }, mContext);
        }
    }

    /**
     * Each call creates new LiveData objects. Observers that got the old ones from the getters
     * keep observing those and do not see the rebuilt list.
     */
    private void initLiveData() {
        // fetches are started on the main thread
        Executor myExecutor = new Executor() {
            private Handler handler = new Handler(Looper.getMainLooper());
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
        mIsEmptyStateLiveData = new MutableLiveData<>();
        // Running fetch work on the main looper means loadInitial and loadRange call
        // fetchAsyncByPaging from the main thread.
        mLiveData = (new LivePagedListBuilder<>(mFactory, pagedListConfig)).setFetchExecutor(myExecutor).build();
    }

    /**
     * Returns the live PagedList itself, which grows as pages load, or a new empty list while no
     * PagedList has been delivered yet.
     */
    public Collection<TransactionWrapper> getData() {
        PagedList<TransactionWrapper> pagedList = mLiveData.getValue();
        return pagedList != null ? pagedList : new ArrayList<TransactionWrapper>();
    }

    public LiveData<Boolean> getIsEmptyStateLiveData() {
        return mIsEmptyStateLiveData;
    }

    public LiveData<PagedList<TransactionWrapper>> getLiveData() {
        return mLiveData;
    }

    /**
     * Runs once the fetcher, observer and context have been set, which initLiveData and the
     * listener rely on.
     */
    @AfterInject
    public void init() {
        initLiveData();
        mLoyaltyCustomerObserver.addListener(new LoyaltyCustomerObserver.LoyaltyCustomerListener() {
            @Override
            public void onLoyaltyCustomerPersisted() {}

            @Override
            public void onLoyaltyCustomerDeleted() {
                initLiveData();
            }
        });
    }

    /**
     * Invalidating the current source makes the LivePagedList ask mFactory for a new one and run
     * loadInitial again. This does nothing while no PagedList exists yet. An IllegalStateException
     * is only logged, tagged with the class's simple name.
     */
    public void invalidateDataSource() {
        try {
            if (mLiveData.getValue() != null) {
                mLiveData.getValue().getDataSource().invalidate();
            }
        } catch (IllegalStateException e) {
            Log.e(ShoppingHistoryDataSource.class.getSimpleName(), e.toString());
        }
    }
}
