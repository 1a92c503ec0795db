/*
 * Satisfies the SEPA requirements contract by forwarding each call to one private
 * FakeTwoFactorOnboarding: text maps to its label, required to available and accepted to enabled.
 */
package eu.solratec.schwarz.payments.internalrequirements

import android.app.Activity
import android.content.Context

/**
 * SEPA requirements of tenders that have none: FakeTwoFactorOnboarding under the SDK's names.
 */
class FakeInternalSepaRequirementsProvider : InternalSepaRequirementsProvider {

    /**
     * One instance per provider, so every call reads the same fake's state.
     */
    private val fake = FakeTwoFactorOnboarding()

    override fun getSepaText(): String = fake.label

    override fun isSepaRequired(): Boolean = fake.isAvailable

    override fun isSepaAccepted(): Boolean = fake.isEnabled

    override fun showSepaRequirements(context: Context, onCancel: () -> Unit, onDismiss: () -> Unit) =
        fake.start(context, onCancel, onDismiss)

    override fun createSepaIntent(activity: Activity) = fake.createIntent(activity)
}
