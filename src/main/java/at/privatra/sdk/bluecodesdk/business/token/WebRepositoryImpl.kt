/*
 * Works out which URL a web view should load, and which optional overlay URL goes with it, for
 * each kind of web page the UI can show. getUrl and getOverlayUrl branch on the WebPageType
 * subtype. Fixed or page-carried URLs are returned directly, while the rest are fetched from
 * BCTokenManager through awaitCallback, which suspends until the token manager answers its
 * callback. Most fetch failures are turned into BCUiInvalidUrlError, but a failed tutorial lookup
 * yields null and card onboarding first tries a fallback value.
 */
package at.privatra.sdk.bluecodesdk.business.token

import at.privatra.sdk.bluecodesdk.business.models.BCUiInvalidUrlError
import at.privatra.sdk.bluecodesdk.business.models.WebPageType
import at.privatra.sdk.bluecodesdk.business.models.WebPageTypeActivities
import at.privatra.sdk.bluecodesdk.business.models.WebPageTypeCardOverlay
import at.privatra.sdk.bluecodesdk.business.models.WebPageTypeContinueOnboarding
import at.privatra.sdk.bluecodesdk.business.models.WebPageTypeCustomVasWebView
import at.privatra.sdk.bluecodesdk.business.models.WebPageTypeCustomWebView
import at.privatra.sdk.bluecodesdk.business.models.WebPageTypeECommercePaymentResult
import at.privatra.sdk.bluecodesdk.business.models.WebPageTypeMenu
import at.privatra.sdk.bluecodesdk.business.models.WebPageTypeMerchants
import at.privatra.sdk.bluecodesdk.business.models.WebPageTypeOnboarding
import at.privatra.sdk.bluecodesdk.business.models.WebPageTypePaymentResult
import at.privatra.sdk.bluecodesdk.business.models.WebPageTypeQRCodeResult
import at.privatra.sdk.bluecodesdk.business.models.WebPageTypeSuspended
import at.privatra.sdk.bluecodesdk.business.models.WebPageTypeVas
import at.privatra.sdk.bluecodesdk.business.models.WebPaymentResultType
import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.bluecodesdk.utils.coroutines.awaitCallback
import at.privatra.sdk.token.BCCard
import at.privatra.sdk.token.BCTokenManager
import at.privatra.sdk.token.BCTokenSDKLockedException
import at.privatra.sdk.token.BCTutorial
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.core.Koin
import timber.log.Timber
import java.util.Locale

