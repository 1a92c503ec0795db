/*
 * Shows one chosen store in a bottom sheet: its street, zipcode and city, distance and opening
 * state, plus a close button and a home-store button. The view fields and the two beans are filled
 * by the StoreBottomSheetView_ subclass, which inflates the layout, so bind works only after that
 * inflation. Each bind stores the entity, fills the texts, sets the close and address-area
 * listeners, and passes the home-store button and distance view to the RendererHandler before
 * rendering. It then adjusts the layout for the home-store case, for font scaling and for
 * TalkBack.
 */
package com.zalrelio.zalrelio.storefinder.map.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.common.model.store.StoreEntity;
import com.zalrelio.common.sync.service.OpeningHourService;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.storefinder.detail.fragments.StoreDetailFragment;
import com.zalrelio.zalrelio.storefinder.map.renderer.RendererHandler;
import com.zalrelio.ui.util.ViewUtilKt;
import com.zalrelio.uicore.navigation.ViewManager;
import com.zalrelio.util.accessibility.TalkBackViewUtilKt;
import com.zalrelio.util.location.LocationUtil;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.store_bottom_sheet)
public class StoreBottomSheetView extends LinearLayout {

    @ViewById(R.id.rootview_bottom_sheet)
    protected ConstraintLayout mRootView;

    @ViewById(R.id.txt_street)
    protected TextView mTextStreet;

    @ViewById(R.id.txt_distance)
    protected TextView mDistance;

    @ViewById(R.id.txt_address)
    protected TextView mTextAddress;

    @ViewById(R.id.txt_opened)
    protected TextView mTextOpen;

    @ViewById(R.id.close_btn)
    protected ImageView mCloseBtn;

    @ViewById(R.id.btn_homestore)
    protected MaterialButton mBtnHomestore;

    @ViewById(R.id.cl_address_area)
    protected ConstraintLayout mAddressArea;

    @Bean
    protected RendererHandler mRendererHandler;

    @Bean
    protected ViewManager mViewManager;

    /**
     * Set only by bind and read by showStoreDetail when the address area is tapped, so that tap
     * shows whichever store was bound last.
     */
    private StoreEntity mStoreEntity;

    /**
     * The constructors only pass through to LinearLayout; field setup happens in the
     * StoreBottomSheetView_ subclass.
     */
    public StoreBottomSheetView(Context context) {
        super(context);
    }

    public StoreBottomSheetView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StoreBottomSheetView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Assign onClick handler for close button.
     * If the listener = null then the close button will not be drawn.
     */
    private void setBtnCloseClickListener(OnClickListener listener) {
        if (listener != null) {
            mCloseBtn.setOnClickListener(listener);
            mCloseBtn.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the hidden button still takes up its space and the
            // other views do not shift.
            mCloseBtn.setVisibility(INVISIBLE);
        }
    }

    /**
     * Shows the details of the chosen store when clicked anywhere in the address area.
     */
    private void showStoreDetail() {
        // A tap on a closed store does nothing; no detail screen is pushed.
        if (!mStoreEntity.isStoreClosed()) {
            StoreDetailFragment fragment = StoreDetailFragment.newInstance(true, false, mStoreEntity.getStoreId());
            mViewManager.showOnTop(fragment);
        }
    }

    public void bind(StoreEntity storeEntity, @Nullable OnClickListener btnCloseListener, boolean isHomeStore) {
        // A null entity returns at once, so views and listeners from any earlier bind stay as they
        // were.
        if (storeEntity == null) {
            return;
        }

        mStoreEntity = storeEntity;
        OpeningHourService openingHourService = new OpeningHourService();
        // text display
        mTextStreet.setText(mStoreEntity.getStreet());
        // Zipcode and city are joined with one space; zipcode 12345 and city Springfield give
        // "12345 Springfield".
        mTextAddress.setText(mStoreEntity.getZipcode() + " " + mStoreEntity.getCity());
        mDistance.setText(LocationUtil.formatDistance(getContext(),mStoreEntity.getDistanceToPosition()));
        openingHourService.configureOpeningTextView(getContext(), mStoreEntity, mTextOpen, null);
        setBtnCloseClickListener(btnCloseListener);
        mAddressArea.setOnClickListener(view -> showStoreDetail());

        // The handler gets this sheet's button and distance view here; renderBottomSheetView later
        // reuses them without calling init again.
        mRendererHandler.init(mBtnHomestore, mDistance);
        mRendererHandler.renderBottomSheet(mStoreEntity, isHomeStore);
        // A store that is not the home store gets the rounded background, while the home store
        // keeps its background and gets a bottom margin on the button instead.
        if (!isHomeStore) {
            mRootView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rounded_map_bottom_sheet));
        } else {
            Context context = getContext();
            ViewGroup.LayoutParams btnParams = mBtnHomestore.getLayoutParams();
            // The cast is done only when the params carry margins; getDimension returns a float,
            // and the int cast truncates, so 16.75 px becomes 16.
            if (context != null && btnParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) btnParams).bottomMargin = (int) context.getResources().getDimension(R.dimen.store_button_bottom_margin);
            }
        }

        // With enlarged fonts, the three texts and the button may wrap to two lines; the button
        // height becomes WRAP_CONTENT and is set back so that the taller text fits.
        if (ViewUtilKt.isFontScalingActive(getContext())) {
            mTextOpen.setMaxLines(2);
            mTextAddress.setMaxLines(2);
            mTextStreet.setMaxLines(2);
            mBtnHomestore.setSingleLine(false);
            mBtnHomestore.setMaxLines(2);
            ViewGroup.LayoutParams btnHomestoreLayout = mBtnHomestore.getLayoutParams();
            btnHomestoreLayout.height = LayoutParams.WRAP_CONTENT;
            mBtnHomestore.setLayoutParams(btnHomestoreLayout);

            // Clones the address area's current constraints, ties the end of the opening text to
            // the area's end with zero margin, and writes them back, so the wrapped text stays
            // inside the area.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(mAddressArea);
            constraintSet.connect(mTextOpen.getId(), ConstraintSet.END, mAddressArea.getId(), ConstraintSet.END, 0);
            constraintSet.applyTo(mAddressArea);
        }

        // With TalkBack on, focus moves to the home-store button after binding.
        if (TalkBackViewUtilKt.isTalkBackEnabled(getContext())) {
            TalkBackViewUtilKt.requestFocusForTalkback(mBtnHomestore);
        }
    }

    public View getHomeStoreButton() {
        return mBtnHomestore;
    }

    /**
     * Re-renders only through the handler, using the views given in the last bind; texts and
     * listeners stay as they are.
     */
    public void renderBottomSheetView(StoreEntity entity, boolean isHomeStore) {
        mRendererHandler.renderBottomSheet(entity, isHomeStore);
    }

}
