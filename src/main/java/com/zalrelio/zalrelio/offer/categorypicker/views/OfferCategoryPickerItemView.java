/*
 * Row view that shows one category's name in the picker list, with its text view filled after the
 * row's layout is inflated.
 */
package com.zalrelio.zalrelio.offer.categorypicker.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalrelio.common.model.Item;
import com.zalrelio.common.model.offer.OfferCategoryWrapper;
import com.zalrelio.zalrelio.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.offer_category_picker_item_view)
public class OfferCategoryPickerItemView extends RelativeLayout {

    @ViewById(R.id.category_text)
    protected TextView mSectionName;

    public OfferCategoryPickerItemView(Context context) {
        super(context);
    }

    public void bind(Item item) {
        // The item must be an OfferCategoryWrapper; any other Item subtype throws
        // ClassCastException. mSectionName is null until the layout is bound, so bind must come
        // after inflation.
        OfferCategoryWrapper categoryData = (OfferCategoryWrapper) item;
        mSectionName.setText(categoryData.getName());
    }

    public OfferCategoryPickerItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OfferCategoryPickerItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
