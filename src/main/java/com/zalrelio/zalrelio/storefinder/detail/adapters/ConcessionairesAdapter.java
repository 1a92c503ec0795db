/*
 * Feeds a list-style view with one row per FilterItem, each row showing the item's drawable and
 * its text for a store's concessionaires. Rows are recycled when the list view passes back an old
 * view. Otherwise a new row is inflated, and its icon and text are refilled from the item at that
 * position.
 */
package com.zalrelio.zalrelio.storefinder.detail.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrelio.common.filter.FilterItem;
import com.zalrelio.zalrelio.R;

import java.util.List;

/**
 * Displays the available concessionaires of a store.
 */
public class ConcessionairesAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<FilterItem> mItems;

    public ConcessionairesAdapter(Context context, List<FilterItem> items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null and a constant id, so callers can rely only on getCount and getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View itemView = convertView;
        // A non-null convertView is reused as-is. Only its icon and text are overwritten below, so
        // a recycled row shows no stale content.
        if (convertView == null) {
            final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            itemView = inflater.inflate(R.layout.store_concessionaire_item, parent, false);
        }

        final ImageView icon = itemView.findViewById(R.id.concessionaire_icon);
        final TextView text = itemView.findViewById(R.id.concessionaire_text);

        FilterItem item = mItems.get(position);
        // getImage is used as a drawable resource ID resolved through the context.
        icon.setImageDrawable(mContext.getDrawable(item.getImage()));
        text.setText(item.getText(mContext));

        return itemView;
    }
}
