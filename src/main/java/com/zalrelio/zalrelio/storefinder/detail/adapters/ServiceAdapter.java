/*
 * Supplies rows for a store's services in the map detail view, one row per FilterItem. Each row
 * shows the item's icon string and its text in two TextViews. A null list is treated as empty, and
 * recycled rows are reused, with both texts overwritten on every call.
 */
package com.zalrelio.zalrelio.storefinder.detail.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrelio.common.filter.FilterItem;
import com.zalrelio.zalrelio.R;

import java.util.List;

/**
 * Adapter to show the services of a store in the details on the map.
 */
public class ServiceAdapter extends BaseAdapter {

    private final Context context;
    private final List<FilterItem> items;

    public ServiceAdapter(Context context, List<FilterItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is not asked for any position in that case.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object or stable ID is exposed; getView reads the list directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        if (convertView == null) {
            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            itemView = inflater.inflate(R.layout.map_detail_item, parent, false);
        }

        final TextView icon = itemView.findViewById(R.id.tx_icon);
        final TextView text = itemView.findViewById(R.id.tx_text);

        FilterItem item = items.get(position);
        // The icon is text rather than an image: getIcon is a string resource ID, and the string
        // is set on a TextView.
        icon.setText(context.getResources().getString(item.getIcon()));
        text.setText(item.getText(context));

        return itemView;
    }
}
