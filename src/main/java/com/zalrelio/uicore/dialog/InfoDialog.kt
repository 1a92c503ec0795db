package com.zalrelio.uicore.dialog

import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.zalrelio.uicore.R
import com.zalrelio.uicore.databinding.InfoDialogBinding
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.visible
import java.io.Serializable
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg

/**
 * Dialog with Loading, Info, Warning, Success and Error Layouts
 * To Start the Dialog, you can use the Companion methods [createDialog],[createErrorDialog],[createLoadingDialog],[createWarningDialog],[createSuccessDialog]
 *
 * Optionally, you can listen for button clicks (by settings [hasDismissListener] to true) using the requestkey [requestKey]
 * You will then have the extras in the the bundleResult of method [onDismiss]:
 *  [DIALOG_EXTRA_PRIMARY_BUTTON] is set to true when the primary button click
 *  [bundleArgSerializable] Serializable added as Extra
 *
 * Your listener would be something like that:
 * ```
 *setFragmentResultListener(requestKey) { _, result ->
 *     val primaryClicked = result.getBoolean(DIALOG_EXTRA_PRIMARY_BUTTON,false)
 *     [...]
 * }
 * ```
 */
@EFragment
open class InfoDialog : KLDialog() {

    /**
     * Optional id reference for the dialog icon
     */
    @FragmentArg
    @JvmField
    final var iconId: Int? = null

    @FragmentArg
    @JvmField
    final var title: String? = null

    @FragmentArg
    @JvmField
    final var message: String? = null

    /**
     * Text for the primary button
     */
    @FragmentArg
    @JvmField
    final var buttonText: String? = null

    /**
     * Text for the third button text
     */
    @FragmentArg
    @JvmField
    final var cancelBtnText: String? = null

    /**
     * Adds third button
     * Default is FALSE - Button not visible
     */
    @FragmentArg
    @JvmField
    final var hasCancelBtn: Boolean? = null

    @FragmentArg
    @JvmField
    final var isLoading: Boolean? = null

    /**
     * Allows a Serializable Object to be added to the result bundle
     * Default is NULL
     */
    @FragmentArg
    @JvmField
    final var bundleArgSerializable: Pair<String, Serializable>? = null

    /**
     * Default is False
     * If set true, a fragment result is sent back with the given [requestKey] on dismiss:
     * through the parent fragment manager if the ViewManager's fragment manager has no fragments,
     * otherwise through the ViewManager's fragment manager.
     * If [requestKey] is null:
     *   result key [DIALOG_DISMISSED_REQUEST_KEY] wil be used
     */
    @FragmentArg
    @JvmField
    final var hasDismissListener: Boolean? = null

    /**
     * Request key of the fragment result
     * Only used if [hasDismissListener] is true
     */
    @FragmentArg
    @JvmField
    final var requestKey: String? = null

    @FragmentArg
    @JvmField
    final var isCancelableOnTouchOutside: Boolean? = null

    @FragmentArg
    @JvmField
    final var isCancelableByUser: Boolean? = null

    @Bean
    protected open lateinit var viewManager: ViewManager

    /**
     * Holds the result across button clicks until dismiss; it is not part of saved state, so a
     * click flag set before recreation is lost.
     */
    open val resultBundle: Bundle = Bundle()

    /**
     * this can be null if the view is destroyed.
     * NEVER leak your context. ActivityContext should never leak.
     */
    protected open var binding: InfoDialogBinding? = null

