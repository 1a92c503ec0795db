/*
 * Supplies recipes as a paged LiveData list, loading pages of 20 through RecipeFetcher and shaping
 * each request from the shared filter list and search query. init builds a LivePagedListBuilder
 * over a factory that makes a new PagingDataSource on each create. filter and search change the
 * filters or query and then invalidate the current source, so the paging library builds a new one
 * that reloads from offset zero. The initial load stores the server's total count and reports it
 * to an optional listener. Fetch work is posted to the main looper.
 */
package zalrelio.com.business.data.provider.recipe;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;
import androidx.recyclerview.widget.DiffUtil;

import core.data.api.ApiCallbacks;
import core.data.api.fetcher.RecipeFetcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import zalrelio.com.business.data.entity.recipe.RecipeCategoryWrapper;
import zalrelio.com.business.data.entity.recipe.RecipeRequestWrapper;
import zalrelio.com.business.data.entity.recipe.RecipeResultWrapper;
import zalrelio.com.business.data.entity.recipe.RecipeWrapper;
import zalrelio.com.business.data.provider.FilterDataSource;
import zalrelio.com.business.model.gson.FilterItem;
import zalrelio.com.business.model.recipe.RecipeDifficulty;
import zalrelio.com.business.model.recipe.RecipeDuration;
import zalrelio.com.business.model.recipe.RecipeFoodIntolerances;
import zalrelio.com.business.model.recipe.RecipeWithVideo;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.jetbrains.annotations.NotNull;

/**
 * Data source class for recipes.
 */
@EBean(scope = EBean.Scope.Singleton)
public class RecipeDataSource implements FilterDataSource {

    //region Properties

    private static final String TAG = RecipeDataSource.class.getSimpleName();
    /**
     * Serves as page size, initial load hint and request limit, so each request asks for 20
     * recipes and changing it changes all three together.
     */
    private static final int PAGINATION = 20;

    /**
     * Root context handed to every fetch call.
     */
    @RootContext
    protected Context mContext;

    @Bean
    protected RecipeFetcher mRecipeFetcher;

    /**
     * With placeholders off, the list holds only loaded items and grows as pages arrive.
     */
    private final PagedList.Config pagedListConfig = new PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(PAGINATION)
            .setPageSize(PAGINATION)
            .build();

    /**
     * Copy-on-write, so the loop in enrichWithFilterItems runs over a snapshot even if filter
     * changes the list while it runs.
     */
    private final CopyOnWriteArrayList<FilterItem> mFilterItems = new
            CopyOnWriteArrayList<>();
    /**
     * Assigned in init. getLiveData, getData and invalidateDataSource all expect init to have run
     * first.
     */
    private LiveData<PagedList<RecipeWrapper>> mLiveData;
    /**
     * A new PagingDataSource is created on each call, because an invalidated data source cannot be
     * reused.
     */
    private final DataSource.Factory<Integer, RecipeWrapper> mFactory = new DataSource.Factory<Integer,
            RecipeWrapper>() {
        @NonNull
        @Override
        public DataSource<Integer, RecipeWrapper> create() {
            return new PagingDataSource();
        }
    };

    /**
     * Runs each fetch command later on the main thread by posting it to a Handler on the main
     * looper.
     */
    private final Executor mainExecutor = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    /**
     * Copied into every request; null until search is called.
     */
    private String mSearchQuery;
    /**
     * Changed only by a successful initial load; range loads and failed or discarded initial loads
     * keep the last value.
     */
    private int mTotalCount = 0;

    //endregion

    //region Public API

