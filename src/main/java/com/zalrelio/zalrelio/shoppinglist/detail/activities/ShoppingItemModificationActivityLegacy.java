/*
 * Screen that creates a shopping list item or edits an existing one, depending on whether an item
 * id came in. Once the views exist, init loads the item through mShoppingItemProxy, shows its
 * image, title and note, locks the title for items that carry a KlNr or recipe id, and sets up the
 * quantity picker. The picked quantity lives in mQuantity, which survives recreation, and
 * mQuantityLoaded stops a restored value from being overwritten by the stored one. OK writes a new
 * item, or updates the quantity, title and note, and then closes; the close and abort buttons
 * close without saving.
 */
package com.zalrelio.zalrelio.shoppinglist.detail.activities;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalrelio.common.model.offer.Offer;
import com.zalrelio.common.model.offer.OfferEntity;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.shoppinglist.quantitypicker.views.QuantityPickerView;
import com.zalrelio.uicore.baseview.KlActivity;
import com.zalrelio.uicore.util.ImageLoader;
import com.zalrelio.util.StringUtils;

import e.a.b.k.o.TrackingConfig;
import e.a.b.k.o.TrackingParameter;
import e.a.b.k.o.TrackingPage;
import e.a.b.t.e.ShoppingItemProxy;
import e.a.c.CblException;

import zalrelio.com.business.data.image.MyraRequestBuilder;
import zalrelio.com.business.model.shoppinglist.ShoppingListItemEntity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

@Deprecated
@TrackingConfig(delayed = true)
@TrackingPage(pageName = "{type}:{productId}:{productName}",
        featureType = "Shopping List",
        pageType = "Shopping List Product Editing")
@SuppressLint("Registered")
@EActivity(R.layout.shopping_list_item_detail_legacy)
public class ShoppingItemModificationActivityLegacy extends KlActivity {

    /**
     * Values for the tracked type parameter: listed for items tied to an offer by KlNr, custom for
     * all others.
     */
    private static final String TYPE_CUSTOM = "custom";
    private static final String TYPE_LISTED = "listed";

    private static final String TAG = ShoppingItemModificationActivityLegacy.class.getName();

    /**
     * Item id from the launching intent; null means a new item is being created.
     */
    @Extra
    @TrackingParameter("productId")
    protected String mId;

    @ViewById(R.id.title)
    protected EditText mEditTextTitle;

    @ViewById(R.id.note)
    protected EditText mEditTextNote;

    @SystemService
    protected InputMethodManager mInputMethodManager;

    @ViewById(R.id.txt_title)
    protected TextView mTxtTitle;

    /**
     * Starts at 1 for a new item; for an existing item, init replaces it once with the stored
     * count.
     */
    @InstanceState
    protected int mQuantity = 1;

    @InstanceState
    protected boolean mQuantityLoaded;

    @ViewById(R.id.quantity_picker)
    protected QuantityPickerView mQuantityPickerView;

    /**
     * Set in init and used in the tracked page name; both stay null for a new item.
     */
    @TrackingParameter("type")
    protected String mType;

    @TrackingParameter("productName")
    protected String mProductName;

    @Bean
    protected ShoppingItemProxy mShoppingItemProxy;

    @Bean
    protected ImageLoader mImageLoader;

    @ViewById(R.id.image_item)
    protected ImageView mImageItem;

    /**
     * Blank text, for example only spaces, counts as empty.
     */
    private boolean isEditTextNotBlank(final EditText editText) {
        return StringUtils.isNotBlank(editText.getText().toString());
    }

    /**
     * True when the item has a KlNr or recipe id; such items keep their title locked, both in the
     * field and when saving.
     */
    private boolean isTitleEditNotValid(final ShoppingListItemEntity shoppingListItemEntity) {
        return StringUtils.isNotBlank(shoppingListItemEntity.getKlNr())
                || StringUtils.isNotBlank(shoppingListItemEntity.getRecipeId());
    }

