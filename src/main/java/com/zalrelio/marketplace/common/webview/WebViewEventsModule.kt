package com.zalrelio.marketplace.common.webview

import com.zalrelio.marketplace.checkout.ui.CheckoutWebViewEventInterface
import com.zalrelio.marketplace.home.ui.HomeWebViewEventInterface
import com.zalrelio.marketplace.product_detail.ui.PdpWebViewEventInterface
import com.zalrelio.marketplace.search.ui.SearchEventInterface
import com.zalrelio.marketplace.ui.more.MoreWebViewEventInterface
import com.zalrelio.util.flow.IoDispatcher
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * A module for providing WebView event interfaces.
 */
@Module
@InstallIn(SingletonComponent::class)
class WebViewEventsModule {

    /**
     * Provides an instance of [SearchEventInterface].
     *
     * @return An instance of [SearchEventInterface].
     */
    @Provides
    fun provideSearchEventInterface(): SearchEventInterface = SearchEventInterface()

    /**
     * Provides an instance of [PdpWebViewEventInterface].
     *
     * @return An instance of [PdpWebViewEventInterface].
     */
    @Provides
    fun providePdpWebViewEventInterface(): PdpWebViewEventInterface = PdpWebViewEventInterface()

    /**
     * Provides an instance of [CheckoutWebViewEventInterface].
     *
     * @param coroutineScope The coroutine scope to be used for coroutines/
     * @param ioDispatcher The IO dispatcher for performing IO-bound tasks.
     * @return An instance of [CheckoutWebViewEventInterface].
     */
    @Provides
    fun provideCheckoutWebViewEventInterface(
        coroutineScope: CoroutineScope,
        @IoDispatcher ioDispatcher: CoroutineDispatcher
    ): CheckoutWebViewEventInterface = CheckoutWebViewEventInterface(coroutineScope, ioDispatcher)

    /**
     * Provides an instance of [MoreWebViewEventInterface].
     *
     * @param coroutineScope The coroutine scope to be used for coroutines/
     * @param ioDispatcher The IO dispatcher for performing IO-bound tasks.
     * @return An instance of [MoreWebViewEventInterface].
     */
    @Provides
    fun provideMoreWebViewEventInterface(
        coroutineScope: CoroutineScope,
        @IoDispatcher ioDispatcher: CoroutineDispatcher
    ): MoreWebViewEventInterface = MoreWebViewEventInterface(coroutineScope, ioDispatcher)

    /**
     * Provides an instance of [HomeWebViewEventInterface].
     *
     * @param coroutineScope The coroutine scope to be used for coroutines/
     * @param ioDispatcher The IO dispatcher for performing IO-bound tasks.
     * @return An instance of [HomeWebViewEventInterface].
     */
    @Provides
    fun provideHomeEventInterface(
        coroutineScope: CoroutineScope,
        @IoDispatcher ioDispatcher: CoroutineDispatcher
    ): HomeWebViewEventInterface = HomeWebViewEventInterface(coroutineScope, ioDispatcher)
}
