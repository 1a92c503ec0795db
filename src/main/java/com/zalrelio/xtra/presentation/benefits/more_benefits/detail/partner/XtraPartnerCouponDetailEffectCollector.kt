/*
 * Turns partner coupon detail effects into calls on the screen's callbacks. As a FlowCollector, it
 * receives each effect from the collected flow through emit. The back callback, selected tab index
 * and screen state are held as Compose State objects, so each effect reads their latest values
 * when it is handled.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits.detail.partner

import androidx.compose.runtime.State
import com.zalrelio.xtra.presentation.benefits.more_benefits.detail.model.BenefitDetailsEffect
import com.zalrelio.xtra.presentation.benefits.more_benefits.detail.partner.model.PartnerCouponDetailEffect
import com.zalrelio.xtra.presentation.benefits.more_benefits.detail.partner.model.PartnerCouponDetailState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles one-time effects for the partner coupon detail screen.
 */
internal class XtraPartnerCouponDetailEffectCollector(
    private val onShowError: (String) -> Unit,
    private val onCopyCode: (String) -> Unit,
    private val onNavigateToPartnerWebsite: (String) -> Unit,
    private val currentOnNavigateBackDelegate: State<((Int) -> Unit)>,
    private val currentSelectedTabIndexDelegate: State<Int>,
    private val stateDelegate: State<PartnerCouponDetailState>
) : FlowCollector<PartnerCouponDetailEffect> {

    override suspend fun emit(effect: PartnerCouponDetailEffect) {
        when (effect) {
            is PartnerCouponDetailEffect.Shared -> {
                // NavigateBack is the only BenefitDetailsEffect declared, so this inner when
                // covers every shared effect.
                when (effect.effect) {
                    is BenefitDetailsEffect.NavigateBack -> {
                        // Invokes the latest back callback with the currently selected tab index,
                        // both read at the moment the effect arrives.
                        currentOnNavigateBackDelegate.value(currentSelectedTabIndexDelegate.value)
                    }
                }
            }
            is PartnerCouponDetailEffect.ShowError -> onShowError(effect.message)
            is PartnerCouponDetailEffect.CopyCode -> onCopyCode(stateDelegate.value.revealedCode)
            is PartnerCouponDetailEffect.NavigateToPartnerWebsite -> onNavigateToPartnerWebsite(effect.url)
        }
    }
}
