/*
 * A configurable information dialog whose injected fragment arguments choose the icon, title,
 * message, buttons, rating stars, text field and loading spinner, with companion factories
 * building preset variants through the generated builder. onViewCreated reads those arguments and
 * wires the views. Star taps and text edits enable or disable the primary button. Button clicks
 * may write into resultBundle and then dismiss, and onDismiss publishes that bundle as a fragment
 * result when hasDismissListener is true. When isGermany is set, delayHandler shows the primary
 * button late, and its pending callbacks are dropped in onDestroyView.
 */
package com.zalrelio.ui.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.annotation.DrawableRes
import com.zalrelio.ui.R
import com.zalrelio.ui.databinding.InfoDialogBinding
import com.zalrelio.ui.navigation.ViewManager
import com.zalrelio.ui.util.TypeFaceGenerator_
import com.zalrelio.ui.util.dpToPx
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.visible
import java.io.Serializable
import kotlin.LazyThreadSafetyMode
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg


/**
 * Cap on characters for editTextField, applied through an InputFilter.LengthFilter in
 * onViewCreated.
 */
const val MAX_SYMBOLS_FEEDBACK = 350
/**
 * Length in milliseconds of the primary button's fade-in from alpha 0.1 to 1.0.
 */
const val BUTTON_FADE_ANIMATION_DURATION = 1000L
/**
 * Milliseconds the primary button stays hidden when isGermany is true.
 */
const val DE_BUTTON_VISIBILITY_DELAY = 6000L
/**
 * Default fragment-result key; onDismiss uses this same text whenever requestKey is null.
 */
const val DIALOG_DISMISSED_REQUEST_KEY = "Dialog Dismissed"
/**
 * Key that onPrimaryButtonClick sets to true in resultBundle, so a listener can tell primary
 * clicks from other dismissals.
 */
const val DIALOG_EXTRA_PRIMARY_BUTTON = "Primary Button Clicked"

@EFragment
open class InfoDialog : KLDialog() {

    @FragmentArg @JvmField final var buttonText: String? = null
    @FragmentArg @JvmField final var isGermany: Boolean? = null
    @FragmentArg @JvmField final var iconId: Int? = null
    @FragmentArg @JvmField final var title: String? = null
    @FragmentArg @JvmField final var message: String? = null
    @FragmentArg @JvmField final var isLoading: Boolean? = null
    @FragmentArg @JvmField final var hasRatingStar: Boolean? = null
    @FragmentArg @JvmField final var hasDismissListener: Boolean? = null
    @FragmentArg @JvmField final var hasSecondaryBtn: Boolean? = null
    /**
     * Null counts as cancelable; only an explicit false blocks back and cancel (see
     * isCancelableByUser).
     */
    @FragmentArg @JvmField final var isCancelableByUser: Boolean? = null
    @FragmentArg @JvmField final var isCancelableOnTouchOutside: Boolean? = null
    @FragmentArg @JvmField final var hasCancelBtn: Boolean? = null
    @FragmentArg @JvmField final var secondaryBtnText: String? = null
    @FragmentArg @JvmField final var cancelBtnText: String? = null
    @FragmentArg @JvmField final var hasEditTextField: Boolean? = null
    @FragmentArg @JvmField final var editHintTextFieldText: String? = null
    @FragmentArg @JvmField final var enteredText: String? = null
    @FragmentArg @JvmField final var requestKey: String? = null
    /**
     * Copied into resultBundle in onViewCreated, so this key and value travel with the dismiss
     * result.
     */
    @FragmentArg @JvmField final var bundleArgSerializable: Pair<String, Serializable>? = null
    /**
     * Filled by button handlers and published in onDismiss; it lives as long as this fragment
     * instance.
     */
    val resultBundle: Bundle = Bundle()
     /**
      * Called after the dialog has been asked to dismiss on a primary click; the default does
      * nothing.
      */
     private var onPrimaryClickListener: (() -> Unit) = { }
     /**
      * Becomes the primary button's click action once the delayed button appears, replacing
      * onPrimaryButtonClick.
      */
     var onCancelClickListener: (() -> Unit)? = null

    @Bean
    protected lateinit var viewManager: ViewManager

    /**
     * Inflated on first access without locking, so it must only be touched on the main thread.
     */
    protected val binding by lazy(LazyThreadSafetyMode.NONE) { InfoDialogBinding.inflate(layoutInflater) }

    /**
     * Selected star count from 0 (none) to 5; the primary button stays disabled while it is 0 and
     * the stars are shown.
     */
    protected var rating = 0

    /**
     * Bound to the main looper so the delayed runnable may touch views.
     */
    private val delayHandler = Handler(Looper.getMainLooper())

