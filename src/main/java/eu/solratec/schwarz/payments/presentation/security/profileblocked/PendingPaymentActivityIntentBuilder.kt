/*
 * Builds an Intent that opens ProfileBlockedActivity, carrying the PENDING placeholder type inside
 * a nested Bundle extra.
 */
package eu.solratec.schwarz.payments.presentation.security.profileblocked

import android.content.Context
import android.content.Intent
import android.os.Bundle

object PendingPaymentActivityIntentBuilder {

    @JvmStatic
    fun createIntent(
        context: Context,
    ): Intent {
        val placeholderBundle = Bundle()
        // A reader must first take the "PLACEHOLDER_BUNDLE" extra and then read this key from it.
        placeholderBundle.putParcelable("PLACEHOLDER_TYPE", PlaceHolderEnum.PENDING)
        val intentWithContext = Intent(context, ProfileBlockedActivity::class.java)
        intentWithContext.putExtra("PLACEHOLDER_BUNDLE", placeholderBundle)
        return intentWithContext
    }
}
