/*
 * Registers DigitalReceiptsRowViewModel with Hilt's ViewModel map in two halves. BindsModule,
 * installed in the ViewModel component, binds the instance into the map under its class key.
 * KeyModule, installed in the activity-retained component, adds the same class key to the key set,
 * letting Hilt's factory treat this ViewModel as injectable.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.digitalreceiptsrow;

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

public final class DigitalReceiptsRowViewModel_HiltModules {

    @Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
        @Binds
        @IntoMap
        @LazyClassKey(DigitalReceiptsRowViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(DigitalReceiptsRowViewModel digitalReceiptsRowViewModel);

        private BindsModule() {
        }
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        @Provides
        @IntoMap
        @LazyClassKey(DigitalReceiptsRowViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // The boolean only marks membership; the key is what the factory checks.
            return true;
        }

        private KeyModule() {
        }
    }

    /**
     * Private constructor keeps this holder from being instantiated.
     */
    private DigitalReceiptsRowViewModel_HiltModules() {
    }
}
