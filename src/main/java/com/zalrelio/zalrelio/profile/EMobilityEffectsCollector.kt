/*
 * Turns e-mobility effects into fragment actions. An invalid-credentials effect becomes a profile
 * dialog effect, and a start request opens e-mobility. A re-authentication request restarts login
 * with the e-mobility client id.
 */
package com.zalrelio.zalrelio.profile

import com.zalrelio.echarge.usecase.EMobilityEffect
import com.zalrelio.zalrelio.profile.uimodel.ProfileEffect
import com.zalrelio.ui.facade.CidaasClientIDType
import com.zalrelio.ui.facade.UseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class EMobilityEffectsCollector(
    private val scope: CoroutineScope,
    private val fragment: ProfileFragment,
) : FlowCollector<EMobilityEffect> {
    override suspend fun emit(value: EMobilityEffect) {
        when (value) {
            // The dialog is not shown here; a ProfileEffect is emitted through the view model
            // instead.
            EMobilityEffect.InvalidCredentialsEmobility -> {
                fragment.profileViewModel.emitProfileEffect(
                    ProfileEffect.Dialog.ShowEMobilityInvalidCredentialsDialog,
                )
            }

            EMobilityEffect.StartEmobility -> {
                fragment.startEMobility()
            }

            EMobilityEffect.ReAuthEmobility -> {
                // The flag is set before login is launched.
                fragment.emobilityOpened = true
                // Re-authenticates with the e-mobility client id; the other parameters keep their defaults.
                fragment.loginHandler.launchInitialUrl(
                    useCase = UseCase.CHANGE_CLIENT_ID,
                    cidaasClientIDType = CidaasClientIDType.EmobilityClientID,
                )
            }
        }
    }
}
