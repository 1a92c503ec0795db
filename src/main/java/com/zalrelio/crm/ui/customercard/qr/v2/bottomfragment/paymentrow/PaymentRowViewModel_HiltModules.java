package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.paymentrow;

import androidx.lifecycle.ViewModel;

public final class PaymentRowViewModel_HiltModules {
  private PaymentRowViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; the value only marks this view model as present under its key.
     */
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PaymentRowViewModel viewModel);
  }
}