    companion object {
        // Non-loading dialog with the success icon; a null buttonText hides the primary button.
        fun createSuccessDialog(
            title: String,
            message: String?,
            buttonText: String?,
            hasDismissListener: Boolean = false
        ): InfoDialog = InfoDialog_.builder()
            .iconId(R.drawable.ic_success_big)
            .isLoading(false)
            .title(title)
            .message(message)
            .buttonText(buttonText)
            .hasDismissListener(hasDismissListener)
            .build()

        // Same as createSuccessDialog but with the warning icon.
        fun createWarningDialog(
            title: String,
            message: String?,
            buttonText: String?,
            hasDismissListener: Boolean = false
        ): InfoDialog = InfoDialog_.builder()
            .iconId(R.drawable.ic_warning_big)
            .isLoading(false)
            .title(title)
            .message(message)
            .buttonText(buttonText)
            .hasDismissListener(hasDismissListener)
            .build()

        // JvmOverloads generates Java overloads for the trailing defaults. A null
        // isCancelableByUser leaves the dialog cancelable.
        @JvmOverloads
        fun createErrorDialog(
            title: String,
            message: String?,
            buttonText: String?,
            hasDismissListener: Boolean = false,
            hasCancelBtn: Boolean = false,
            requestKey: String? = null,
            isCancelableByUser: Boolean? = null
        ): InfoDialog = InfoDialog_.builder()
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

        // cancelBtnText goes into buttonText, so the spinner dialog gets a primary button only
        // when it is non-null, delayed if isGermany. hasDismissListener is false, so dismissing
        // publishes no result.
        fun createLoadingDialog(
            title: String?,
            message: String?,
            cancelBtnText: String? = null,
            isGermany: Boolean = false
        ): InfoDialog = InfoDialog_.builder()
            .iconId(R.drawable.ic_loading)
            .isLoading(true)
            .title(title)
            .message(message)
            .buttonText(cancelBtnText)
            .isGermany(isGermany)
            .hasDismissListener(false)
            .build()

        // General factory with any icon; bundleArg reaches resultBundle and is delivered with the
        // dismiss result when hasDismissListener is true.
        fun createDialog(
            title: String,
            message: String?,
            buttonText: String?,
            iconResId: Int?,
            hasCancelBtn: Boolean = false,
            hasDismissListener: Boolean = false,
            requestKey: String? = null,
            bundleArg: Pair<String, Serializable>? = null
        ): InfoDialog = InfoDialog_.builder()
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
     * True for null or true, false only for an explicit false.
     */
    override fun isCancelableByUser() = isCancelableByUser != false

    /**
     * True only for an explicit true, so null keeps outside taps from closing the dialog.
     */
    override fun isCancelableOnTouchOutside() = isCancelableOnTouchOutside == true

    // region Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base onCreateView is not called here, so setupDialog is invoked directly to apply
        // the background, gravity and cancel flags before the binding root is returned.
        setupDialog()
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (hasDismissListener == true) {
            // When the context-dependent manager has no fragments, the result goes to
            // parentFragmentManager. Otherwise it goes to that manager, and a null manager
            // publishes nothing.
            val manager = viewManager.getContextDependentFragmentManager()
            if (manager?.fragments?.isEmpty() == true) {
                parentFragmentManager.setFragmentResult(
                    requestKey ?: "Dialog Dismissed", resultBundle
                )
            } else manager?.setFragmentResult(
                requestKey ?: "Dialog Dismissed", resultBundle
            )
        }
        // Called after the result is set, so listeners get it during this dismissal.
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        // Drops any pending delayed button show so it cannot run against a destroyed view.
        delayHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    // endregion


    private fun attachEditTextListener() {
        // onViewCreated makes the container visible just before calling this, so the primary
        // button starts disabled until text is typed.
        if (binding.editTextFieldContainer.visibility == View.VISIBLE) {
            binding.buttonPrimary.isEnabled = false
            binding.buttonPrimary.isClickable = false
        }
        binding.editTextField.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Stored on every keystroke so subclasses and callers can read the latest text.
                enteredText = s.toString()
                onTextEntered(enteredText)
            }
        })
    }


    /**
     * Click listeners are attached even when the stars are hidden. When they are shown, calling
     * onSelectRating with 0 disables the primary button, and setUpPrimaryButton later does not
     * re-enable it.
     */
    private fun attachRatingListeners() {
        if (hasRatingStar == true) {
            binding.ratingbarView.root.visible()
            onSelectRating(rating)
        } else {
            binding.ratingbarView.root.gone()
        }
        binding.ratingbarView.first.setOnClickListener {
            changeRatingSelection(Rating.ONE.value)
        }
        binding.ratingbarView.second.setOnClickListener {
            changeRatingSelection(Rating.TWO.value)

        }
        binding.ratingbarView.third.setOnClickListener {
            changeRatingSelection(Rating.THREE.value)
        }
        binding.ratingbarView.fourth.setOnClickListener {
            changeRatingSelection(Rating.FOUR.value)
        }
        binding.ratingbarView.fifth.setOnClickListener {
            changeRatingSelection(Rating.FIVE.value)
        }
    }

    private fun changeRatingSelection(value: Int) {
        // Tapping the current top star lowers the rating by one, and any other star sets the
        // rating to that star. With rating 3, tapping the third star gives 2 and tapping the fifth
        // gives 5; with rating 1, tapping the first gives 0.
        rating = if (rating == value) {
            value - 1
        } else {
            value
        }

        // Each star is filled when rating is at least its value, so rating 3 fills stars one to
        // three and empties four and five.
        binding.ratingbarView.first.setImageResource(getRatingImage(rating == Rating.ONE.value || rating > Rating.ONE.value))
        binding.ratingbarView.second.setImageResource(getRatingImage(rating == Rating.TWO.value || rating > Rating.TWO.value))
        binding.ratingbarView.third.setImageResource(getRatingImage(rating == Rating.THREE.value || rating > Rating.THREE.value))
        binding.ratingbarView.fourth.setImageResource(getRatingImage(rating == Rating.FOUR.value || rating > Rating.FOUR.value))
        binding.ratingbarView.fifth.setImageResource(getRatingImage(rating == Rating.FIVE.value || rating > Rating.FIVE.value))

        onSelectRating(rating)
    }

    @DrawableRes
    private fun getRatingImage(isSelected: Boolean): Int {
        if (isSelected) return R.drawable.ic_rating_start_yellow
        return R.drawable.ic_rating_star_empty
    }

    /**
     * Keeps the primary button usable only once at least one star is selected.
     */
    private fun onSelectRating(rating: Int) {
        if (rating > 0) {
            binding.buttonPrimary.isEnabled = true
            binding.buttonPrimary.isClickable = true
        } else {
            binding.buttonPrimary.isEnabled = false
            binding.buttonPrimary.isClickable = false
        }
    }

    private fun onTextEntered(query: String?) {
        if (query == null) return
        // Only gates the button when the text field is shown. Whitespace-only text counts as empty
        // and disables it.
        if (binding.editTextFieldContainer.visibility == View.VISIBLE) {
            if (!query.isBlank()) {
                binding.buttonPrimary.isEnabled = true
                binding.buttonPrimary.isClickable = true
            } else {
                binding.buttonPrimary.isEnabled = false
                binding.buttonPrimary.isClickable = false
            }
        }
    }


    /**
     * Registers the action run after a primary click; it replaces any earlier one.
     */
    fun onPrimaryClickListener(listener: (() -> Unit)) {
        onPrimaryClickListener = listener
    }

    protected open fun onPrimaryButtonClick() {
        // Written before dismissal so the flag is already in resultBundle when onDismiss publishes
        // it.
        resultBundle.putBoolean("Primary Button Clicked", true)
        safeDismiss()
        onPrimaryClickListener.invoke()
    }


    /**
     * Adds nothing to resultBundle, so listeners see no primary flag for this dismissal.
     */
    protected open fun onSecondaryButtonClick() {
        safeDismiss()
    }

    /**
     * Same as the secondary button: dismiss only, with no flag.
     */
    protected open fun onThirdButtonClick() {
        safeDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val editTextFilter = InputFilter.LengthFilter(MAX_SYMBOLS_FEEDBACK)

        binding.textTitle.text = title
        binding.editTextField.filters = arrayOf(editTextFilter)

        // A null message hides the whole scroll view instead of showing empty text.
        message?.let {
            binding.textMessage.text = message
            binding.scrollView.visible()
        } ?: binding.scrollView.gone()
        // Rating setup runs before setUpPrimaryButton, so the stars' disabling of the primary
        // button is kept.
        attachRatingListeners()
        setupImage()
        setUpPrimaryButton()

        if (isLoading == true) playLoadingAnimation()
        // A null or false hasSecondaryBtn hides the button. Only dialogs with a secondary button
        // get the bold typefaces and margins from setupDialogButtonsUi.
        hasSecondaryBtn?.let {
            if (it) {
                secondaryBtnText?.let {
                    binding.buttonSecondary.text = secondaryBtnText
                }
                binding.buttonSecondary.visible()
                binding.buttonSecondary.setOnClickListener {
                    onSecondaryButtonClick()
                }
                setupDialogButtonsUi(binding)
            } else {
                binding.buttonSecondary.gone()
            }
        } ?: binding.buttonSecondary.gone()

        // When disabled, only editTextField is hidden; its container keeps its layout visibility.
        hasEditTextField?.let {
            if (it) {
                editHintTextFieldText?.let {
                    binding.editTextField.hint = editHintTextFieldText
                }
                binding.editTextFieldContainer.visible()
                attachEditTextListener()
            } else {
                binding.editTextField.gone()
            }
        } ?: binding.editTextField.gone()

        // The third button appears only for an explicit true, keeping layout text unless
        // cancelBtnText is given.
        hasCancelBtn?.let {
            if (it) {
                cancelBtnText?.let {
                    binding.buttonThird.text = cancelBtnText
                }
                binding.buttonThird.visible()
                binding.buttonThird.setOnClickListener {
                    onThirdButtonClick()
                }

            } else binding.buttonThird.gone()
        } ?: binding.buttonThird.gone()

        resultBundle.putSerializable(
            bundleArgSerializable?.first,
            bundleArgSerializable?.second
        )
    }

    private fun setupDialogButtonsUi(binding: InfoDialogBinding) {
        // Applies one bold typeface to all three buttons, then sets top margins of 24, 12 and 24
        // dp.
        val generator = TypeFaceGenerator_.getInstance_(this.context)
        binding.buttonPrimary.typeface = generator.zalrelioBold
        binding.buttonSecondary.typeface = generator.zalrelioBold
        binding.buttonThird.typeface = generator.zalrelioBold


        val buttonPrimaryLayoutParams =
            binding.buttonPrimary.layoutParams as ViewGroup.MarginLayoutParams
        buttonPrimaryLayoutParams.topMargin = 24.dpToPx()
        binding.buttonPrimary.layoutParams = buttonPrimaryLayoutParams

        val buttonSecondaryLayoutParams =
            binding.buttonSecondary.layoutParams as ViewGroup.MarginLayoutParams
        buttonSecondaryLayoutParams.topMargin = 12.dpToPx()
        binding.buttonSecondary.layoutParams = buttonSecondaryLayoutParams

        val buttonThirdLayoutParams =
            binding.buttonThird.layoutParams as ViewGroup.MarginLayoutParams
        buttonThirdLayoutParams.topMargin = 24.dpToPx()
        binding.buttonThird.layoutParams = buttonThirdLayoutParams
    }


    private fun showPrimaryButtonWithDelay() {
        // Hide the button initially
        binding.buttonPrimary.visibility = View.GONE
        // The alpha starts at the animator's first value, so the fade-in does not jump.
        binding.buttonPrimary.alpha = 0.1f
        // Post a delayed runnable to show the button after 6 seconds
        delayHandler.postDelayed({
            // Show the button after the delay
            binding.buttonPrimary.visibility = View.VISIBLE
            binding.buttonPrimary.isEnabled = true
            // After the delay the primary click calls onCancelClickListener instead of
            // onPrimaryButtonClick, so no primary flag is written and the dialog is not dismissed
            // here.
            binding.buttonPrimary.setOnClickListener { onCancelClickListener?.invoke() }
            // Apply fade-in animation
            val fadeInAnimator = ValueAnimator.ofFloat(0.1f, 1.0f).apply {
                duration = BUTTON_FADE_ANIMATION_DURATION // Fade-in duration
                addUpdateListener { animation ->
                    binding.buttonPrimary.alpha = animation.animatedValue as Float
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // Ensure button is fully visible after animation
                        binding.buttonPrimary.alpha = 1.0f
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
            fadeInAnimator.start()
        }, DE_BUTTON_VISIBILITY_DELAY) // Delay in milliseconds (6 seconds)
    }


    private fun setUpPrimaryButton() {
        // A null buttonText hides the primary button entirely, so no primary click or flag is
        // possible.
        if (buttonText != null) {
            binding.buttonPrimary.text = buttonText
            binding.buttonPrimary.visible()

            binding.buttonPrimary.setOnClickListener {
                onPrimaryButtonClick()
            }
            // The delayed path hides the button that was just made visible, then swaps its click
            // action when it reappears.
            if (isGermany == true) {
                showPrimaryButtonWithDelay()
            }
        } else {
            binding.buttonPrimary.gone()
        }
    }


    fun playLoadingAnimation() {
        // Spins the icon one full turn every 1170 ms without end. The linear interpolator keeps
        // the speed constant across each turn.
        val rotation = ObjectAnimator.ofFloat(binding.imageIcon, View.ROTATION, 0f, 360f).apply {
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            duration = 1170
        }
        rotation.start()
    }

    /**
     * Sets the action used by the delayed primary button; without it, that button does nothing
     * when tapped.
     */
    fun setCanselOnCancelClickListener(listener: (() -> Unit)) {
        onCancelClickListener = listener
    }

    protected fun setupImage() {
        // A null iconId leaves whatever image the layout defines.
        iconId?.let {
            binding.imageIcon.setImageResource(it)
        }
    }
}
