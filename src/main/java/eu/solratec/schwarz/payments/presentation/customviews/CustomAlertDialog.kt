/*
 * An AlertDialog with the given theme that replaces its standard content with the
 * R.layout.dialog_custom_alert layout as soon as it is created.
 */
package eu.solratec.schwarz.payments.presentation.customviews

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import eu.solratec.schwarz.payments.R

public class CustomAlertDialog(context: Context, themeResId: Int) : AlertDialog(context, themeResId) {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_custom_alert)
    }
}
