/*
 * Displays one swipeable shopping-list row and forwards the user's actions on it to a listener.
 * bind fills the row from an entity. It first looks up the offer linked to the item's number,
 * because the picture and the validity text both read that offer. It then fills the texts,
 * configures the swipe sides, the checkbox and the tap handler, and passes each one the row
 * position given to bind. A left swipe checks an unchecked item and a right swipe deletes it, both
 * after a short delay.
 */
package com.zalrelio.zalrelio.shoppinglist.main.views;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalrelio.common.model.offer.Offer;
import com.zalrelio.common.model.offer.OfferEntity;
import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.util.ImageLoader;
import com.zalrelio.util.DateUtil;
import com.zalrelio.util.StringUtils;

import java.text.ParseException;

import zalrelio.com.business.data.image.MyraRequestBuilder;
import zalrelio.com.business.model.shoppinglist.ShoppingListItemEntity;
import zalrelio.com.swipelibrary.DragView;
import zalrelio.com.swipelibrary.SurfaceView;
import zalrelio.com.swipelibrary.SwipeLayout;
import zalrelio.com.swipelibrary.SwipeState;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.shoppinglist_swipe_item)
public class ShoppingListItemView extends LinearLayout {

    @ViewById(R.id.shopping_item_title)
    protected TextView mTitle;

    @ViewById(R.id.shopping_item_subtitle)
    protected TextView mSubTitle;

    @ViewById(R.id.shopping_item_note)
    protected TextView mNote;

    @ViewById(R.id.shopping_item_validity)
    protected TextView mValidity;

    @ViewById(R.id.checkbox)
    protected CheckBox mCheckbox;

    @ViewById(R.id.text_quantity)
    protected TextView mTextQuantity;

    @ViewById(R.id.img_picture)
    protected ImageView mPicture;

    @ViewById(R.id.swipe_layout)
    protected SwipeLayout mSwipeLayout;

    @ViewById(R.id.left_drag_view)
    protected DragView mLeftDragView;

    @ViewById(R.id.right_drag_view)
    protected DragView mRightDragView;

    @ViewById(R.id.surface_view)
    protected SurfaceView mSurfaceView;

    @Bean
    protected ImageLoader mImageLoader;

    /**
     * Holds the same context passed to the superclass; it is used for resources and for the offer
     * lookup.
     */
    private final Context mContext;

    /**
     * Reset on every bind and read by fillPicture and updateValidity, so it must be set before
     * either of them runs.
     */
    private OfferEntity mLinkedOffer;

    public ShoppingListItemView(Context context) {
        super(context);
        mContext = context;
    }

