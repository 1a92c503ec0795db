/*
 * Shows a full-screen dialog that hosts BCUiDialogFragment for a model and dismisses itself after
 * any of the model's actions runs. createInstance stores the model, onCreateView adds the child
 * fragment and wraps each action, and onStart stretches the window.
 */
package at.privatra.sdk.bluecodesdk.presentation.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import at.privatra.sdk.bluecodesdk.R
import at.privatra.sdk.bluecodesdk.business.models.BCUiDialogModel
import at.privatra.sdk.bluecodesdk.features.dialog.BCUiDialogFragment
import at.privatra.sdk.bluecodesdk.injection.KoinComponent

internal class MessageDialog : DialogFragment(), KoinComponent {

    /**
     * Kept only in memory, not in fragment arguments, so an instance recreated by the system has
     * none.
     */
    private lateinit var model: BCUiDialogModel

    companion object {

        private fun invokeAndDismiss(function: (() -> Unit)?, dialog: MessageDialog) {
            function?.invoke()
            dialog.dismiss()
        }

        fun createInstance(
            model: BCUiDialogModel
        ): MessageDialog {
            val result = MessageDialog()
            result.model = model
            return result
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BCUi_Theme_FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.bcui_dialog, container, false)

        // Without a model (e.g. after recreation) there is nothing to show
        if (!::model.isInitialized) {
            dismiss()
            return view
        }

        val fragment = BCUiDialogFragment.createInstance(dialogModel = model)
        if (!fragment.isAdded) {
            this.childFragmentManager.beginTransaction().apply {
                add(R.id.container, fragment)
                // Does not throw if the host state was already saved.
                commitAllowingStateLoss()
            }
        }

        model.actions?.forEach {
            // The original is copied first, because the wrapper must call it and not it.action,
            // which would then be the wrapper itself and recurse. A null original still dismisses.
            val action = it.action
            it.action = { invokeAndDismiss(action, this) }
        }

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so the size set here fills the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
