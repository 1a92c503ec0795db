/*
 * Declares the data-binding contract for the shopping_list_none_offer_item row layout: public
 * references to its checkbox, images, text views and overlay view, plus two bindable variables, an
 * item and an item type. The setters are abstract; ShoppingListNoneOfferItemBindingImpl supplies
 * them and turns variable changes into view updates. The static inflate and bind methods pass the
 * layout id to the ViewDataBinding helpers, which build the concrete binding.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.shoppinglist.main.model.NoneOfferItem;
import com.zalrelio.zalrelio.shoppinglist.main.model.NoneOfferItemType;

public abstract class ShoppingListNoneOfferItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  /**
   * Despite the prefix this is a ConstraintLayout, not an image; it has no binding expression and
   * is only exposed for direct access.
   */
  @NonNull
  public final ConstraintLayout ivIllustration;

  @NonNull
  public final TextView ivItem;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final ShapeableImageView ivRecipeLogo;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View transparentView;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last item passed to setNoneOfferItem; the implementation reads it when bindings run,
   * so getNoneOfferItem returns what was set even before views refresh.
   */
  @Bindable
  protected NoneOfferItem mNoneOfferItem;

  /**
   * Stored by setNoneOfferItemType and returned by the getter, but the row's recipe logo is driven
   * by the item's own type, not by this field.
   */
  @Bindable
  protected NoneOfferItemType mNoneOfferItemType;

  /**
   * Called only by the generated implementation, which passes the views in the order it pulled
   * them from its bindings array; _localFieldCount is the number of observable fields it tracks.
   */
  protected ShoppingListNoneOfferItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, ConstraintLayout ivIllustration, TextView ivItem,
      ImageView ivItemImage, ShapeableImageView ivRecipeLogo, ConstraintLayout root,
      View transparentView, TextView tvNote, TextView tvQuantity, TextView tvSubtitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.ivIllustration = ivIllustration;
    this.ivItem = ivItem;
    this.ivItemImage = ivItemImage;
    this.ivRecipeLogo = ivRecipeLogo;
    this.root = root;
    this.transparentView = transparentView;
    this.tvNote = tvNote;
    this.tvQuantity = tvQuantity;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setNoneOfferItem(@Nullable NoneOfferItem noneOfferItem);

  @Nullable
  public NoneOfferItem getNoneOfferItem() {
    return mNoneOfferItem;
  }

  public abstract void setNoneOfferItemType(@Nullable NoneOfferItemType noneOfferItemType);

  @Nullable
  public NoneOfferItemType getNoneOfferItemType() {
    return mNoneOfferItemType;
  }

  /**
   * Overloads without a component fall back to DataBindingUtil's default component and then to the
   * deprecated variants below, so all paths share one inflation route.
   */
  @NonNull
  public static ShoppingListNoneOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShoppingListNoneOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ShoppingListNoneOfferItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShoppingListNoneOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the row layout by its resource id and returns the binding class
    // registered for that layout, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<ShoppingListNoneOfferItemBinding>inflateInternal(inflater, R.layout.shopping_list_none_offer_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShoppingListNoneOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShoppingListNoneOfferItemBinding>inflateInternal(inflater, R.layout.shopping_list_none_offer_item, null, false, component);
  }

  @Deprecated
  public static ShoppingListNoneOfferItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already-inflated view; the view must come from shopping_list_none_offer_item,
    // otherwise the cast to this type fails.
    return (ShoppingListNoneOfferItemBinding)bind(component, view, R.layout.shopping_list_none_offer_item);
  }
}
