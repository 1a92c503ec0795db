/*
 * Feeds loyalty product ids to a RecyclerView, showing one LoyaltyPointsItemView per id plus a
 * single footer row after the last one. changeData replaces the list as a whole, and tapping an
 * item opens the detail pager at that item's index over a copy of the current list.
 */
package com.zalrelio.crm.ui.loyaltypoints;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.ui.view.ViewWrapper;
import com.zalrelio.uicore.navigation.ViewManager;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class LoyaltyPointsListAdapter extends RecyclerView.Adapter<ViewWrapper<View>> {

    private static final int FOOTER_VIEW = 1;

    @Bean
    protected ViewManager mViewManager;
    @RootContext
    protected Context mContext;
    /**
     * Owned by the adapter; changeData copies the given ids into it rather than keeping the
     * caller's list.
     */
    private List<String> mData = new ArrayList<>();

    public void changeData(List<String> productsList) {
        mData.clear();
        mData.addAll(productsList);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty list still yields a count of 1, the footer
        // alone.
        return mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index mData.size(); with 3 ids, positions 0 to 2 are items and 3 is
        // the footer, while items get the default view type.
        if (position == mData.size()) {
            return FOOTER_VIEW;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewWrapper<View> holder, int position) {
        if (holder.getItemViewType() != FOOTER_VIEW) {
            View chilld = holder.getView();

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            ((LoyaltyPointsItemView) chilld).getLoyaltyProductContainer().setLayoutParams(layoutParams);

            // Item views are built in code without a parent, so on every bind the container is set
            // to full width and the row to list width with wrapped height.
            RecyclerView.LayoutParams productLayoutParams = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            chilld.setLayoutParams(productLayoutParams);

            ((LoyaltyPointsItemView) chilld).bind(mData.get(position), view -> mViewManager
                .showOnTop(LoyaltyPointsDetailPagerFragment
                    .create(position, new ArrayList<>(mData))));
        }
    }

    @NonNull
    @Override
    public ViewWrapper<View> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FOOTER_VIEW) {
            return new ViewWrapper<>(LoyaltyPointsListFooter_.build(mContext));
        } else {
            return new ViewWrapper<>(LoyaltyPointsItemView_.build(mContext));
        }
    }
}
