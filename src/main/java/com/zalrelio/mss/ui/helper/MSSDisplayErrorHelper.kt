/*
 * Turns status codes from basket actions into error dialogs, which are shown through
 * MSSDialogHelper. Both methods return without showing anything when the fragment has no context,
 * because every message comes from a string resource. Add-to-basket errors pass the caller's
 * result listener to every dialog they show, and the request key only to the no-internet dialog.
 * Quantity-update errors show dialogs with no listener at all.
 */
package com.zalrelio.mss.ui.helper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import com.zalrelio.mss.R
import com.zalrelio.mss.data.ERROR_CODE_NO_INTERNET
import com.zalrelio.mss.ui.helper.dialog.MSSDialogHelper
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
internal open class MSSDisplayErrorHelper {

    @Bean
    protected lateinit var mssDialogHelper: MSSDialogHelper

    /**
     * Codes 400, 404 and 500 each get their own message, shown in a dialog that has no title
     * argument.
     */
    fun showAddToBasketError(fragment: Fragment, statusCode: Int, resultListener: FragmentResultListener, requestKey: String) {
        val context = fragment.context ?: return
        when (statusCode) {
            400 -> mssDialogHelper.showErrorDialog(fragment, context.getString(R.string.mss_error_add_to_basket_400), resultListener = resultListener)
            404 -> mssDialogHelper.showErrorDialog(fragment, context.getString(R.string.mss_error_add_to_baket_404), resultListener = resultListener)
            500 -> mssDialogHelper.showErrorDialog(fragment, context.getString(R.string.mss_error_add_to_basket_500), resultListener = resultListener)
            // 1 signals a missing network connection
            ERROR_CODE_NO_INTERNET -> mssDialogHelper.showNoInternetDialog(fragment, resultListener, requestKey)
            else -> {
                // Any other code, for example 403 or 422, falls back to a generic dialog with a
                // title and a message. Here the listener is passed by position instead of by name.
                mssDialogHelper.showErrorDialog(fragment, context.getString(R.string.mss_add_item_failed_title), context.getString(R.string.mss_add_item_failed_message), resultListener)
            }
        }
    }

    /**
     * There is no else branch. Any code other than 400, 404, 422, 500 or the no-internet code, for
     * example 403, leaves the user with no dialog.
     */
    fun showUpdateQuantityError(fragment: Fragment, statusCode: Int) {
        val context = fragment.context ?: return
        when (statusCode) {
            400 -> mssDialogHelper.showErrorDialog(fragment, context.getString(R.string.mss_error_update_quantity_400))
            404 -> mssDialogHelper.showErrorDialog(fragment, context.getString(R.string.mss_error_update_quantity_404))
            422 -> mssDialogHelper.showErrorDialog(fragment, context.getString(R.string.mss_error_update_quantity_422))
            500 -> mssDialogHelper.showErrorDialog(fragment, context.getString(R.string.mss_error_update_quantity_500))
            // 1 signals a missing network connection
            ERROR_CODE_NO_INTERNET -> mssDialogHelper.showNoInternetDialog(fragment)
        }
    }
}