    public ShoppingListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public ShoppingListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public ShoppingListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }

    public void bind(ShoppingListItemEntity model, ShoppingListItemView.ShoppingListListener mShoppingListListener, final int position) {
        // The else branch sets the offer to null so an offer from an earlier bind cannot carry
        // over to an item without a number.
        if (StringUtils.isNotBlank(model.getKlNr()))
            mLinkedOffer = Offer.getByKlnr(mContext, model.getKlNr());
        else
            mLinkedOffer = null;
        fillPicture();
        fillTextLayout(model);

        // A left swipe is enabled only when the checked state is exactly false; true or null
        // disables it.
        mLeftDragView.setDraggable(model.getChecked() != null && !model.getChecked());

        mSwipeLayout.setSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onSwipeOpened(SwipeState.Side side, boolean open) {
                // After 400 ms on the main thread the swipe closes and the action fires, which
                // lets the open state show briefly. The action uses the position captured by this
                // bind call.
                Handler delay = new Handler(Looper.getMainLooper());
                delay.postDelayed(() -> {
                    mSwipeLayout.close();
                    // Draggability is checked again when the delay ends, not only when the swipe
                    // opens.
                    if (side == SwipeState.Side.LEFT_OPEN && mLeftDragView.isDraggable()) {
                        mShoppingListListener.onCheckStateChanged(position, true);
                    } else if (side == SwipeState.Side.RIGHT_OPEN) {
                        mShoppingListListener.onDeleteItem(position);
                    }
                }, 400);
            }

            @Override
            public void onSwipeClosed(SwipeState.Side side) {
            }

            @Override
            public void onBounce(SwipeState.Side side) {
            }
        });

        // A quantity of 3 shows as 3 followed by the multiplier string; a null quantity shows
        // nothing.
        mTextQuantity.setText(model.getNumberOfItems() != null ? model.getNumberOfItems() + mContext.getString(R.string.multiplier) : "");
        // Removing the listener first stops the programmatic setChecked below from being reported
        // to the listener as a user change; the listener is attached again afterwards.
        mCheckbox.setOnCheckedChangeListener(null);
        // A null checked state is shown as unchecked, as the drag-view line above tolerates null.
        mCheckbox.setChecked(Boolean.TRUE.equals(model.getChecked()));
        mCheckbox.setOnCheckedChangeListener((buttonView, checked) -> mShoppingListListener.onCheckStateChanged(position, checked));
        mSurfaceView.setOnClickListener(v -> mShoppingListListener.onClick(position, ShoppingListItemView.this));
    }

    public TextView getNote() {
        return mNote;
    }

    private void fillPicture() {
        final MyraRequestBuilder requestBuilder = MyraRequestBuilder.builder();
        // Without a linked offer, an empty image string is passed. getWidth() is 0 until the view
        // has been laid out, and that value is passed on unchanged.
        String image = requestBuilder.build(mLinkedOffer != null ? mLinkedOffer.getListImage() : "", mPicture.getWidth());
        mImageLoader.loadImageUrlIntoImageView(image, mPicture);
    }

    private void fillTextLayout(ShoppingListItemEntity model) {
        // Each typeface is derived from mValidity's typeface, not from the target view's own, with
        // bold for the title and normal for the other texts.
        configureTextView(mTitle, model.getTitle(), Typeface.create(mValidity.getTypeface(), Typeface.BOLD));
        configureTextView(mSubTitle, model.getSubtitle(), Typeface.create(mValidity.getTypeface(), Typeface.NORMAL));
        configureTextView(mNote, model.getNote(), Typeface.create(mValidity.getTypeface(), Typeface.NORMAL));
        updateValidity(model);
    }

    private void updateValidity(ShoppingListItemEntity model) {
        String from = "";
        String to = "";
        // Validity is shown only for a linked offer whose item is not checked; a null checked
        // state counts as not checked.
        if (mLinkedOffer != null && !(model.getChecked() != null && model.getChecked())) {
            StringBuilder lTimePeriod = new StringBuilder();
            try {
                lTimePeriod.append(mContext.getResources().getString(R.string.validity_from));
                lTimePeriod.append(" ");

                // The sales date is preferred. The plain date is used only when the sales date is
                // blank or formats to a blank string, for example when salesFrom is blank and
                // dateFrom is set.
                if (StringUtils.isNotBlank(mLinkedOffer.getSalesFrom())) {
                    from = DateUtil.germanDateToValidityStringWithoutYear(DateUtil.parseDate(mLinkedOffer.getSalesFrom()));
                }

                if (StringUtils.isBlank(from) && StringUtils.isNotBlank(mLinkedOffer.getDateFrom())) {
                    from = DateUtil.germanDateToValidityStringWithoutYear(DateUtil.parseDate(mLinkedOffer.getDateFrom()));
                }
                lTimePeriod.append(from);
                lTimePeriod.append(" - ");

                if (StringUtils.isNotBlank(mLinkedOffer.getSalesTo())) {
                    to = DateUtil.germanDateToValidityStringWithoutYear(DateUtil.parseDate(mLinkedOffer.getSalesTo()));
                }
                if (StringUtils.isBlank(to) && StringUtils.isNotBlank(mLinkedOffer.getDateTo())) {
                    to = DateUtil.germanDateToValidityStringWithoutYear(DateUtil.parseDate(mLinkedOffer.getDateTo()));
                }
                lTimePeriod.append(to);
            } catch (ParseException pExc) {
                // After a parse error, the dates that follow stay empty. If from was already set,
                // the row shows the prefix, the start date and " - " with no end date.
                pExc.printStackTrace();
            }
            // If from is blank, the validity is hidden.
            if (StringUtils.isNotBlank(from)) {
                mValidity.setText(lTimePeriod.toString());
                mValidity.setTypeface(mValidity.getTypeface(), Typeface.BOLD_ITALIC);
                mValidity.setVisibility(VISIBLE);

            } else {
                mValidity.setVisibility(GONE);
            }
        } else {
            mValidity.setVisibility(GONE);
        }
    }

    /**
     * Blank text hides the view but keeps its old text. A view that is already GONE stays GONE;
     * otherwise it becomes INVISIBLE and keeps its space. It becomes visible again only when
     * non-blank text arrives.
     */
    private void configureTextView(TextView textView, String text, Typeface typeface) {
        if (StringUtils.isNotBlank(text)) {
            textView.setVisibility(VISIBLE);
            textView.setText(text);
            textView.setTypeface(typeface);
        } else {
            if (!(textView.getVisibility() == GONE)) {
                textView.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Each callback receives the position that was passed to bind.
     */
    public interface ShoppingListListener {
        void onDeleteItem(int pPosition);

        void onCheckStateChanged(int pPosition, boolean pIsChecked);

        void onClick(int pPosition, ShoppingListItemView view);
    }

    public LinearLayout getRootLayout() {
        // Looks up the root layout anew on each call and returns null if the id is absent.
        return (LinearLayout) findViewById(R.id.root_layout);
    }

}
