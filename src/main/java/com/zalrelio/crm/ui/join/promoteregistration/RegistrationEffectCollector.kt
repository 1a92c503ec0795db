/*
 * Turns each registration effect taken from a flow into one navigation step on the splash
 * fragment, so the fragment's collection code holds no branching of its own.
 */
package com.zalrelio.crm.ui.join.promoteregistration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Обрабатывает эффекты экрана регистрации, выполняя переходы и завершение сценария.
 */
internal class RegistrationEffectCollector(
    private val scope: CoroutineScope,
    private val fragment: RegistrationSplashFragment,
) : FlowCollector<RegistrationEffect> {
    override suspend fun emit(value: RegistrationEffect) {
        val effect = value

        when (effect) {
            // Without an attached activity the safe calls make cancel a no-op rather than a crash.
            RegistrationEffect.CancelRegistration ->
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()

            RegistrationEffect.LoggedIn -> fragment.handleLogin(fragment.getCalledFrom())

            // Both effects share one path, and the view stack is cleared before going home.
            RegistrationEffect.LoggedInWithoutLoyalty, RegistrationEffect.SkipRegistration -> {
                fragment.viewManager.clearViewStack()
                fragment.bottomNavigationHandler.goToHome()
            }
        }

    }
}
