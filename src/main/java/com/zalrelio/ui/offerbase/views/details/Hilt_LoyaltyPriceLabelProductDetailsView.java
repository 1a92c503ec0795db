package com.zalrelio.ui.offerbase.views.details;

import android.content.Context;
import android.util.AttributeSet;

import com.zalrelio.ui.offerbase.views.details.base.LoyaltyPriceLabelView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects LoyaltyPriceLabelProductDetailsView when it is constructed, through the
 * view component of the activity that holds it.
 */
public abstract class Hilt_LoyaltyPriceLabelProductDetailsView<T> extends LoyaltyPriceLabelView<T> implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_LoyaltyPriceLabelProductDetailsView(Context context) {
    super(context);
    inject();
  }

  Hilt_LoyaltyPriceLabelProductDetailsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_LoyaltyPriceLabelProductDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((LoyaltyPriceLabelProductDetailsView_GeneratedInjector) this.generatedComponent()).injectLoyaltyPriceLabelProductDetailsView(UnsafeCasts.<LoyaltyPriceLabelProductDetailsView>unsafeCast(this));
    }
  }
}
