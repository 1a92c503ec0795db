package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.digitalreceiptsrow;

import androidx.lifecycle.ViewModel;

/**
 * Holds the map binding and the key flag for this view model.
 */
public final class DigitalReceiptsRowViewModel_HiltModules {

    public static abstract class BindsModule {
        public abstract ViewModel binds(DigitalReceiptsRowViewModel digitalReceiptsRowViewModel);

        private BindsModule() {
        }
    }

    public static final class KeyModule {
        /**
         * Always true; marks this view model as present in the key set.
         */
        public static boolean provide() {
            return true;
        }

        private KeyModule() {
        }
    }

    private DigitalReceiptsRowViewModel_HiltModules() {
    }
}
