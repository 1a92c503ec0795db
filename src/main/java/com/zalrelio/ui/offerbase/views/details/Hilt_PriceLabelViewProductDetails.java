/*
 * Injects a PriceLabelViewProductDetails as soon as it is built. Each constructor first runs the
 * PriceLabelView constructor and then inject(). inject() gets the view component through a
 * ViewComponentManager that is created on first use, casts it to the injector interface and passes
 * this view to its inject method.
 */
package com.zalrelio.ui.offerbase.views.details;

import android.content.Context;
import android.util.AttributeSet;

import com.zalrelio.ui.offerbase.views.details.base.PriceLabelView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects PriceLabelViewProductDetails when it is constructed, through the
 * view component of the activity that holds it.
 */
public abstract class Hilt_PriceLabelViewProductDetails<T> extends PriceLabelView<T> implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  /**
   * Has no initializer, so a true value set while the superclass constructor ran would survive,
   * and the constructor's own inject call would then do nothing.
   */
  private boolean injected;

  Hilt_PriceLabelViewProductDetails(Context context) {
    super(context);
    inject();
  }

  Hilt_PriceLabelViewProductDetails(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_PriceLabelViewProductDetails(Context context, AttributeSet attrs, int defStyleAttr) {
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
      // Set before the component call, so an inject call that comes back in during injection
      // returns without injecting twice.
      injected = true;
      ((PriceLabelViewProductDetails_GeneratedInjector) this.generatedComponent()).injectPriceLabelViewProductDetails(UnsafeCasts.<PriceLabelViewProductDetails>unsafeCast(this));
    }
  }
}
