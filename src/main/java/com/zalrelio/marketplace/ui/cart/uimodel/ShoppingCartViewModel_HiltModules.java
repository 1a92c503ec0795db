/*
 * Groups two holders for ShoppingCartViewModel: BindsModule declares it as a ViewModel, and
 * KeyModule returns its fully qualified class name as a string.
 */
package com.zalrelio.marketplace.ui.cart.uimodel;

import androidx.lifecycle.ViewModel;

public final class ShoppingCartViewModel_HiltModules {
    private ShoppingCartViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(ShoppingCartViewModel viewmodel);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static String provide() {
            return "com.zalrelio.marketplace.ui.cart.uimodel.ShoppingCartViewModel";
        }
    }
}
