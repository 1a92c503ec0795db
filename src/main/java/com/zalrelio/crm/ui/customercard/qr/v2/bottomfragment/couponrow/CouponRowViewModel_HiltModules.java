package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.couponrow;

import androidx.lifecycle.ViewModel;

/**
 * Holds the binding of the view model into the ViewModel map and its key flag.
 */
public final class CouponRowViewModel_HiltModules {

    public static abstract class BindsModule {
        public abstract ViewModel binds(CouponRowViewModel couponRowViewModel);

        private BindsModule() {
        }
    }

    public static final class KeyModule {
        /**
         * Always true; the key marks this view model as present in the key set.
         */
        public static boolean provide() {
            return true;
        }

        private KeyModule() {
        }
    }

    private CouponRowViewModel_HiltModules() {
    }
}
