/*
 * Tile for a physical loyalty card in the merge screen: it shows the card number, loads a
 * background image into the card area and hands taps on the remove text to a caller-supplied
 * listener. The beans and child views are injected by AndroidAnnotations, so bind only works on a
 * LoyaltyPysicalCardTileView_ that has already run onFinishInflate.
 */
package com.zalrelio.crm.ui.customercard.merge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrelio.crm.R;
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager;
import com.zalrelio.uicore.util.ImageLoader;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Tile showing a physical loyalty card with its number and a remove action
 */
@EViewGroup(R.layout.loyalty_customer_physical_card_tile)
public class LoyaltyPysicalCardTileView extends FrameLayout
{

    private static final String TAG = LoyaltyPysicalCardTileView.class.getName();

    @Bean
    protected LoyaltyInformationManager mLoyaltyInformationManager;

    @Bean
    protected ImageLoader mImageLoader;

    @ViewById(R.id.card_number_txt)
    protected TextView mCardNumberText;

    @ViewById(R.id.layout_physical_image)
    protected ConstraintLayout mConstraintLayout;

    @ViewById(R.id.trash_txt)
    protected TextView mTrashTxt;

    public LoyaltyPysicalCardTileView(
            @NonNull final Context context)
    {
        super(context);
    }

    public LoyaltyPysicalCardTileView(
            @NonNull final Context context,
            @Nullable final AttributeSet attrs)
    {
        super(context, attrs);
    }

    public LoyaltyPysicalCardTileView(
            @NonNull final Context context,
            @Nullable final AttributeSet attrs,
            final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Asks the loyalty manager for the merge physical image with false as its argument and loads
     * it as the ConstraintLayout background, passing k_card_merge_digital_physical as the drawable
     * resource. It then routes trash taps to the listener and shows id as the card number; binding
     * again replaces all three.
     */
    public void bind(final View.OnClickListener trashTxtClickListener, final String id)
    {
        mImageLoader.loadBackgroundImageUrlIntoView(
                mLoyaltyInformationManager.getLoyaltyMergePhysicalImage(false),
                mConstraintLayout,
                R.drawable.k_card_merge_digital_physical);

        mTrashTxt.setOnClickListener(trashTxtClickListener);

        mCardNumberText.setText(id);
    }

}
