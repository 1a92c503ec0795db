/*
 * Holds one shared RecipeDataSource for the process. The first getInstance_ call builds it on the
 * application context, sets the recipe fetcher and context, then runs init to build the paged
 * LiveData. Later calls return that same object, whatever context they pass.
 */
package zalrelio.com.business.data.provider.recipe;

import android.content.Context;

import core.data.api.fetcher.RecipeFetcherProvider;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecipeDataSource_
    extends RecipeDataSource
{

    private static RecipeDataSource_ instance_;

    private Context context_;
    private Object rootFragment_;

    private RecipeDataSource_(Context context) {
        context_ = context;
    }

    public static RecipeDataSource_ getInstance_(Context context) {
        if (instance_ == null) {
            // The global view-changed notifier is cleared while the instance is built and then
            // restored.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is used, so the shared instance holds no activity context.
            instance_ = new RecipeDataSource_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // mRecipeFetcher and mContext are set before init runs, so the paging setup finds them
        // already assigned.
        mRecipeFetcher = RecipeFetcherProvider.create(context_, rootFragment_);
        mContext = context_;
        init();
    }

    private RecipeDataSource_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

}
