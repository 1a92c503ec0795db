package com.zalrelio.zalrelio;

import androidx.lifecycle.ViewModel;

/**
 * Holder for the Hilt module pair that registers MainActivityViewModel. It is never instantiated.
 */
public final class MainActivityViewModel_HiltModules {
    private MainActivityViewModel_HiltModules() {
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
        public abstract ViewModel binds(MainActivityViewModel vm);
    }
}