    private void hideKeyBoard() {
        mInputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Looks the item up again by mId instead of taking it as an argument. When the title may not
     * change, the field becomes read-only and transparent; editable items are left as they are.
     */
    private void disableEditText(final EditText editText) {
        final ShoppingListItemEntity shoppingListItemEntity = mShoppingItemProxy.getItem(mId);

        if (isTitleEditNotValid(shoppingListItemEntity)) {
            editText.setFocusable(false);
            editText.setEnabled(false);
            editText.setCursorVisible(false);
            editText.setKeyListener(null);
            editText.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * This screen shows no toolbar and gives the base activity no toolbar parent or root frame.
     */
    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Nullable
    @Override
    public ViewGroup getToolbarParentView() {
        return null;
    }

    @Override
    public Integer getRootFrame() {
        return null;
    }

    @AfterViews
    public void init() {

        // With no id the fields stay empty for a new entry, and only the listener and picker below
        // are set up.
        if (mId != null) {
            final ShoppingListItemEntity shoppingListItemEntity = mShoppingItemProxy.getItem(mId);

            // An id with no matching item returns here, before the title listener and the picker
            // are set up.
            if (shoppingListItemEntity == null) {
                return;
            }

            // An item with a KlNr is listed and shows its offer's list image when the offer exists
            // and has one; any other item is custom, and its image is stretched to fill its
            // bounds.
            if (StringUtils.isNotBlank(shoppingListItemEntity.getKlNr())) {
                mType = TYPE_LISTED;
                final OfferEntity offerEntity = Offer.getByKlnr(this, shoppingListItemEntity.getKlNr());
                if (offerEntity != null && StringUtils.isNotBlank(offerEntity.getListImage())) {

                    // The image request is sized to the offer selection image width, cut from
                    // float to int.
                    final String url = MyraRequestBuilder.builder()
                            .build(offerEntity.getListImage(), (int) getResources().getDimension(R.dimen.offer_selection_image_width));
                    mImageLoader.loadImageUrlIntoImageView(url, mImageItem);
                    mImageItem.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
            } else {
                mType = TYPE_CUSTOM;
                mImageItem.setScaleType(ImageView.ScaleType.FIT_XY);
            }

            mProductName = shoppingListItemEntity.getTitle();
            mEditTextTitle.setText(mProductName);
            mEditTextNote.setText(shoppingListItemEntity.getNote());
            disableEditText(mEditTextTitle);
            // The stored quantity is only taken when no quantity was restored from saved state.
            if (!mQuantityLoaded) {
                // A null stored count falls back to 1. Example: stored 3 with no saved state gives
                // 3; after recreation with the picker at 5, the restored 5 is kept.
                mQuantity = (shoppingListItemEntity.getNumberOfItems() != null
                        ? shoppingListItemEntity.getNumberOfItems() : 1);
                mQuantityLoaded = true;
            }
            mTxtTitle.setText(R.string.modify_product);
        }

        // Runs for new and existing items alike.
        setEditTextTitleActionListener();

        // The picker is limited to 1 through 99; the lambda returns mQuantity as it is when
        // called, not a value copied now.
        mQuantityPickerView.setQuantityPickerRange(1, 99);
        mQuantityPickerView.setPickerItem(() -> mQuantity);
        mQuantityPickerView.setQuantityPickerClickListener(new QuantityPickerView.QuantityPickerClickListener() {
            @Override
            public void onChange(int quantity) {
                // Each change is kept in mQuantity, which onOkPressed saves and saved state
                // carries.
                mQuantity = quantity;
            }

            // Removing the item from the picker does nothing on this screen.
            @Override
            public void removeItem() {
            }
        });
    }

    @Click(R.id.btn_close)
    protected void onClosePressed() {
        finish();
    }

    private void setEditTextTitleActionListener() {
        // The send action on the title moves focus to the note and hides the keyboard; other
        // actions return false, so default handling applies.
        mEditTextTitle.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                mEditTextNote.requestFocus();
                hideKeyBoard();
                handled = true;
            }
            return handled;
        });
    }

    @Click(R.id.btn_abort)
    protected void onAbortPressed() {
        finish();
    }

    @Click(R.id.btn_ok)
    protected void onOkPressed() {

        try {
            // With no id a new item is created from the title, note and quantity, and the other
            // arguments are empty strings.
            if (mId == null) {
                mShoppingItemProxy.createItem(mEditTextTitle.getText().toString(), "", "", "", mEditTextNote.getText().toString(), mQuantity, "");
            } else {
                final ShoppingListItemEntity shoppingListItemEntity = mShoppingItemProxy.getItem(mId);
                // The item may have been removed since init; in that case the screen just closes.
                if (shoppingListItemEntity == null) {
                    finish();
                    return;
                }

                // Quantity and note are always written. The title is written only when the item
                // allows edits and the field is not blank, so clearing the title keeps the old
                // one.
                mShoppingItemProxy.updateQuantity(shoppingListItemEntity, mQuantity);
                if (!isTitleEditNotValid(shoppingListItemEntity) && isEditTextNotBlank(mEditTextTitle)) {
                    mShoppingItemProxy.updateTitle(shoppingListItemEntity, mEditTextTitle.getText().toString());
                }
                mShoppingItemProxy.updateNote(shoppingListItemEntity, mEditTextNote.getText().toString());
            }
        } catch (CblException e) {
            Log.e(TAG, "failed to create or update item", e);
        }

        finish();
    }
}
