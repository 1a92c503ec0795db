/*
 * Wires the CRM facade when the handler is constructed. The init block fills crmFacade's provider
 * callbacks and properties with app-level implementations, mostly obtained through
 * getInstance_(context), so the wiring is finished once the constructor returns. Every BaseFacade
 * property, including context, is read from the delegate passed in.
 */
package com.zalrelio.zalrelio.facade

import com.zalrelio.privatra.ui.increaseattention.PrivatraIncreaseAttentionDialog
import com.zalrelio.crmgames.ui.wof.gameplay.WofFragment
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.ShortcutHandler_
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler_
import com.zalrelio.zalrelio.login.LoginHelper_
import com.zalrelio.zalrelio.offer.detail.fragments.OfferDetailPagerFragment
import com.zalrelio.zalrelio.utils.inappsurvey.InAppReviewerFacadeHandler_
import com.zalrelio.mpay.data.MPayPersistenceManager_
import com.zalrelio.mpay.ui.MPayAuthenticatorImpl_
import com.zalrelio.mpay.ui.MPayNoCreditCardAnimator
import com.zalrelio.mpay.ui.dialogs.MPayDialogDisplayer_
import com.zalrelio.mpay.ui.dialogs.MPayIncreaseAttentionDialog_
import com.zalrelio.mpay.ui.help.MPayHelpDataProvider
import com.zalrelio.mpay.ui.model.MPayPaymentStatusViewModel_
import com.zalrelio.mpay.ui.model.MPayUserProfileViewModel_
import com.zalrelio.mpay.ui.navigation.MPayNavigatorImpl_
import com.zalrelio.mpay.ui.payment.MPayQRTimer_
import com.zalrelio.ui.help.HelpDataList
import com.zalrelio.ui.help.HelpDialog_
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer_

/**
 * Delegation makes crmFacade and context resolve to the given baseFacade, which must already hold
 * a usable CRM facade and Context.
 */
class CRMFacadeHandler(
    baseFacade: BaseFacade
) : BaseFacade by baseFacade {

    init {
        crmFacade.addBottomNavigationProvider { BottomNavigationHandler_.getInstance_(context) }
        // The CRM side calls this with four values. Only accountOfferId is converted, with
        // toInt(); the other three reach OfferDetailPagerFragment.newInstance unchanged and in the
        // same order.
        crmFacade.addOfferDetailFragmentProvider { accountOfferId, adapterCountList, startCategory, startOfferListCycleType ->
            OfferDetailPagerFragment.newInstance(
                accountOfferId.toInt(),
                adapterCountList,
                startCategory,
                startOfferListCycleType
            )
        }
        crmFacade.loyaltyButtonRenderer = LoyaltyButtonRenderer_.getInstance_(context)
        crmFacade.appShortcutFacade = ShortcutHandler_.getInstance_(context)
        crmFacade.loginNavigatorFacade = LoginHelper_.getInstance_(context)
        // This takes its instance from MPayUserProfileViewModel_.getInstance_ in the same way as
        // mPayStatusProvider and mPayUserProfileViewModel below.
        crmFacade.mPayPaymentController = MPayPaymentStatusViewModel_.getInstance_(context)
        crmFacade.mPayStatusProvider = MPayUserProfileViewModel_.getInstance_(context)
        // The title string and help data are resolved once here, at construction, not each time
        // the dialog is shown.
        crmFacade.mPayHelpDialog = (
            HelpDialog_.builder()
                .dialogTitle(context.resources.getString(R.string.mss_help_title_m_pay))
                .helpData(HelpDataList(MPayHelpDataProvider.getKPayHelpData(context)))
                .build()
        )
        // One dialog instance is built and kept, unlike the Privatra dialog below, whose lambda
        // creates a new one per call.
        crmFacade.mPayIncreaseAttentionDialog = (
            MPayIncreaseAttentionDialog_.builder().build()
        )

        crmFacade.mPayIncreaseAttentionManager = MPayPersistenceManager_.getInstance_(context)
        crmFacade.mPayAuthenticator = MPayAuthenticatorImpl_.getInstance_(context)
        crmFacade.mPayDialogFacade = MPayDialogDisplayer_.getInstance_(context)
        crmFacade.mPayTimer = MPayQRTimer_.getInstance_(context)
        crmFacade.mPayNavigator = MPayNavigatorImpl_.getInstance_(context)
        // This is built with its constructor rather than getInstance_, so each handler gets its
        // own animator.
        crmFacade.mPayNoCCMPayAnimator = MPayNoCreditCardAnimator()
        crmFacade.mPayUserProfileViewModel = MPayUserProfileViewModel_.getInstance_(context)
        // Each lambda here and below creates a new dialog or fragment every time it is invoked, so
        // no instance is shared between uses.
        crmFacade.privaTraIncreaseAttentionDialog = { PrivatraIncreaseAttentionDialog() }
        crmFacade.wofFragmentProvider = { WofFragment() }
        crmFacade.inAppReviewerFacade = InAppReviewerFacadeHandler_.getInstance_(context)
    }

}
