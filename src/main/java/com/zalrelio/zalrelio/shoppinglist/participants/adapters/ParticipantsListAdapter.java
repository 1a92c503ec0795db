/*
 * Feeds a RecyclerView with the people on one shopping list, owner first, each shown in a
 * ParticipantsItemView. updateData stores the list, rebuilds the adapter's own member copy and
 * refreshes every row. The adapter also passes itself to each item as its click listener; a click
 * reloads the same list by id from the fetcher and runs updateData again. updateData must run
 * before any click, since onClick reads the stored list's id.
 */
package com.zalrelio.zalrelio.shoppinglist.participants.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListCblFetcher;
import com.zalrelio.common.model.shoppingList.ShoppingListEntity;
import com.zalrelio.common.model.shoppingList.ShoppingListUserWrapper;
import com.zalrelio.zalrelio.shoppinglist.participants.views.ParticipantsItemView;
import com.zalrelio.zalrelio.shoppinglist.participants.views.ParticipantsItemView_;
import com.zalrelio.uicore.adapter.ViewWrapper;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class ParticipantsListAdapter extends RecyclerView.Adapter<ViewWrapper<ParticipantsItemView>> implements View.OnClickListener {

    @RootContext
    protected Context mContext;
    private ShoppingListEntity mShoppingList;
    /**
     * Owned copy read by position and size; replaced in full on each update rather than diffed.
     */
    private final List<ShoppingListUserWrapper> mData = new ArrayList<>();
    @Bean
    protected ShoppingListCblFetcher mShoppingListCblFetcher;

    private List<ShoppingListUserWrapper> getMemberList() {
        List<ShoppingListUserWrapper> memberList = new ArrayList<>();
        // The owner is always entry 0, so a list with three members shows four rows.
        memberList.add(mShoppingList.getOwner());
        memberList.addAll(mShoppingList.getMembers());
        return memberList;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateData(ShoppingListEntity theShoppingList) {
        mShoppingList = theShoppingList;
        mData.clear();
        mData.addAll(getMemberList());
        // A full refresh, since no per-item change ranges are computed for the new list.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewWrapper<ParticipantsItemView> holder, int position) {
        holder.getView().bind(mData.get(position), mShoppingList, this);
    }

    @NonNull
    @Override
    public ViewWrapper<ParticipantsItemView> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ParticipantsItemView participantsItemView = ParticipantsItemView_.build(mContext);
        return new ViewWrapper<>(participantsItemView);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onClick(View v) {
        // A click in any row reloads the list by id and redraws all rows, whatever the click did.
        updateData(mShoppingListCblFetcher.findById(mShoppingList.getId()));
    }
}
