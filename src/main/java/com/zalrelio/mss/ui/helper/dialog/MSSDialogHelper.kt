/*
 * Builds and shows the self-scanning screens' dialogs and wires up how their results come back to
 * the caller. Each method creates a dialog from a builder, a factory or a constructor and shows it
 * with safeShow. Most methods show it on viewManager.contextDependentFragmentManager and do
 * nothing when that manager is null; showErrorRetryDialog uses the fragment's activity's
 * supportFragmentManager instead. Results return in one of two ways: a FragmentResultListener
 * registered on the fragment manager under a request key before the dialog is shown, or lambdas
 * attached to GPSDialog buttons. The two loading-dialog methods return the InfoDialog they create,
 * or null when the fragment has no context.
 */
package com.zalrelio.mss.ui.helper.dialog

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import com.zalrelio.mss.R
import com.zalrelio.mss.networking.model.gson.SelfScanningItem
import com.zalrelio.mss.ui.crateoverlay.CrateDialog
import com.zalrelio.mss.ui.help.MSSHelpDataProvider
import com.zalrelio.mss.ui.help.MSSHelpDialog
import com.zalrelio.mss.ui.helper.dialog.gpsdialog.GPSDialog
import com.zalrelio.mss.ui.scanning.MSSEotConfirmationDialog
import com.zalrelio.mss.ui.scanning.crates.MSSelectCrateDialog
import com.zalrelio.ui.dialog.InfoDialog
import com.zalrelio.ui.help.HelpDataList
import com.zalrelio.uicore.commonview.ItemQuantityDialog_
import com.zalrelio.uicore.dialog.NoInternetDialog_
import com.zalrelio.uicore.navigation.ViewManager

/**
 * The only state is viewManager. Its contextDependentFragmentManager is read again on every call
 * rather than stored, so each dialog goes to whichever manager it returns at that moment.
 */
class MSSDialogHelper(private val viewManager: ViewManager) {

    fun showSelectAmountDialog(
        item: SelfScanningItem,
        allowDelete: Boolean,
        fragment: Fragment,
        requestKey: String,
        resultListener: FragmentResultListener,
        isSpecialMultiPack: Boolean = false,
        isCalledFromBasketItem: Boolean = false,
    ) {
        // Missing item data falls back to defaults. A null quantity opens the dialog at 0. If
        // attributes or updateQuantityAllowed is null, quantity changes are allowed; for example,
        // attributes = null gives allowChangeQuantity(true).
        val product = ItemQuantityDialog_.builder()
            .productId(item.id)
            .productBarcode(item.barcode)
            .productName(item.shortDescription)
            .quantity(item.quantity ?: 0)
            .isSpecialMultipack(isSpecialMultiPack)
            .allowChangeQuantity(item.attributes?.updateQuantityAllowed ?: true)
            .allowDelete(allowDelete)
            .isCalledFromBasketOrShoppingList(isCalledFromBasketItem)
            .build()
        // The listener is registered before the dialog is shown, so a result posted under
        // requestKey has a receiver. It is bound to the fragment's lifecycle. Registering again
        // under the same key replaces the earlier listener. If there is no manager, neither step
        // happens.
        viewManager.contextDependentFragmentManager?.run {
            setFragmentResultListener(requestKey, fragment, resultListener)
            product.safeShow(this, product.tag)
        }
    }

    fun showNoInternetDialog(
        fragment: Fragment,
        resultListener: FragmentResultListener? = null,
        requestKey: String? = null,
    ) {
        // requestKey is passed to the dialog even when it is null.
        val product = NoInternetDialog_.builder()
            .requestKey(requestKey)
            .build()

        viewManager.contextDependentFragmentManager?.run {
            // The listener is registered only when both the key and the listener are given. A key
            // without a listener still reaches the dialog, but nothing here listens for it.
            if (resultListener != null && requestKey != null) {
                setFragmentResultListener(requestKey, fragment, resultListener)
            }
            product.safeShow(this, product.tag)
        }
    }

    fun showStoreNotMatchLocationDialog(
        context: Context,
        nearestStoreAddress: String,
        onClickPrimaryButton: () -> Unit,
        onClickSecondaryButton: () -> Unit,
    ) {
        // The nearest store address is shown as the second message, below the fixed text.
        GPSDialog.newGPSDialogInstance(
            iconId = R.drawable.ic_warning_big,
            title = context.getString(R.string.mss_gps_store_location_not_match),
            message = context.getString(R.string.mss_gps_store_update_store_below),
            secondMessage = nearestStoreAddress,
            primaryButtonText = context.getString(R.string.mss_gps_store_primary),
            secondaryButtonText = context.getString(R.string.mss_gps_store_secondary),
        ).apply {
            // Inside apply, the unqualified onClickPrimaryButton resolves to the method parameter,
            // because a parameter takes priority over a member of the apply receiver. The dialog
            // is dismissed first and the caller's callback runs after it. If the parameter were
            // renamed, the unqualified name would resolve to the dialog's own handler and call
            // itself.
            this.onClickPrimaryButton = {
                this.safeDismiss()
                onClickPrimaryButton()
            }
            this.onClickSecondaryButton = {
                this.safeDismiss()
                onClickSecondaryButton()
            }
            // Both button handlers are assigned before showing. With no manager, the dialog is
            // built but never shown, and neither callback can run.
            viewManager.contextDependentFragmentManager?.let { manager -> this.safeShow(manager, this.tag) }
        }
    }

