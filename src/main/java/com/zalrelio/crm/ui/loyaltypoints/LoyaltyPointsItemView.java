/*
 * List row for one loyalty reward. bind loads the product by id asynchronously and fills in the
 * image, name, bolded points label, and new and struck-through old price, then sets the click
 * listener on the product container. Because rows are reused, each bind bumps mBindGeneration, and
 * the callback applies results only from the latest bind. getLoyaltyProductContainer exposes the
 * container that receives the listener.
 */
package com.zalrelio.crm.ui.loyaltypoints;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrelio.crm.R;
import com.zalrelio.crm.ui.helper.LoyaltyPointsStringFormatter;
import com.zalrelio.uicore.util.ImageLoader;
import com.zalrelio.uicore.util.LocalePriceFormatter;

import zalrelio.com.business.data.loyalty.CBLProduct;
import zalrelio.com.business.data.loyalty.CBLProductEntity;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(3854)
public class LoyaltyPointsItemView
    extends FrameLayout {

  @ViewById(3252)
  protected ConstraintLayout mLoyaltyProductContainer;
  @ViewById(R.id.product_image)
  protected ImageView        mProductImage;
  @ViewById(3399)
  protected TextView         mProductName;
  @ViewById(R.id.label_new_price)
  protected TextView         mProductPrice;
  @ViewById(R.id.label_old_price)
  protected TextView         mProductOldPrice;
  @ViewById(3387)
  protected TextView         mPointsNeeded;
  @Bean
  protected ImageLoader                   mImageLoader;
  @Bean
  protected LoyaltyPointsStringFormatter  mLoyaltyPointsStringFormatter;

  /**
   * Counts bind calls on this view, starting at 0, so the first bind makes it 1.
   */
  private int mBindGeneration;

  public LoyaltyPointsItemView(@NonNull Context context) {
    super(context);
  }

  public LoyaltyPointsItemView(@NonNull Context context,
                               @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public LoyaltyPointsItemView(@NonNull Context context,
                               @Nullable AttributeSet attrs,
                               int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public LoyaltyPointsItemView(@NonNull Context context,
                               @Nullable AttributeSet attrs,
                               int defStyleAttr,
                               int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  private CharSequence getFormattedLoyaltyPointsText(String pointsLabel,
                                                     String points) {

    // Builds the span over the full label and bolds the first occurrence of the number. For the
    // label "with 250 points" and points "250", indexOf gives 5, so indexes 5 up to 8 (exclusive)
    // are bold.
    SpannableStringBuilder text = new SpannableStringBuilder(pointsLabel);
    int positionOfPoints = pointsLabel.indexOf(points);

    // If the number does not appear in the label, the plain string is returned without styling.
    if (positionOfPoints < 0) {
      return pointsLabel;
    }

    int positionOfLastPoint = positionOfPoints + points.length();
    text.setSpan(new StyleSpan(Typeface.BOLD),
                 positionOfPoints,
                 positionOfLastPoint,
                 Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    return text;
  }

  /**
   * Exposes the clickable container on which bind sets its listener.
   */
  public ConstraintLayout getLoyaltyProductContainer() {
    return mLoyaltyProductContainer;
  }

  public void bind(String rewardId,
                   View.OnClickListener onLoyaltyPointsClick) {
    // Fills the row without blocking once the product loads; a late callback from an earlier bind
    // of a recycled row is ignored.
    final int generation = ++mBindGeneration;
    CBLProduct.getAsync(getContext(), rewardId, product -> {
      // Example: bind A captures 1 and bind B raises the counter to 2, so A's callback returns
      // here and B's callback fills the row.
      if (generation != mBindGeneration) {
        return;
      }
      mImageLoader.loadDirectImageUrlIntoView(product.getListImage(), mProductImage);
      mProductName.setText(product.getDetailTitle());

      Integer requiredLoyaltyPoints = product.getRequiredLoyaltyPoints();
      // A null points value counts as 0. pointsText below follows the same null-to-0 rule so it
      // matches the number placed in the label.
      int points = requiredLoyaltyPoints != null ? requiredLoyaltyPoints : 0;

      String pointsLabel = getResources().getQuantityString(R.plurals.with_loyalty_points,
                                                            points,
                                                            points);

      String pointsText = requiredLoyaltyPoints != null ? requiredLoyaltyPoints.toString() : "0";

      mPointsNeeded.setText(getFormattedLoyaltyPointsText(pointsLabel, pointsText));
      mProductPrice.setText(mLoyaltyPointsStringFormatter.getFormattedPrice(product));
      mProductOldPrice.setText(LocalePriceFormatter.formatPricePerCurrency(product.getFormattedOldPrice()));
      mProductOldPrice.setPaintFlags(mProductOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
      // The listener goes on the inner container rather than on the whole row view.
      mLoyaltyProductContainer.setOnClickListener(onLoyaltyPointsClick);
    });
  }
}
