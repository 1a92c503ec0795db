/*
 * Asks the user to confirm that checkout is done, using a Yes and a No button. Yes posts an empty
 * fragment result under CHECKOUT_DONE_REQUEST_KEY through the fragment manager that ViewManager
 * returns, then dismisses the dialog. No only dismisses. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.zalrelio.mss.ui.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalrelio.mss.databinding.MssConfirmCheckoutDoneDialogBinding
import com.zalrelio.uicore.dialog.KLDialog
import com.zalrelio.uicore.navigation.ViewManager

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment

/**
 * AndroidAnnotations generates a subclass of this class, which is why the class and its members
 * are open.
 */
@EFragment
open class MSSConfirmCheckoutDoneDialog: KLDialog() {

    /**
     * Injected by the generated subclass. Reading it before injection throws, because it is
     * lateinit.
     */
    @Bean
    protected open lateinit var viewManager: ViewManager

    protected open var viewBinding: MssConfirmCheckoutDoneDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        viewBinding = MssConfirmCheckoutDoneDialogBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no destroyed views. Callers use ?. on the binding, so null
        // is tolerated.
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.buttonYes?.setOnClickListener {
            // If no fragment manager is returned, no result is sent, but the dialog still
            // dismisses. The empty Bundle means only the key carries meaning.
            viewManager.getContextDependentFragmentManager()?.setFragmentResult(CHECKOUT_DONE_REQUEST_KEY, Bundle())
            safeDismiss()
        }

        viewBinding?.buttonNo?.setOnClickListener {
            safeDismiss()
        }
    }
}