    /**
     * Only a primary button is set here, so only onClickPrimaryButton is wired.
     */
    fun showInvalidLocationDialog(context: Context, onClickPrimaryButton: () -> Unit) {
        GPSDialog.newGPSDialogInstance(
            iconId = R.drawable.ic_error_main,
            title = context.getString(R.string.mss_wrong_location_dialog_title),
            message = context.getString(R.string.mss_wrong_location_dialog_message),
            primaryButtonText = context.getString(R.string.okay),
        ).apply {
            this.onClickPrimaryButton = {
                // ok
                this.safeDismiss()
                onClickPrimaryButton()
            }
            viewManager.contextDependentFragmentManager?.let { manager -> this.safeShow(manager, this.tag) }
        }
    }

    /**
     * This follows the same single-button pattern as showInvalidLocationDialog, with a warning
     * icon and different texts.
     */
    fun showUnableToFindLocationDialog(context: Context, onClickPrimaryButton: () -> Unit) {
        GPSDialog.newGPSDialogInstance(
            iconId = R.drawable.ic_warning_big,
            title = context.getString(R.string.mss_unable_to_find_location_dialog_tile),
            message = context.getString(R.string.mss_unable_to_find_location_dialog_message),
            primaryButtonText = context.getString(R.string.okay),
        ).apply {
            this.onClickPrimaryButton = {
                // ok
                this.safeDismiss()
                onClickPrimaryButton()
            }
            viewManager.contextDependentFragmentManager?.let { manager -> this.safeShow(manager, this.tag) }
        }
    }

    fun showLocationServicesNeededDialog(
        context: Context,
        onClickPrimaryButton: () -> Unit,
        onClickSecondaryButton: () -> Unit,
    ) {
        // The secondary button reuses the same text resource as the store-mismatch dialog.
        GPSDialog.newGPSDialogInstance(
            iconId = R.drawable.ic_info_big,
            title = context.getString(R.string.mss_no_location_services_dialog_title),
            message = context.getString(R.string.mss_no_location_services_dialog_message),
            primaryButtonText = context.getString(R.string.mss_no_location_services_dialog_primary_button),
            secondaryButtonText = context.getString(R.string.mss_gps_store_secondary),
        ).apply {
            this.onClickPrimaryButton = {
                this.safeDismiss()
                onClickPrimaryButton()
            }
            this.onClickSecondaryButton = {
                this.safeDismiss()
                onClickSecondaryButton()
            }
            viewManager.contextDependentFragmentManager?.let { manager -> this.safeShow(manager, this.tag) }
        }
    }

    fun showLocationPermissionsNeededDialog(
        context: Context,
        onClickPrimaryButton: () -> Unit,
        onClickSecondaryButton: () -> Unit,
    ) {
        // Primary and secondary map to allow and cancel. Each handler dismisses the dialog before
        // calling back.
        GPSDialog.newGPSDialogInstance(
            iconId = R.drawable.ic_info_big,
            title = context.getString(R.string.mss_no_location_permission_dialog_title),
            message = context.getString(R.string.mss_no_location_permission_dialog_message),
            primaryButtonText = context.getString(R.string.mss_no_location_permission_dialog_button_allow),
            secondaryButtonText = context.getString(R.string.cancel),
        ).apply {
            this.onClickPrimaryButton = {
                // allow
                this.safeDismiss()
                onClickPrimaryButton()
            }
            this.onClickSecondaryButton = {
                // cancel
                this.safeDismiss()
                onClickSecondaryButton()
            }
            viewManager.contextDependentFragmentManager?.let { manager -> this.safeShow(manager, this.tag) }
        }
    }

    fun showStartDialog(
        fragment: Fragment,
        btnText: String?,
        onCancelClick: () -> Unit,
        isGermany: Boolean = false,
    ): InfoDialog? {
        // Returns null when the fragment is not attached to a context. If there is a context but
        // no manager, the dialog is still returned but was never shown.
        return fragment.context?.let {
            InfoDialog.createLoadingDialog(
                it.getString(R.string.mss_loading_dialog_title),
                it.getString(R.string.mss_loading_dialog_message),
                btnText,
                isGermany,
            ).apply {
                // setCanselOnCancelClickListener hands onCancelClick to the dialog before it is
                // shown.
                setCanselOnCancelClickListener(onCancelClick)
                viewManager.contextDependentFragmentManager?.let { manager -> this.safeShow(manager, this.tag) }
            }
        }
    }

