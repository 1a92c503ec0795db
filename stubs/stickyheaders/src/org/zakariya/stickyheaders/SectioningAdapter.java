/*
 * Stand-in for the stickyheaders library's SectioningAdapter (not served here): a RecyclerView
 * adapter over sections, each an optional header followed by its items. Adapter positions are laid
 * out flat (header, items, next header, ...) and handed to the section/item callbacks. Headers do
 * not stick; the ghost header callbacks are part of the contract but no ghost row is shown.
 */
package org.zakariya.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class GhostHeaderViewHolder extends ViewHolder {
        public GhostHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract int getNumberOfSections();

    public abstract int getNumberOfItemsInSection(int sectionIndex);

    public boolean doesSectionHaveHeader(int sectionIndex) {
        return false;
    }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        return null;
    }

    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        return null;
    }

    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType) {
    }

    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
    }

    public void onBindGhostHeaderViewHolder(GhostHeaderViewHolder viewHolder, int sectionIndex) {
    }

    public void notifyAllSectionsDataSetChanged() {
        notifyDataSetChanged();
    }

    /** {sectionIndex, itemIndex}; itemIndex is -1 for a header row. */
    private int[] locate(int position) {
        int p = position;
        for (int s = 0; s < getNumberOfSections(); s++) {
            if (doesSectionHaveHeader(s)) {
                if (p == 0) return new int[]{s, -1};
                p--;
            }
            int n = getNumberOfItemsInSection(s);
            if (p < n) return new int[]{s, p};
            p -= n;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    public int getSectionForAdapterPosition(int adapterPosition) {
        return locate(adapterPosition)[0];
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int s = 0; s < getNumberOfSections(); s++) {
            count += getNumberOfItemsInSection(s) + (doesSectionHaveHeader(s) ? 1 : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_HEADER ? onCreateHeaderViewHolder(parent, 0) : onCreateItemViewHolder(parent, 0);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, at[0], 0);
        } else {
            onBindItemViewHolder((ItemViewHolder) holder, at[0], at[1], 0);
        }
    }
}