    /**
     * InfoDialog's own layout replaces the base view, so setupDialog is called here again with the
     * cancel flags of this class.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = InfoDialogBinding.inflate(inflater, container, false)
        setupDialog()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held after the view goes; every later
        // access must stay null-safe.
        binding = null
    }

    /**
     * The result is sent before super.onDismiss, so it is posted whether the dialog closed by a
     * button, back press or outside touch; only the primary button adds
     * DIALOG_EXTRA_PRIMARY_BUTTON.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (hasDismissListener == true) {
            val fragmentManager = viewManager.contextDependentFragmentManager
            // A null ViewManager fragment manager fails this check and falls to the else branch,
            // where the safe call sends nothing.
            if (fragmentManager?.fragments?.isEmpty() == true) {
                parentFragmentManager.setFragmentResult(requestKey ?: DIALOG_DISMISSED_REQUEST_KEY, resultBundle)
            } else {
                fragmentManager?.setFragmentResult(requestKey ?: DIALOG_DISMISSED_REQUEST_KEY, resultBundle)
            }
        }
        super.onDismiss(dialog)
    }

    /**
     * Fills the views from the fragment arguments
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Title is set even when null, which leaves the text view empty but shown.
            textTitle.text = title
            message?.let {
                textMessage.text = it
                textMessage.visible()
            } ?: textMessage.gone()
        }
        setupImage()

        binding?.apply {
            buttonText?.let {
                buttonPrimary.text = it
                buttonPrimary.visible()
                buttonPrimary.setOnClickListener {
                    onPrimaryButtonClick()
                }
            } ?: buttonPrimary.gone()

            if (isLoading == true) {
                // Only starts the rotation on the icon; the icon itself still comes from iconId
                // set in setupImage.
                playLoadingAnimation(imageIcon)
            }

            if (hasCancelBtn == true) {
                // Without cancelBtnText the button keeps the text from the layout but is still
                // shown.
                cancelBtnText?.let {
                    buttonThird.text = it
                }
                buttonThird.visible()
                buttonThird.setOnClickListener {
                    onThirdButtonClick()
                }
            } else {
                buttonThird.gone()
            }
        }

        // Runs on every view creation, so the entry is rewritten after recreation; with no
        // bundleArgSerializable both key and value are null.
        resultBundle.putSerializable(bundleArgSerializable?.first, bundleArgSerializable?.second)
    }

    /**
     * Override to start other animation
     */
    open fun playLoadingAnimation(view: View) {
        // One full turn every 1170 ms at constant speed, repeating until the view is gone.
        val animation = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f).apply {
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            duration = 1170L
        }
        animation.start()
    }

    protected open fun setupImage() {
        // With no iconId the image from the layout stays.
        iconId?.let { binding?.imageIcon?.setImageResource(it) }
    }

    /**
     * The flag is written before dismissing so onDismiss sends it in the result.
     */
    protected open fun onPrimaryButtonClick() {
        resultBundle.putBoolean(DIALOG_EXTRA_PRIMARY_BUTTON, true)
        safeDismiss()
    }

    /**
     * Override if you have a third button
     */
    protected open fun onThirdButtonClick() {
        // Dismisses without any extra, so a listener sees the primary flag as absent, read as
        // false.
        safeDismiss()
    }

    override fun isCancelableByUser(): Boolean {
        // Null counts as cancelable, matching the base default of true.
        return isCancelableByUser != false
    }

    override fun isCancelableOnTouchOutside(): Boolean {
        // Null counts as not cancelable, matching the base default of false.
        return isCancelableOnTouchOutside == true
    }


    companion object {

        /**
         * Creates the a Dialog with Error Layout with given values
         *
         * @param hasCancelBtn [hasCancelBtn]
         * @param hasDismissListener [hasDismissListener]
         * @param requestKey [requestKey]
         */
        @JvmOverloads
        fun createErrorDialog(
            title: String, message: String?, buttonText: String?,
            hasDismissListener: Boolean = false,
            hasCancelBtn: Boolean = false,
            requestKey: String? = null,
            isCancelableByUser: Boolean? = null
        ): InfoDialog {
            // Unlike the other factories, this one passes isCancelableByUser; null keeps the
            // cancelable default.
            return InfoDialog_.builder()
                .iconId(R.drawable.ic_error_main)
                .isLoading(false)
                .title(title)
                .message(message)
                .buttonText(buttonText)
                .hasDismissListener(hasDismissListener)
                .hasCancelBtn(hasCancelBtn)
                .requestKey(requestKey)
                .isCancelableByUser(isCancelableByUser)
                .build()
        }

        /**
         * Create a loading Dialog
         * The dialog has no dismiss listener
         */
        fun createLoadingDialog(title: String?, message: String?): InfoDialog {
            // No button text is set, so the loading dialog has no primary button and closes only
            // by code or by the user cancelling.
            return InfoDialog_.builder()
                .iconId(R.drawable.ic_loading)
                .isLoading(true)
                .title(title)
                .message(message)
                .hasDismissListener(false)
                .build()
        }

        /**
         * Creates the InfoDialog
         * @param hasDismissListener [hasDismissListener]
         */
        fun createDialog(
            title: String,
            message: String?,
            buttonText: String?,
            iconResId: Int?,
            hasCancelBtn: Boolean = false,
            hasDismissListener: Boolean = false,
            requestKey: String? = null,
            bundleArg: Pair<String, Serializable>? = null
        ): InfoDialog {
            return InfoDialog_.builder()
                .iconId(iconResId)
                .isLoading(false)
                .title(title)
                .message(message)
                .buttonText(buttonText)
                .hasDismissListener(hasDismissListener)
                .hasCancelBtn(hasCancelBtn)
                .requestKey(requestKey)
                .bundleArgSerializable(bundleArg)
                .build()
        }

        /**
         * Creates the a Dialog with Warning Layout with given values
         * @param hasDismissListener [hasDismissListener]
         */
        fun createWarningDialog(
            title: String, message: String?, buttonText: String?,
            hasDismissListener: Boolean = false
        ): InfoDialog {
            // No cancel button, request key or serializable extra; with a dismiss listener the
            // result uses DIALOG_DISMISSED_REQUEST_KEY.
            return InfoDialog_.builder()
                .iconId(R.drawable.ic_warning_big)
                .isLoading(false)
                .title(title)
                .message(message)
                .buttonText(buttonText)
                .hasDismissListener(hasDismissListener)
                .build()
        }

        /**
         * Creates the a Dialog with Success Layout with given values
         * @param hasDismissListener [hasDismissListener]
         */
        fun createSuccessDialog(
            title: String,
            message: String?,
            buttonText: String?,
            hasDismissListener: Boolean = false
        ): InfoDialog {
            // Same fields as the warning dialog, differing only in the icon.
            return InfoDialog_.builder()
                .iconId(R.drawable.ic_success_big)
                .isLoading(false)
                .title(title)
                .message(message)
                .buttonText(buttonText)
                .hasDismissListener(hasDismissListener)
                .build()
        }
    }
}
