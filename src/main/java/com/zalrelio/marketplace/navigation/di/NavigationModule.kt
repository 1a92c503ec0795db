/*
 * Binds the MarketplaceNavigation interface to MarketplaceNavigationImpl inside Hilt's
 * fragment-level component. Each navigation object is therefore tied to the fragment that requests
 * it, and gets that fragment, the session status use case, a coroutine scope and two dispatchers
 * from the graph.
 */
package com.zalrelio.marketplace.navigation.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import androidx.fragment.app.Fragment

import com.zalrelio.marketplace.api.navigation.MarketplaceNavigation
import com.zalrelio.marketplace.api.session.GetSessionStatusUseCase
import com.zalrelio.marketplace.navigation.MarketplaceNavigationImpl
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.util.flow.MainDispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(FragmentComponent::class)
class NavigationModule {

    /**
     * Unscoped, so every injection point gets a fresh implementation. The IoDispatcher and
     * MainDispatcher qualifiers are required because both dispatchers share one type and Dagger
     * could not otherwise tell them apart.
     */
    @Provides
    fun provideNavigationImpl(
        fragment: Fragment,
        getSessionStatusUseCase: GetSessionStatusUseCase,
        coroutineScope: CoroutineScope,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        @MainDispatcher mainDispatcher: CoroutineDispatcher
    ): MarketplaceNavigation {
        return MarketplaceNavigationImpl(
            fragment,
            getSessionStatusUseCase,
            coroutineScope,
            ioDispatcher,
            mainDispatcher
        )
    }
}
