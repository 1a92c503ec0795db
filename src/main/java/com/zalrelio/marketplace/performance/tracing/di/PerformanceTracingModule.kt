/*
 * Hilt module, installed in the application-wide component, that wires the performance tracings.
 * FirebasePerformance and the TraceDurationStore are provided first, and each tracing provider
 * then receives both and passes them by name to that tracing's constructor. Only the store is
 * scoped as a singleton, so every tracing built here holds the same store, while each request for
 * a tracing gets a fresh object.
 */
package com.zalrelio.marketplace.performance.tracing.di

import com.google.firebase.perf.FirebasePerformance
import com.zalrelio.marketplace.performance.tracing.TraceDurationStore
import com.zalrelio.marketplace.performance.tracing.custom_tracing.PDPKickOffTracing
import com.zalrelio.marketplace.performance.tracing.custom_tracing.PDPWebViewFirstInteractionPointTracing
import com.zalrelio.marketplace.performance.tracing.custom_tracing.SearchKickOffTracing
import com.zalrelio.marketplace.performance.tracing.custom_tracing.SearchWebViewFirstInteractionPointTracing
import com.zalrelio.marketplace.performance.tracing.custom_tracing.checkout.CheckoutFirstInteractionPointTracing
import com.zalrelio.marketplace.performance.tracing.custom_tracing.checkout.CheckoutKickOffTracing
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Suppress("LongParameterList")
@Module
@InstallIn(SingletonComponent::class)
public class PerformanceTracingModule {
    /**
     * Unscoped, so this runs on every request, but FirebasePerformance.getInstance hands back the
     * default app's shared instance each time.
     */
    @Provides
    public fun provideFirebasePerformance(): FirebasePerformance {
        return FirebasePerformance.getInstance()
    }

    /**
     * The graph builds one store for the whole app. Tracings that should see each other's durations must be
     * given the same instance, not one per provider call.
     */
    @Provides
    @Singleton
    public fun provideTraceDurationStore(): TraceDurationStore {
        return TraceDurationStore()
    }

    /**
     * No scope annotation, so each injection site gets its own tracing object, though all of them
     * hold the singleton store.
     */
    @Provides
    public fun provideCheckoutFirstInteractionPointTracing(
        firebasePerformance: FirebasePerformance,
        traceDurationStore: TraceDurationStore,
    ): CheckoutFirstInteractionPointTracing {
        return CheckoutFirstInteractionPointTracing(
            firebasePerformance = firebasePerformance,
            traceDurationStore = traceDurationStore,
        )
    }

    @Provides
    public fun provideCheckoutKickOffTracing(
        firebasePerformance: FirebasePerformance,
        traceDurationStore: TraceDurationStore,
    ): CheckoutKickOffTracing {
        return CheckoutKickOffTracing(
            firebasePerformance = firebasePerformance,
            traceDurationStore = traceDurationStore,
        )
    }

    /**
     * The method name drops FirstInteractionPoint, but Hilt binds by return type, so the name has
     * no effect on injection.
     */
    @Provides
    public fun providePDPWebViewTracing(
        firebasePerformance: FirebasePerformance,
        traceDurationStore: TraceDurationStore,
    ): PDPWebViewFirstInteractionPointTracing = PDPWebViewFirstInteractionPointTracing(
        firebasePerformance = firebasePerformance,
        traceDurationStore = traceDurationStore,
    )

    @Provides
    public fun providePDPKickOffTracing(
        firebasePerformance: FirebasePerformance,
        traceDurationStore: TraceDurationStore,
    ): PDPKickOffTracing = PDPKickOffTracing(
        firebasePerformance = firebasePerformance,
        traceDurationStore = traceDurationStore,
    )


    /**
     * As with the PDP provider, the return type, not the shorter method name, is what Hilt binds.
     */
    @Provides
    public fun provideSearchWebViewTracing(
        firebasePerformance: FirebasePerformance,
        traceDurationStore: TraceDurationStore,
    ): SearchWebViewFirstInteractionPointTracing =
        SearchWebViewFirstInteractionPointTracing(
            firebasePerformance = firebasePerformance,
            traceDurationStore = traceDurationStore,
        )

    @Provides
    public fun provideSearchKickOffTracing(
        firebasePerformance: FirebasePerformance,
        traceDurationStore: TraceDurationStore,
    ): SearchKickOffTracing = SearchKickOffTracing(
        firebasePerformance = firebasePerformance,
        traceDurationStore = traceDurationStore,
    )
}
