/*
 * Registers CouponRowViewModel with Hilt's ViewModel map in two halves. BindsModule, installed in
 * the ViewModel component, binds the instance into the map under its class key. KeyModule,
 * installed in the activity-retained component, puts the same class key into the key set so Hilt's
 * factory recognises the ViewModel as injectable.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.couponrow;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CouponRowViewModel_HiltModules {

    @Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
        @Binds
        @IntoMap
        @LazyClassKey(CouponRowViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(CouponRowViewModel couponRowViewModel);

        private BindsModule() {
        }
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        @Provides
        @IntoMap
        @LazyClassKey(CouponRowViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // Value is just a marker; only the key's presence matters.
            return true;
        }

        private KeyModule() {
        }
    }

    /**
     * Private constructor keeps this holder from being instantiated.
     */
    private CouponRowViewModel_HiltModules() {
    }
}
