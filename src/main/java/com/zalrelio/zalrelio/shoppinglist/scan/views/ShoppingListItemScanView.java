/*
 * A list row for a shopping item on the scan screen. bind fills the title, subtitle and note, and
 * connects a quantity picker whose changes are written through ShoppingItemCache. The cache and
 * view fields are assigned by ShoppingListItemScanView_, so bind needs an instance of that class
 * that has been inflated. Setting the quantity to zero also removes the item.
 */
package com.zalrelio.zalrelio.shoppinglist.scan.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingItemCache;
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListAnalyticsUtil;
import com.zalrelio.common.model.shoppingList.ShoppingListItemEntity;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.shoppinglist.quantitypicker.views.QuantityPickerView;

import zalrelio.com.business.utils.StringUtils;
import zalrelio.com.coachbasebinderapi.CoachBinderException;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.shoppinglist_scan_item)
public class ShoppingListItemScanView extends LinearLayout {
    private final static String TAG = "com.zalrelio.zalrelio.shoppinglist.scan.views.ShoppingListItemScanView";

    @Bean
    protected ShoppingItemCache mShoppingItemCache;

    @ViewById(R.id.quantity_picker)
    protected QuantityPickerView mQuantityPickerView;
    @ViewById(R.id.shopping_item_title)
    protected TextView mTitle;
    @ViewById(R.id.shopping_item_subtitle)
    protected TextView mSubTitle;
    @ViewById(R.id.shopping_item_note)
    protected TextView mNote;
    @ViewById(R.id.shopping_item_validity)
    protected TextView mValidity;

    public ShoppingListItemScanView(Context context) {
        super(context);
    }

    public ShoppingListItemScanView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShoppingListItemScanView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShoppingListItemScanView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * shoppingItem must be non-null here, because fillTextLayout calls its getters before anything
     * else runs.
     */
    public void bind(ShoppingListItemEntity shoppingItem) {
        fillTextLayout(shoppingItem);
        // The picker reads the current count through this supplier when it needs it, rather than
        // receiving a copied value.
        mQuantityPickerView.setPickerItem(() -> shoppingItem != null ? shoppingItem.getNumberOfItems() : 0);

        mQuantityPickerView.setQuantityPickerClickListener(new QuantityPickerView.QuantityPickerClickListener() {
            @Override
            public void onChange(int quantity) {
                try {
                    // An unchanged quantity returns without touching the cache; for example, if
                    // the item holds 2 and the picker reports 2, nothing is written.
                    if (shoppingItem.getNumberOfItems() == quantity) {
                        return;
                    }
                    // The quantity is updated first and the item is then removed at zero; for
                    // example, going from 1 to 0 calls updateQuantity(item, 0) followed by
                    // removeItem.
                    mShoppingItemCache.updateQuantity(shoppingItem, quantity);
                    if (quantity == 0) {
                        removeItem();
                    }
                } catch (CoachBinderException e) {
                    Log.e(TAG, "QuantityUpdateFailed", e);
                }
            }

            @Override
            public void removeItem() {
                try {
                    // The removal is recorded with the product-listing page type and null for the
                    // remaining two arguments.
                    mShoppingItemCache.remove(shoppingItem, ShoppingListAnalyticsUtil.PageType.PRODUCT_LISTING.getPageType(), null, null);
                } catch (CoachBinderException e) {
                    Log.e(TAG, "removeItemFailed", e);
                }
            }
        });
    }

    /**
     * All three typefaces derive from mValidity's typeface, not from each view's own. The title is
     * bold and the other two are normal, while mValidity itself is left untouched.
     */
    private void fillTextLayout(ShoppingListItemEntity shoppingItem) {
        configureTextView(mTitle, shoppingItem.getTitle(), Typeface.create(mValidity.getTypeface(), Typeface.BOLD));
        configureTextView(mSubTitle, shoppingItem.getSubtitle(), Typeface.create(mValidity.getTypeface(), Typeface.NORMAL));
        configureTextView(mNote, shoppingItem.getNote(), Typeface.create(mValidity.getTypeface(), Typeface.NORMAL));
    }

    /**
     * Non-blank text makes the view visible and applies the text and typeface. Blank text hides
     * the view with INVISIBLE so that the row keeps its space, but a view already GONE stays GONE.
     * Blank text does not clear any previous text.
     */
    private void configureTextView(TextView textView, String text, Typeface textTypeface) {
        if (StringUtils.isNotBlank(text)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
            textView.setTypeface(textTypeface);
        } else if (textView.getVisibility() != View.GONE) {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Gives callers direct access to the note view, for example to change its visibility.
     */
    public TextView getNote() {
        return mNote;
    }
}
