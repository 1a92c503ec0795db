/*
 * Shows two dialogs through the fragment manager that ViewManager exposes, and does nothing when
 * that manager is null. A request for the increase-attention dialog branches on its origin. For
 * DISNEY, the account is checked on the IO dispatcher, and the dialog is shown on the main
 * dispatcher only when hasFullAccount is false, with both toast flags forced to false. Any other
 * origin shows the dialog at once with the flags the caller gave. Before showing, the
 * increase-attention path skips the request when a fragment with the same tag is already present.
 */
package com.zalrelio.privatra.ui

import javax.inject.Inject
import com.zalrelio.util.flow.MainDispatcher
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.privatra.ui.bluecodetutorial.PrivaTraTutorialDialog
import com.zalrelio.privatra.ui.increaseattention.PrivatraIncreaseAttentionDialog
import com.zalrelio.common.facade.privatra.PrivaTraDialogHolderInterface
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.common.facade.privatra.PrivatraOpenedFromEnum
import com.zalrelio.uicore.navigation.ViewManager

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrivaTraDialogHolder @Inject constructor(
    private val viewManager: ViewManager,
    private val privaTraManager: PrivaTraManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher
) : PrivaTraDialogHolderInterface {

    override fun openPrivaTraIncreaseAttentionDialog(
        openedFromEnum: PrivatraOpenedFromEnum,
        savePaperToggleOffToast: Boolean,
        savePaperToggleOnToast: Boolean
    ) {
        when (openedFromEnum) {
            PrivatraOpenedFromEnum.DISNEY -> {
                // Show the privatra increase attention dialog only to users without full account
                // do not modify savePaperToggleOffToast, savePaperToggleOnToast params on Disney case
                CoroutineScope(ioDispatcher).launch {
                    if (!privaTraManager.hasFullAccount()) {
                        // hasFullAccount runs off the main thread, but showing a fragment must
                        // happen on the main thread, so the call switches context before building
                        // the dialog.
                        withContext(mainDispatcher) {
                            showPrivaTraIncreaseAttentionDialog(
                                openedFromEnum,
                                savePaperToggleOffToast = false,
                                savePaperToggleOnToast = false
                            )
                        }
                    }
                }
            }
            else -> showPrivaTraIncreaseAttentionDialog(
                openedFromEnum,
                savePaperToggleOffToast,
                savePaperToggleOnToast
            )
        }
    }

    override fun openPrivaTraTutorialDialog() {
        val dialog = PrivaTraTutorialDialog()

        if (dialog.isAdded) return

        // When the fragment manager is null, the tutorial is not shown and nothing is reported.
        viewManager.contextDependentFragmentManager?.let { fragmentManager ->
            dialog.safeShow(fragmentManager, dialog.tag)
        }
    }

    private fun showPrivaTraIncreaseAttentionDialog(
        openedFromEnum: PrivatraOpenedFromEnum,
        savePaperToggleOffToast: Boolean = false,
        savePaperToggleOnToast: Boolean = false
    ) {
        val dialog = PrivatraIncreaseAttentionDialog.newInstance(
            openedFromEnum,
            savePaperToggleOffToast,
            savePaperToggleOnToast
        )

        if (dialog.isAdded) return

        viewManager.contextDependentFragmentManager?.let { fragmentManager ->
            // Skip when a dialog with the same tag is already shown
            val dialogTag = PrivatraIncreaseAttentionDialog::class.java.name
            if (fragmentManager.fragments.any { it.tag == dialogTag }) {
                return
            }

            // The same tag is passed to safeShow, so the duplicate check above finds this dialog
            // on later calls.
            dialog.safeShow(fragmentManager, dialogTag)
        }
    }
}
