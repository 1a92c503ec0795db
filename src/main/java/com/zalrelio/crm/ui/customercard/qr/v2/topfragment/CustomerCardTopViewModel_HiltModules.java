package com.zalrelio.crm.ui.customercard.qr.v2.topfragment;

import androidx.lifecycle.ViewModel;

/**
 * Holder for the binding and key modules of the view model; it is never instantiated.
 */
public final class CustomerCardTopViewModel_HiltModules {
  private CustomerCardTopViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel in the injection graph.
     */
    public abstract ViewModel binds(CustomerCardTopViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; only the presence of this entry under the view model's key matters.
     */
    public static boolean provide() {
      return true;
    }
  }
}
