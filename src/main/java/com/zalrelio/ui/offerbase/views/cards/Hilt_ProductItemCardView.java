package com.zalrelio.ui.offerbase.views.cards;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects ProductItemCardView (the offer card) when it is constructed, through the
 * view component of the activity that holds it.
 */
public abstract class Hilt_ProductItemCardView extends CardView implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_ProductItemCardView(Context context) {
    super(context);
    inject();
  }

  Hilt_ProductItemCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_ProductItemCardView(Context context, AttributeSet attrs, int defStyleAttr) {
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
      ((ProductItemCardView_GeneratedInjector) this.generatedComponent()).injectProductItemCardView(UnsafeCasts.<ProductItemCardView>unsafeCast(this));
    }
  }
}