    /**
     * DiffUtil callback for recipe items.
     */
    public static final DiffUtil.ItemCallback<RecipeWrapper> DIFF_CALLBACK = new DiffUtil.ItemCallback<RecipeWrapper>() {
        @Override
        public boolean areItemsTheSame(@NonNull RecipeWrapper oldItem, @NonNull RecipeWrapper newItem) {
            // Items match by recipe ID; Objects.equals treats two null IDs as the same item.
            return Objects.equals(oldItem.getRecipeId(), newItem.getRecipeId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull RecipeWrapper oldItem, @NonNull RecipeWrapper newItem) {
            // Only the name is compared, so a change in any other field is not reported as changed
            // content.
            return Objects.equals(oldItem.getRecipeName(), newItem.getRecipeName());
        }
    };

    //endregion

    //region Helpers
    @AfterInject
    public void init() {
        // use Executor running on main thread.
        mLiveData = new LivePagedListBuilder<>(mFactory, pagedListConfig)
                .setFetchExecutor(mainExecutor)
                .build();
    }

    public LiveData<PagedList<RecipeWrapper>> getLiveData() {
        return mLiveData;
    }

    /**
     * Does nothing when no list has been delivered yet. An IllegalStateException is logged and not
     * rethrown.
     */
    public void invalidateDataSource() {
        try {
            PagedList<RecipeWrapper> pagedList = mLiveData.getValue();
            if (pagedList != null) {
                pagedList.getDataSource().invalidate();
            }
        } catch (IllegalStateException ise) {
            Log.e(TAG, "Failed to invalidate data source");
        }
    }

    @Override
    public void filter(@NotNull List<? extends FilterItem> filters) {
        // A null list leaves no filters active. Invalidation runs in every case, so even an
        // unchanged filter set triggers a reload.
        mFilterItems.clear();
        if (filters != null) {
            mFilterItems.addAll(filters);
        }
        invalidateDataSource();
    }

    /**
     * The search query does not count here; only filter items do.
     */
    public boolean isFilterActive() {
        return mFilterItems.size() > 0;
    }

    /**
     * search passes a copy of the current filter list into filter, which clears the list before
     * refilling it, and then reloads.
     */
    public void search(String query) {
        // The query is stored before filter invalidates, so the first request of the new data
        // source already carries it.
        mSearchQuery = query;
        filter(new ArrayList<>(mFilterItems));
    }

    @Override
    public int getTotalCount() {
        return mTotalCount;
    }

    public Collection<RecipeWrapper> getData() {
        // A PagedList is a List, so it is returned directly; it holds only the pages loaded so
        // far.
        Collection<RecipeWrapper> data = mLiveData.getValue();
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    // listener to react to recipe count changes, like when filter is applied
    public interface TotalCountChangedListener {
        void onCountChanged(Integer count);
    }

    /**
     * Single listener slot: setting a new one replaces the old, and null turns reporting off.
     */
    private TotalCountChangedListener mTotalCountChangedListener;

    public void setTotalCountChangedListener(TotalCountChangedListener listener) {
        mTotalCountChangedListener = listener;
    }

    private class PagingDataSource extends PositionalDataSource<RecipeWrapper> {


        @Override
        public void loadInitial(@NonNull LoadInitialParams params, @NonNull final LoadInitialCallback<RecipeWrapper> callback) {
            // The requested start position and load size in params are ignored; the first page
            // always starts at offset 0 with limit PAGINATION.
            final RecipeRequestWrapper requestWrapper = createRecipeRequest(0);
            mRecipeFetcher.fetch(new ApiCallbacks.RecipeFetchCallback<RecipeResultWrapper>() {
                                     @Override
                                     public void onStartFetch() {
                                     }

                                     @Override
                                     public void onResult(RecipeResultWrapper result) {
                                         // Results with no meta or offset, and results that arrive
                                         // after invalidation, deliver an empty page.
                                         if (result == null || result.getMeta() == null || result.getMeta().getOffset() == null ||
                                                 isInvalid()) {
                                             callback.onResult(new ArrayList<>(), 0, 0);
                                             return;
                                         }
                                         List<RecipeWrapper> recipeWrapperList = result.getItems();
                                         // The stored count is the server's total of matching
                                         // recipes, not the page size. The listener hears it
                                         // before the page reaches the callback.
                                         mTotalCount = result.getMeta().getTotalCount();
                                         if (mTotalCountChangedListener != null) {
                                             mTotalCountChangedListener.onCountChanged(mTotalCount);
                                         }
                                         if (recipeWrapperList == null) {
                                             recipeWrapperList = new ArrayList<>();
                                         }
                                         // The position is the offset reported in the result meta,
                                         // and the total is the server's count.
                                         callback.onResult(recipeWrapperList, result.getMeta().getOffset(), result.getMeta().getTotalCount());
                                     }

                                     @Override
                                     public void onError(Exception ex) {
                                         // On error an empty page is delivered.
                                         Log.e(TAG, "failed to load recipes");
                                         callback.onResult(new ArrayList<>(), 0, 0);
                                     }
                                 },
                    mContext,
                    requestWrapper);
        }

        @Override
        public void loadRange(@NonNull LoadRangeParams params, @NonNull final LoadRangeCallback<RecipeWrapper> callback) {
            // The offset is the number of recipes already loaded.
            RecipeRequestWrapper requestWrapper = createRecipeRequest(params.startPosition);
            mRecipeFetcher.fetch(new ApiCallbacks.RecipeFetchCallback<RecipeResultWrapper>() {
                                     @Override
                                     public void onStartFetch() {
                                     }

                                     @Override
                                     public void onResult(RecipeResultWrapper result) {
                                         // If the source was invalidated, the callback is not
                                         // called at all, unlike loadInitial, which still delivers
                                         // an empty page.
                                         if (!isInvalid()) {
                                             List<RecipeWrapper> recipeWrapperItems = result.getItems();
                                             if (recipeWrapperItems == null) {
                                                 recipeWrapperItems = new ArrayList<>();
                                             }
                                             callback.onResult(recipeWrapperItems);
                                         }
                                     }

                                     @Override
                                     public void onError(Exception ex) {
                                         Log.e(TAG, "failed to load recipes");
                                         // An empty page on error lets the pending load still
                                         // receive a result.
                                         callback.onResult(new ArrayList<>());
                                     }
                                 },
                    mContext,
                    requestWrapper);
        }
    }

    /**
     * Builds one page request with limit PAGINATION, the given offset, the current filters and
     * query, and details turned off. For example, offset 40 asks for positions 40 to 59.
     */
    private RecipeRequestWrapper createRecipeRequest(int offset) {
        RecipeRequestWrapper recipeRequestWrapper = RecipeRequestWrapper.create();
        recipeRequestWrapper.setLimit(PAGINATION);
        recipeRequestWrapper.setOffset(offset);
        enrichWithFilterItems(recipeRequestWrapper);
        recipeRequestWrapper.setSearch(mSearchQuery);
        recipeRequestWrapper.setIncludeDetails(false);
        return recipeRequestWrapper;
    }

    private void enrichWithFilterItems(RecipeRequestWrapper recipeRequestWrapper) {
        List<String> categoryIds = new ArrayList<>();
        List<String> intolerances = new ArrayList<>();
        // Video-only starts false and becomes true only when a RecipeWithVideo item is present.
        // Category and intolerance lists are always set, and they are empty when no matching items
        // exist.
        recipeRequestWrapper.setVideoOnly(false);
        for (FilterItem filterItem : mFilterItems) {
            if (filterItem instanceof RecipeDifficulty) {
                // Difficulty and max duration each hold one value, so a later item of the same
                // kind overwrites an earlier one.
                recipeRequestWrapper.setDifficulty(filterItem.getValue().toString());
            } else if (filterItem instanceof RecipeDuration) {
                // The duration value must be a String holding an integer; otherwise the cast or
                // Integer.valueOf throws.
                String timeInMinutes = (String) filterItem.getValue();
                recipeRequestWrapper.setMaxDuration(Integer.valueOf(timeInMinutes));
            } else if (filterItem instanceof RecipeFoodIntolerances) {
                intolerances.add(filterItem.getValue().toString());
            } else if (filterItem instanceof RecipeWithVideo) {
                recipeRequestWrapper.setVideoOnly(true);
            } else if (filterItem instanceof RecipeCategoryWrapper) {
                // Categories are sent by ID; every other kind sends its getValue.
                categoryIds.add(((RecipeCategoryWrapper) filterItem).getId());
            }
        }
        recipeRequestWrapper.setCategory(categoryIds);
        recipeRequestWrapper.setIntolerances(intolerances);
    }
    //endregion
}
