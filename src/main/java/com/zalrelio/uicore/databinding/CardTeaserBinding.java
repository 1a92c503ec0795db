/*
 * Typed access to the eleven views of the card_teaser layout, plus one bindable CardMapper
 * variable. The constructor stores the views in final fields. The mapper is set only through the
 * abstract setMapper, and getMapper reads it back. The inflate and bind overloads route through
 * inflateInternal or bind with card_teaser, using DataBindingUtil's default component unless one
 * is given.
 */
package com.zalrelio.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.uicore.R;
import com.zalrelio.uicore.home.CardMapper;

public abstract class CardTeaserBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final FrameLayout headerImageContainer;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ImageView loyaltyLogo;

  /**
   * This root field holds the ConstraintLayout passed in by the subclass and is separate from the
   * _root view handed to the super constructor. In the static inflate methods, the name root means
   * the parent ViewGroup parameter instead.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTextLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBadge;

  /**
   * Stays null until setMapper is called, so getMapper can return null.
   */
  @Bindable
  protected CardMapper mMapper;

  protected CardTeaserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvContainer, FrameLayout headerImageContainer, ImageView imageArrow,
      LinearLayout llContainer, ImageView loyaltyLogo, ConstraintLayout root, TextView tvBadge,
      TextView tvSubtitle, TextView tvTextLabel, TextView tvTitle, View vBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvContainer = cvContainer;
    this.headerImageContainer = headerImageContainer;
    this.imageArrow = imageArrow;
    this.llContainer = llContainer;
    this.loyaltyLogo = loyaltyLogo;
    this.root = root;
    this.tvBadge = tvBadge;
    this.tvSubtitle = tvSubtitle;
    this.tvTextLabel = tvTextLabel;
    this.tvTitle = tvTitle;
    this.vBadge = vBadge;
  }

  /**
   * mMapper is protected and nothing in this class writes it, so its value depends on how a
   * subclass implements this method.
   */
  public abstract void setMapper(@Nullable CardMapper mapper);

  @Nullable
  public CardMapper getMapper() {
    return mMapper;
  }

  @NonNull
  public static CardTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardTeaserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both four-argument inflate forms name card_teaser, and the other overloads only fill in
    // defaults and delegate to them.
    return ViewDataBinding.<CardTeaserBinding>inflateInternal(inflater, R.layout.card_teaser, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CardTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardTeaserBinding>inflateInternal(inflater, R.layout.card_teaser, null, false, component);
  }

  public static CardTeaserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardTeaserBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardTeaserBinding)bind(component, view, R.layout.card_teaser);
  }
}
