/*
 * Shows offer categories in a RecyclerView, one OfferCategoryPickerItemView per item, and forwards
 * taps to a CategoryPickerListener. addData replaces the whole list and redraws it.
 * onBindViewHolder binds each item, sets a view id from IdMapper when the category has a technical
 * name, and attaches the click handler. The listener must be set before any tap, since clicks call
 * it directly.
 */
package com.zalrelio.zalrelio.offer.categorypicker.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.common.model.Item;
import com.zalrelio.common.model.offer.OfferCategoryWrapper;
import com.zalrelio.zalrelio.offer.categorypicker.views.OfferCategoryPickerItemView;
import com.zalrelio.zalrelio.offer.categorypicker.views.OfferCategoryPickerItemView_;
import com.zalrelio.zalrelio.offer.fragments.CategoryPickerListener;
import com.zalrelio.uicore.adapter.ViewWrapper;
import com.zalrelio.uicore.automationtestids.IdMapper;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class OfferCategoryPickerAdapter extends RecyclerView.Adapter<ViewWrapper<View>> {

    @RootContext
    protected Context mContext;

    private final List<Item> mData = new ArrayList<>();

    private CategoryPickerListener mClickListener;

    public void setClickListener(CategoryPickerListener listener) {
        mClickListener = listener;
    }

    /**
     * Clears before adding, so each call replaces the list rather than appending; passing an empty
     * list empties the picker.
     */
    public void addData(List<Item> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewWrapper<View> holder, final int position) {
        OfferCategoryPickerItemView view = (OfferCategoryPickerItemView) holder.getView();
        view.bind(mData.get(position));
        // Each item is cast to OfferCategoryWrapper, so the list must hold only that type even
        // though it is declared as Item.
        final OfferCategoryWrapper categoryWrapped = ((OfferCategoryWrapper) mData.get(position));
        // Without a technical name the view keeps whatever id it already had.
        if (categoryWrapped.getTechnicalName() != null) {
            view.setId(IdMapper.INSTANCE.mapOfferCategory(categoryWrapped.getTechnicalName()));
        }
        // The lambda captures the position at bind time, which is passed to the listener together
        // with the category.
        view.setOnClickListener(v -> mClickListener.onCategoryClick(categoryWrapped, position));
    }

    @NonNull
    @Override
    public ViewWrapper<View> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewWrapper<>(OfferCategoryPickerItemView_.build(mContext));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