class WebRepositoryImpl(
    private val tokenManager: BCTokenManager,
    private val providerRepository: ProviderRepository
) : WebRepository, KoinComponent {
    /**
     * Created without replay or buffer, so emit suspends until current collectors take the value,
     * and a collector that subscribes later never sees earlier ids.
     */
    override val currentCardId = MutableSharedFlow<String>()

    /**
     * Null means the page has no overlay, and only three page types can produce a non-null value.
     */
    override suspend fun getOverlayUrl(pageType: WebPageType): String? =
        when (pageType) {
            is WebPageTypeOnboarding -> getTutorialUrl()
            is WebPageTypeCardOverlay,
            is WebPageTypeMenu,
            is WebPageTypeVas,
            is WebPageTypeMerchants,
            is WebPageTypeActivities,
            is WebPageTypePaymentResult,
            is WebPageTypeContinueOnboarding,
            is WebPageTypeSuspended,
            is WebPageTypeCustomVasWebView,
            is WebPageTypeCustomWebView -> null
            is WebPageTypeECommercePaymentResult -> {
                val paymentData = pageType.paymentData
                // Picks the merchant redirect URL that matches the outcome, e.g. a CANCEL result
                // returns paymentData.xCancel while the main page still shows the VAS payment
                // success view.
                when (pageType.paymentResultType) {
                    WebPaymentResultType.SUCCESS -> paymentData.xSuccess
                    WebPaymentResultType.ERROR -> paymentData.xError
                    WebPaymentResultType.CANCEL -> paymentData.xCancel
                }
            }
            is WebPageTypeQRCodeResult -> {
                // Pairs with getUrl: when openInBottomSheet is true, the scanned URL is shown as
                // the overlay above the VAS page; when false, there is no overlay and the web view
                // loads the scanned URL itself.
                if (pageType.openInBottomSheet) {
                    pageType.url
                } else {
                    null
                }
            }
        }

    /**
     * Onboarding appends the custom provider's parameter string, or nothing when no provider is
     * set. The suspended page follows the device default locale, so only German gets the German
     * help page. Menu and card overlay entries without a URL throw BCUiInvalidUrlError instead of
     * returning null.
     */
    override suspend fun getUrl(pageType: WebPageType): String? =
        when (pageType) {
            is WebPageTypeOnboarding -> getNewCardUrl() + (providerRepository.customOnboardingProvider?.getCustomOnboardingUrlParam() ?: "")
            is WebPageTypeMerchants -> getMerchantsUrl()
            is WebPageTypeSuspended -> if (Locale.getDefault().language == Locale.GERMAN.language) {
                "https://help.example/de/hilfe/app/konto-nicht-verfuegbar/"
            } else {
                "https://help.example/en/help/app/account-not-available/"
            }
            is WebPageTypeVas -> getVasUrl()
            is WebPageTypeActivities -> getTimelineViewUrl()
            is WebPageTypeContinueOnboarding -> getCardOnboardingUrl(pageType.cardReference)
            is WebPageTypeMenu -> pageType.menuItem.menuItemUrl ?: throw BCUiInvalidUrlError
            is WebPageTypeCardOverlay -> pageType.cardOverlayButton.url ?: throw BCUiInvalidUrlError
            is WebPageTypeCustomVasWebView -> pageType.url
            is WebPageTypeCustomWebView -> pageType.url
            is WebPageTypePaymentResult -> getVasPaymentSuccessUrl()
            is WebPageTypeECommercePaymentResult -> getVasPaymentSuccessUrl()
            is WebPageTypeQRCodeResult -> {
                if (pageType.openInBottomSheet) {
                    getVasUrl()
                } else {
                    pageType.url
                }
            }
        }

    /**
     * getCardDetail both returns a card and reports one through the callback. The callback result
     * is preferred, the returned card is used if the callback fails, and BCUiInvalidUrlError is
     * thrown only if neither has an onboardingPortalUrl.
     */
    private suspend fun getCardOnboardingUrl(cardReference: String): String {
        // Card returned synchronously by getCardDetail, used as fallback when the callback fails
        var cardDetail: BCCard? = null

        val card = try {
            awaitCallback<BCCard> {
                // The assignment runs inside the callback-registering block, so cardDetail is
                // already set before the callback path resumes or fails.
                cardDetail = tokenManager.getCardDetail(cardReference, it)
            }
        } catch (e: Exception) {
            null
        }

        return card?.onboardingPortalUrl ?: cardDetail?.onboardingPortalUrl ?: throw BCUiInvalidUrlError
    }

    /**
     * Any failure of the timeline request is reported as BCUiInvalidUrlError, and the original
     * exception is dropped.
     */
    private suspend fun getTimelineViewUrl(): String {
        try {
            return awaitCallback { callback ->
                tokenManager.requestTimelineViewUrl(callback)
            }
        } catch (e: Exception) {
            throw BCUiInvalidUrlError
        }
    }

    private suspend fun getVasUrl(allowRetry: Boolean = true): String {
        try {
            return awaitCallback { callback ->
                tokenManager.getBottomSheetWebViewUrl(callback)
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to load vas url.")

            // Only a locked SDK is retried, and only once: the retry passes false, so there are at
            // most two attempts about 250 ms apart. Every failure is logged before this check.
            if (e is BCTokenSDKLockedException && allowRetry) {
                Timber.d("Retry loading vas url.")
                delay(250)

                return getVasUrl(false)
            }

            throw BCUiInvalidUrlError
        }
    }

    /**
     * Same pattern as the timeline URL: any failure becomes BCUiInvalidUrlError.
     */
    private suspend fun getMerchantsUrl(): String {
        try {
            return awaitCallback { callback ->
                tokenManager.requestDiscoverViewUrl(callback)
            }
        } catch (e: Exception) {
            throw BCUiInvalidUrlError
        }
    }

    /**
     * Used by getUrl for onboarding, where a failure throws instead of adding the provider
     * parameter to an empty base.
     */
    private suspend fun getNewCardUrl(): String {
        try {
            return awaitCallback { callback ->
                tokenManager.getNewCardUrl(callback)
            }
        } catch (e: Exception) {
            throw BCUiInvalidUrlError
        }
    }

    /**
     * Shared by both the payment result and e-commerce payment result pages.
     */
    private suspend fun getVasPaymentSuccessUrl(): String {
        try {
            return awaitCallback { callback ->
                tokenManager.requestVasPaymentSuccessUrl(callback)
            }
        } catch (e: Exception) {
            throw BCUiInvalidUrlError
        }
    }

    private suspend fun getTutorialUrl(): String? {
        val tutorial = try {
            awaitCallback<BCTutorial> { callback ->
                tokenManager.requestTutorial(callback)
            }
        } catch (e: Exception) {
            null
        }

        // Yields null when the request failed, the tutorial has no pages, or the first page has no
        // primary button URL, so the onboarding overlay is simply left out.
        return tutorial?.pages?.firstOrNull()?.primaryButton?.url
    }
}
