package com.zalrelio.crm.ui.customercard.qr;

import androidx.lifecycle.ViewModel;

/**
 * Holder for the Hilt module pair that registers CustomerCardViewModel. It is never instantiated.
 */
public final class CustomerCardViewModel_HiltModules {
    private CustomerCardViewModel_HiltModules() {
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * The returned value is constant; only the binding's presence marks the view model as
         * injectable.
         */
        public static boolean provide() {
            return true;
        }
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * Binds the concrete view model into the ViewModel map.
         */
        public abstract ViewModel binds(CustomerCardViewModel vm);
    }
}
