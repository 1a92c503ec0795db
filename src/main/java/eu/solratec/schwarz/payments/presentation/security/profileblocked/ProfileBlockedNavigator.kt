/*
 * Builds the Intent that opens ProfileBlockedActivity, passing a PENDING placeholder type inside a
 * nested Bundle under fixed keys that the receiving screen must read.
 */
package eu.solratec.schwarz.payments.presentation.security.profileblocked

import android.content.Context
import android.content.Intent
import android.os.Bundle

object ProfileBlockedNavigator {
    @JvmStatic
    fun createIntent(context: Context): Intent {
        val bundle = Bundle()
        val placeholderEnum = PlaceHolderEnum.PENDING
        bundle.putParcelable("PLACEHOLDER_TYPE", placeholderEnum)
        return Intent(context, ProfileBlockedActivity::class.java).apply {
            putExtra("PLACEHOLDER_BUNDLE", bundle)
        }
    }
}
