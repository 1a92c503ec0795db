/*
 * Prompts the user toward MPay registration: the primary button opens the registration flow, and
 * the secondary button or a tap outside only closes the dialog. Building the view records through
 * the persistence manager that the dialog was shown, so the mark is set even if no button is
 * pressed. On every dismissal, a fragment result with the key "Dialog Dismissed" and an empty
 * bundle is set on the ViewManager's fragment manager, so listeners registered there can react.
 */
package com.zalrelio.mpay.ui.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalrelio.mpay.data.MPayPersistenceManager
import com.zalrelio.mpay.databinding.MpayIncreaseAttentionDialogBinding
import com.zalrelio.mpay.ui.navigation.MPayNavigatorImpl
import com.zalrelio.ui.dialog.KLDialog
import com.zalrelio.uicore.navigation.ViewManager

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment

@EFragment
open class MPayIncreaseAttentionDialog : KLDialog() {
    @Bean
    protected lateinit var mPayNavigator: MPayNavigatorImpl

    @Bean
    protected lateinit var mPayPersistenceManager: MPayPersistenceManager

    @Bean
    protected lateinit var viewManager: ViewManager

    protected var viewBinding: MpayIncreaseAttentionDialogBinding? = null

    override fun isCancelableOnTouchOutside(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        viewBinding = MpayIncreaseAttentionDialogBinding.inflate(inflater, container, false)
        viewBinding?.let {
            it.buttonPrimary.setOnClickListener {
                // Registration opens only while the dialog has a context, but the dialog closes
                // either way.
                context?.let {
                    mPayNavigator.openMPayRegistrationFlow(it)
                }
                dismiss()
            }
            it.buttonSecondary.setOnClickListener {
                dismiss()
            }
        }
        context?.let {
            mPayPersistenceManager.saveIncreaseAttentionDialogShown(it)
        }
        return viewBinding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewManager.getContextDependentFragmentManager()?.setFragmentResult(
            "Dialog Dismissed",
            Bundle()
        )
    }
}
