/*
 * A dialog button listener that does nothing, so a click only closes the dialog.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import android.content.DialogInterface

object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface?,
        which: Int,
    ) = Unit
}
