/*
 * Declares the typed view fields and the mapper variable for the teaser_paging_card data-binding
 * layout, leaving the binding logic to a subclass that implements setMapper. The static inflate
 * and bind overloads all reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.teaser_paging_card. When the caller gives no component, DataBindingUtil's default
 * component is used. Callers set a PagingTeaserCardMapper through setMapper and read it back with
 * getMapper.
 */
package com.zalrelio.uicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.uicore.R;
import com.zalrelio.uicore.home.paging.PagingTeaserCardMapper;

public abstract class TeaserPagingCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final FrameLayout headerImageContainer;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout vBadge;

  @Bindable
  protected PagingTeaserCardMapper mMapper;

  /**
   * _localFieldCount is the number of observed-field slots the subclass registers; the
   * implementing class passes 2, one for the title and one for the badge text.
   */
  protected TeaserPagingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvContainer, FrameLayout headerImageContainer, ConstraintLayout root,
      TextView tvBadge, TextView tvTitle, ConstraintLayout vBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvContainer = cvContainer;
    this.headerImageContainer = headerImageContainer;
    this.root = root;
    this.tvBadge = tvBadge;
    this.tvTitle = tvTitle;
    this.vBadge = vBadge;
  }

  /**
   * The implementation stores the mapper in mMapper and requests a rebind, so tvTitle and tvBadge
   * follow the new mapper's values.
   */
  public abstract void setMapper(@Nullable PagingTeaserCardMapper mapper);

  @Nullable
  public PagingTeaserCardMapper getMapper() {
    return mMapper;
  }

  @NonNull
  public static TeaserPagingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TeaserPagingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeaserPagingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type, passing the
    // component argument through.
    return ViewDataBinding.<TeaserPagingCardBinding>inflateInternal(inflater, R.layout.teaser_paging_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TeaserPagingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TeaserPagingCardBinding>inflateInternal(inflater, R.layout.teaser_paging_card, null, false, component);
  }

  public static TeaserPagingCardBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeaserPagingCardBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a ViewDataBinding for this layout id, which is cast here to the
    // card type.
    return (TeaserPagingCardBinding)bind(component, view, R.layout.teaser_paging_card);
  }
}
