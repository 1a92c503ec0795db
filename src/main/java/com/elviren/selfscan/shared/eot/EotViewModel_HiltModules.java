package com.elviren.selfscan.shared.eot;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holder for the Hilt module pair that registers EotViewModel: the key module marks it as a Hilt view
 * model for the retained component, the binds module puts it into the view-model component's map.
 * It is never instantiated.
 */
public final class EotViewModel_HiltModules {
    private EotViewModel_HiltModules() {
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * The returned value is constant; only the binding's presence marks the view model as
         * injectable.
         */
        @Provides
        @IntoMap
        @LazyClassKey(EotViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            return true;
        }
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * The view model takes assisted parameters: its assisted factory goes into the assisted map,
         * from which hiltViewModel's creation callback gets it.
         */
        @Binds
        @IntoMap
        @LazyClassKey(EotViewModel.class)
        @HiltViewModelAssistedMap
        public abstract Object binds(EotViewModel.Factory factory);
    }
}
