package com.zalrelio.mss.ui.checkout.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zalrelio.mss.databinding.MssCheckoutStepViewBinding
import com.zalrelio.mss.ui.checkout.CheckoutStep
import com.zalrelio.mss.ui.checkout.StepState
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.invisible
import com.zalrelio.ui.util.visible
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup

/**
 * Layout container hosting the header for one of the Checkout steps.
 */
@EViewGroup
open class MSSCheckoutStepView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * View binding for this [FrameLayout] subclass.
     */
    protected var binding: MssCheckoutStepViewBinding? = null

    /**
     * Sets name for the Checkout Step and renders one of its States.
     *
     * @param stepNumber number of the step to display
     * @param checkoutStep [CheckoutStep] object to process
     */
    open fun bind(stepNumber: Int, checkoutStep: CheckoutStep) {
        // Both calls are no-ops until init has inflated the binding, so bind has no visible effect
        // before the layout exists.
        binding?.stepText?.text = context?.getString(checkoutStep.textId)
        updateState(stepNumber, checkoutStep.state)
    }

    /**
     * Runs after AndroidAnnotations injection; the binding is attached to this FrameLayout, so the
     * step header renders inside it.
     */
    @AfterViews
    open fun init() {
        binding = MssCheckoutStepViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Sets the proper [StepState] for this CheckoutStep. Defines which StepState should be
     * displayed.
     *
     * @param stepNumber number of the step to display
     * @param state new State to set
     */
    open fun updateState(stepNumber: Int, state: StepState) {
        // Each branch sets visibility of both images, so the view ends in a consistent state no
        // matter which state was shown before.
        when (state) {
            StepState.STATE_INACTIVE -> {
                binding?.stepNumberImage?.let {
                    it.visible()
                    it.text = stepNumber.toString()
                    // The activated flag is what separates inactive from active here; both show
                    // the same number text.
                    it.isActivated = false
                }
                binding?.stepDoneImage?.let { it.gone() }
            }
            StepState.STATE_ACTIVE -> {
                binding?.stepNumberImage?.let {
                    it.visible()
                    it.text = stepNumber.toString()
                    it.isActivated = true
                }
                binding?.stepDoneImage?.let { it.gone() }
            }
            StepState.STATE_DONE -> {
                // Invisible rather than gone keeps the number image's space, so the header layout
                // does not shift when the done image replaces it.
                binding?.stepNumberImage?.let { it.invisible() }
                binding?.stepDoneImage?.let { it.visible() }
            }
        }
    }
}
