package com.zalrelio.zalrelio.utils.inappsurvey.ui;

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
 * Holder for the Hilt module pair that registers InAppReviewViewModel: the key module marks it as a Hilt view
 * model for the retained component, the binds module puts it into the view-model component's map.
 * It is never instantiated.
 */
public final class InAppReviewViewModel_HiltModules {
    private InAppReviewViewModel_HiltModules() {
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
        @LazyClassKey(InAppReviewViewModel.class)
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
         * Binds the concrete view model into the ViewModel map.
         */
        @Binds
        @IntoMap
        @LazyClassKey(InAppReviewViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(InAppReviewViewModel vm);
    }
}
