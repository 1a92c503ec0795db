/*
 * Gives typed access to one basket row, inflated from mss_basket_item_view with a SwipeLayout as
 * its root. It exposes the row's texts for name, amount, price, old price, promotion and deposit,
 * the age and theft protection blocks with their texts, and the delete image. bind looks up each
 * child in a fixed order and throws with the first id it cannot find, so a constructed binding
 * never holds a null field. The swipe layout is the root itself rather than a looked-up child, so
 * rootView and swipeLayout refer to the same object.
 */
package com.zalrelio.mss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrelio.mss.R;

import zalrelio.com.swipelibrary.SwipeLayout;

/**
 * Binds the views of a basket row (mss_basket_item_view): the swipe layout is the root, its drag view
 * holds the delete image.
 */
public final class MssBasketItemViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same SwipeLayout instance stored in swipeLayout.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayout ageProtectionLayout;

  @NonNull
  public final TextView ageProtectionText;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView depositText;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textOldPrice;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textProductName;

  @NonNull
  public final TextView textPromotion;

  @NonNull
  public final LinearLayout theftProtectionLayout;

  @NonNull
  public final TextView theftProtectionText;

  private MssBasketItemViewBinding(@NonNull SwipeLayout rootView, @NonNull LinearLayout ageProtectionLayout,
      @NonNull TextView ageProtectionText, @NonNull ImageView deleteImage,
      @NonNull TextView depositText, @NonNull SwipeLayout swipeLayout, @NonNull TextView textAmount,
      @NonNull TextView textOldPrice, @NonNull TextView textPrice,
      @NonNull TextView textProductName, @NonNull TextView textPromotion,
      @NonNull LinearLayout theftProtectionLayout, @NonNull TextView theftProtectionText) {
    this.rootView = rootView;
    this.ageProtectionLayout = ageProtectionLayout;
    this.ageProtectionText = ageProtectionText;
    this.deleteImage = deleteImage;
    this.depositText = depositText;
    this.swipeLayout = swipeLayout;
    this.textAmount = textAmount;
    this.textOldPrice = textOldPrice;
    this.textPrice = textPrice;
    this.textProductName = textProductName;
    this.textPromotion = textPromotion;
    this.theftProtectionLayout = theftProtectionLayout;
    this.theftProtectionText = theftProtectionText;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MssBasketItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MssBasketItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here. With attachToParent true the row is added
    // by addView, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.mss_basket_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MssBasketItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break always reports the view being searched for. For
    // example, if deposit_text is missing, the age protection views and delete image were found,
    // but the error names deposit_text.
    missingId: {
      id = R.id.age_protection_layout;
      LinearLayout ageProtectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (ageProtectionLayout == null) {
        break missingId;
      }

      id = R.id.age_protection_text;
      TextView ageProtectionText = ViewBindings.findChildViewById(rootView, id);
      if (ageProtectionText == null) {
        break missingId;
      }

      id = R.id.delete_image;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.deposit_text;
      TextView depositText = ViewBindings.findChildViewById(rootView, id);
      if (depositText == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, because findChildViewById only
      // searches the root's children. This cast runs before the remaining lookups, so a
      // non-SwipeLayout root throws ClassCastException even if later views are missing.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_old_price;
      TextView textOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (textOldPrice == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_product_name;
      TextView textProductName = ViewBindings.findChildViewById(rootView, id);
      if (textProductName == null) {
        break missingId;
      }

      id = R.id.text_promotion;
      TextView textPromotion = ViewBindings.findChildViewById(rootView, id);
      if (textPromotion == null) {
        break missingId;
      }

      // Both protection blocks and their texts must exist in the layout; leaving one out makes
      // every bind of this row throw.
      id = R.id.theft_protection_layout;
      LinearLayout theftProtectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (theftProtectionLayout == null) {
        break missingId;
      }

      id = R.id.theft_protection_text;
      TextView theftProtectionText = ViewBindings.findChildViewById(rootView, id);
      if (theftProtectionText == null) {
        break missingId;
      }

      // The root is cast again and passed alongside swipeLayout, so both fields end up pointing at
      // the same view.
      return new MssBasketItemViewBinding((SwipeLayout) rootView, ageProtectionLayout, ageProtectionText,
          deleteImage, depositText, swipeLayout, textAmount, textOldPrice, textPrice,
          textProductName, textPromotion, theftProtectionLayout, theftProtectionText);
    }
    // This is reached only by a break, after which id holds one of the eleven searched ids, never
    // the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
