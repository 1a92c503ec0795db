/*
 * Gives PurchaseItemView its dependencies as soon as any of its three constructors runs. inject
 * asks componentManager for the component, casts it to PurchaseItemView_GeneratedInjector and
 * passes this view in. The cached manager and the injected flag are the only state these methods
 * share.
 */
package com.zalrelio.crm.ui.shoppinghistory.detail;

import android.widget.FrameLayout;

import android.content.Context;
import android.util.AttributeSet;


import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects PurchaseItemView when it is constructed, through the
 * view component of the activity that holds it.
 */
public abstract class Hilt_PurchaseItemView extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_PurchaseItemView(Context context) {
    super(context);
    inject();
  }

  Hilt_PurchaseItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_PurchaseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    // The false argument tells ViewComponentManager that this view takes no fragment bindings, so
    // its component comes from the hosting activity.
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Created on first use and then cached, so every later call returns the same manager.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    // The guard makes a repeated call, such as from an override, a no-op after the first
    // injection.
    if (!injected) {
      injected = true;
      ((PurchaseItemView_GeneratedInjector) this.generatedComponent()).injectPurchaseItemView(UnsafeCasts.<PurchaseItemView>unsafeCast(this));
    }
  }
}
