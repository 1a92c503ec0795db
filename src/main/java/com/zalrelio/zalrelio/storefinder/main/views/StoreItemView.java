/*
 * Row view for one store in a list. bind fills in the StoreEntity's street, zip code and city,
 * formatted distance and opening status, picks the row's pin icon and wires a click on the
 * container to the listener. The TextView and container fields are set by StoreItemView_ once the
 * store_list_item layout has been inflated, so bind must not run before that.
 */
package com.zalrelio.zalrelio.storefinder.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zalrelio.common.model.store.StoreEntity;
import com.zalrelio.common.sync.service.OpeningHourService;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.storefinder.main.adapters.StoreItemClickListener;
import com.zalrelio.util.location.LocationUtil;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.store_list_item)
public class StoreItemView extends LinearLayout {

    @ViewById(R.id.txt_opened)
    protected TextView mTextOpen;

    @ViewById(R.id.txt_street)
    protected TextView mTextStreet;

    @ViewById(R.id.txt_address)
    protected TextView mTextAddress;

    @ViewById(R.id.txt_distance)
    protected TextView mTextDistance;

    @ViewById(R.id.itemview_store)
    protected LinearLayout mContainer;

    public StoreItemView(Context context) {
        super(context);
    }

    public StoreItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StoreItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bind(StoreEntity store, StoreItemClickListener listener, boolean isHomeStore, boolean isDisabled) {
        OpeningHourService openingHourService = new OpeningHourService();

        // Disabled wins over home store: with both flags true the icon is ic_store_disabled. Only
        // when isDisabled is false does isHomeStore choose ic_pin_homestore over ic_store. The
        // drawable goes in the top slot above the distance text.
        mTextDistance.setCompoundDrawablesWithIntrinsicBounds(null,
            ContextCompat.getDrawable(getContext(), isDisabled ? R.drawable.ic_store_disabled : isHomeStore ? R.drawable.ic_pin_homestore : R.drawable.ic_store),
            null, null);

        // Both values are checked at click time, so a null listener or a null store makes the
        // click do nothing.
        mContainer.setOnClickListener(v -> {
            if (listener != null && store != null) {
                listener.onItemClick(store);
            }
        });

        // With a null store the texts and content description keep whatever they held before,
        // though the icon and click listener are still replaced.
        if (store != null) {
            // Zip code and city are joined by one space, for example "10115" and "Town" give
            // "10115 Town".
            mTextAddress.setText(store.getZipcode() + " " + store.getCity());
            mTextStreet.setText(store.getStreet());
            mTextDistance.setText(LocationUtil.formatDistance(getContext(), store.getDistanceToPosition()));

            openingHourService.configureOpeningTextView(getContext(),
                store,
                mTextOpen, null);

            // Built after configureOpeningTextView because it reads mTextOpen's text, so the
            // spoken description includes the opening status that was just set.
            String storeContentDescription = getContext().getString(R.string.store_result_content_description, store.getStreet(), store.getZipcode(),
                store.getCity(), mTextOpen.getText().toString(), LocationUtil.formatDistance(getContext(), store.getDistanceToPosition()));
            mContainer.setContentDescription(storeContentDescription);
        }
    }
}
