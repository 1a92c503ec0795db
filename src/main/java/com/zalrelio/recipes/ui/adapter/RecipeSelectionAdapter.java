/*
 * Paged RecyclerView adapter that shows each Recipe in a RecipeItemView. Items are diffed with the
 * recipe data source's callback. Row views are built from the stored context, and binding casts
 * the holder's view back to RecipeItemView and passes it the item.
 */
package com.zalrelio.recipes.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;

import com.zalrelio.recipes.data.RecipeDataSource;
import com.zalrelio.recipes.model.Recipe;
import com.zalrelio.ui.view.ViewWrapper;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class RecipeSelectionAdapter extends PagedListAdapter<Recipe, ViewWrapper<View>> {

    @RootContext
    protected Context mContext;

    public RecipeSelectionAdapter() {
        super(RecipeDataSource.Companion.getDIFF_CALLBACK());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewWrapper<View> holder, int position) {
        ((RecipeItemView) holder.getView()).bind(getItem(position));
    }

    @NonNull
    @Override
    public ViewWrapper<View> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Builds from mContext, not from parent, so mContext must be set before the first row is
        // created; parent and viewType are not used.
        RecipeItemView recipeItemView = RecipeItemView_.build(mContext);
        return new ViewWrapper<>(recipeItemView);
    }
}
