/*
 * Maps error codes from basket operations to error dialogs shown through MSSDialogHelper. The
 * add-to-basket path hands the caller's result listener to every dialog it opens, and hands the
 * request key only to the no-internet dialog. The update-quantity path passes neither. Both paths
 * return without showing anything when the fragment has no context. ERROR_CODE_NO_INTERNET is
 * matched alongside the HTTP codes 400, 404, 422 and 500.
 */
package com.zalrelio.mss.ui.helper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener

import com.zalrelio.mss.R
import com.zalrelio.mss.data.ERROR_CODE_NO_INTERNET
import com.zalrelio.mss.networking.model.gson.ErrorResponse
import com.zalrelio.mss.ui.helper.dialog.MSSDialogHelper

class MSSDisplayErrorDialogHelper(
    private val mssDialogHelper: MSSDialogHelper
) {

    fun showAddToBasketError(
        fragment: Fragment,
        errorCode: Int,
        errorResponse: ErrorResponse,
        resultListener: FragmentResultListener,
        requestKey: String
    ) {
        // A fragment that is not attached has no context, so no dialog is shown.
        val context = fragment.context ?: return

        // For 400, 404 and 500 only one code-specific string is passed. The else branch passes
        // both a title and a message.
        when(errorCode) {
            500 -> {
                mssDialogHelper.showErrorDialog(fragment, context.getString(R.string.mss_error_add_to_basket_500), resultListener = resultListener)
            }
            404 -> {
                mssDialogHelper.showErrorDialog(fragment, context.getString(R.string.mss_error_add_to_baket_404), resultListener = resultListener)
            }
            400 -> {
                mssDialogHelper.showErrorDialog(fragment, context.getString(R.string.mss_error_add_to_basket_400), resultListener = resultListener)
            }
            // For 422 the response's resultMessage chooses the text; see
            // showUnProcessableEntityError.
            422 -> {
                showUnProcessableEntityError(fragment, errorResponse, resultListener)
            }
            // no internet connection
            ERROR_CODE_NO_INTERNET -> {
                mssDialogHelper.showNoInternetDialog(fragment, resultListener, requestKey)
            }
            else -> {
                // Any unlisted code, for example 503, shows the generic add-failed title and
                // message.
                mssDialogHelper.showErrorDialog(fragment, context.getString(R.string.mss_add_item_failed_title), context.getString(R.string.mss_add_item_failed_message), resultListener)
            }
        }
    }

    fun showUpdateQuantityError(fragment: Fragment, errorCode: Int) {
        val context = fragment.context ?: return

        // Unlike the add-to-basket path, there is no else branch here, so an unlisted code such as
        // 503 shows no dialog at all.
        when (errorCode) {
            500 -> {
                mssDialogHelper.showErrorDialog(fragment, context.getString(R.string.mss_error_update_quantity_500))
            }
            404 -> {
                mssDialogHelper.showErrorDialog(fragment, context.getString(R.string.mss_error_update_quantity_404))
            }
            400 -> {
                mssDialogHelper.showErrorDialog(fragment, context.getString(R.string.mss_error_update_quantity_400))
            }
            422 -> {
                mssDialogHelper.showErrorDialog(fragment, context.getString(R.string.mss_error_update_quantity_422))
            }
            // no internet connection
            ERROR_CODE_NO_INTERNET -> {
                mssDialogHelper.showNoInternetDialog(fragment)
            }
        }
    }

    private fun showUnProcessableEntityError(fragment: Fragment, errorResponse: ErrorResponse, resultListener: FragmentResultListener) {
        val context = fragment.context ?: return
        // Only the exact resultMessage "UniqueItemAlreadyAdded" selects the specific text. Any
        // other value gets the generic failure message under the same title.
        val titleMessageId = if (errorResponse.resultMessage == "UniqueItemAlreadyAdded") R.string.mss_error_unique_item_already_added else R.string.mss_add_item_failed_message
        mssDialogHelper.showErrorDialog(fragment, context.getString(R.string.mss_add_item_failed_title), context.getString(titleMessageId), resultListener)
    }
}
