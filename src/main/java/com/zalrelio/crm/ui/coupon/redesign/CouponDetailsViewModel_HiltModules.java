/*
 * Registers CouponDetailsViewModel with Hilt in two parts. KeyModule adds the class to the key set
 * in the activity-retained component, and BindsModule maps the same class key to the view model in
 * the view-model component, where the instance is built. The holder itself cannot be instantiated.
 */
package com.zalrelio.crm.ui.coupon.redesign;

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

/**
 * Holder for the Hilt module pair that registers CouponDetailsViewModel. It is never instantiated.
 */
public final class CouponDetailsViewModel_HiltModules {
    private CouponDetailsViewModel_HiltModules() {
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(CouponDetailsViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // The value is constant; only the class key matters, marking the class as a view model
            // that Hilt can build.
            return true;
        }
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * Dagger fills this map entry from CouponDetailsViewModel's own binding, under the same
         * class key used in KeyModule.
         */
        @Binds
        @IntoMap
        @LazyClassKey(CouponDetailsViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(CouponDetailsViewModel vm);
    }
}