    /**
     * When resultListener is null, nothing is registered and the dialog is only shown.
     */
    fun showErrorDialog(
        fragment: Fragment,
        title: String,
        message: String? = null,
        resultListener: FragmentResultListener? = null,
    ) {
        fragment.context?.let {
            val btnText = it.getString(R.string.ok)
            val errorDialog = InfoDialog.createErrorDialog(title, message, btnText, true)
            // The listener is registered under the fixed key "Dialog Dismissed". Any dialog that
            // posts a result under that key reaches this listener, and a later registration under
            // the same key replaces it.
            viewManager.contextDependentFragmentManager?.let { manager ->
                resultListener?.let { listener ->
                    manager.setFragmentResultListener("Dialog Dismissed", fragment, listener)
                }
                errorDialog.safeShow(manager, errorDialog.tag)
            }
        }
    }

    fun showWarningDialog(fragment: Fragment, title: String, message: String, buttonText: String? = null) {
        fragment.context?.let {
            // buttonText overrides the default label; when it is null, the localized ok string is
            // used.
            val btnText = buttonText ?: it.getString(R.string.ok)
            val warningDialog = InfoDialog.createWarningDialog(title, message, btnText, true)
            viewManager.contextDependentFragmentManager?.let { manager ->
                warningDialog.safeShow(manager, warningDialog.tag)
            }
        }
    }

    fun showCrateOverlay() {
        val dialog = CrateDialog()
        // Unlike the other methods, the possibly null manager goes straight to safeShow, so what
        // happens without a manager depends on safeShow.
        dialog.safeShow(viewManager.contextDependentFragmentManager, dialog.tag)
    }

    fun showEotConfirmationDialog(fragment: Fragment, resultListener: FragmentResultListener) {
        val dialog = MSSEotConfirmationDialog()
        viewManager.contextDependentFragmentManager?.apply {
            // The result key is the fixed string "MSS EOT Confirmation", so the dialog's result
            // must be posted under exactly that key to reach resultListener.
            setFragmentResultListener("MSS EOT Confirmation", fragment, resultListener)
            dialog.safeShow(this, dialog.tag)
        }
    }

    fun openMSSHelpDialog(context: Context) {
        val title = context.getString(R.string.mss_help_title)
        // Help content is built from the context on every call, and the list is wrapped in
        // HelpDataList before it is passed to the dialog.
        val data = MSSHelpDataProvider.getHelpData(context)
        val helpDialog = MSSHelpDialog.newInstance(title, HelpDataList(data))
        viewManager.contextDependentFragmentManager?.let { manager -> helpDialog.safeShow(manager, helpDialog.tag) }
    }

    fun showSelectCrateDialog(
        productName: String,
        fragment: Fragment,
        requestKey: String,
        resultListener: FragmentResultListener,
    ) {
        // The crate dialog gets only the product name. The caller's requestKey connects the
        // dialog's result to resultListener.
        val dialog = MSSelectCrateDialog.newInstance(productName)
        viewManager.contextDependentFragmentManager?.apply {
            setFragmentResultListener(requestKey, fragment, resultListener)
            dialog.safeShow(this, dialog.tag)
        }
    }

    fun showErrorRetryDialog(
        fragment: Fragment,
        title: String,
        message: String,
        requestKey: String,
        resultListener: FragmentResultListener,
        retryFailed: Boolean = false,
    ) {
        fragment.context?.let {
            // retryFailed chooses the button. With retryFailed = false, the button reads
            // mss_error_retry and the fifth argument is true. With retryFailed = true, it reads
            // close and that argument is false. Both pass requestKey to the dialog.
            val errorDialog = if (retryFailed) {
                InfoDialog.createErrorDialog(title, message, it.getString(R.string.close), true, false, requestKey)
            } else {
                InfoDialog.createErrorDialog(title, message, it.getString(R.string.mss_error_retry), true, true, requestKey)
            }
            // This method shows on the hosting activity's supportFragmentManager, not on
            // viewManager's manager. If the fragment has no activity, nothing is registered or
            // shown.
            fragment.activity?.supportFragmentManager?.apply {
                setFragmentResultListener(requestKey, fragment, resultListener)
                errorDialog.safeShow(this, errorDialog.tag)
            }
        }
    }

    /**
     * Creates a loading dialog with only a title (the message is null) and no cancel listener. It
     * returns null without a context, and it returns an unshown dialog when there is no manager.
     */
    fun showGenericLoadingDialog(fragment: Fragment): InfoDialog? {
        return fragment.context?.let {
            InfoDialog.createLoadingDialog(
                it.getString(R.string.mss_loading_message),
                null,
            ).apply {
                viewManager.contextDependentFragmentManager?.let { manager -> this.safeShow(manager, this.tag) }
            }
        }
    }
}
