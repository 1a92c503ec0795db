/*
 * Lottie view that, on construction, sizes itself to wrap its content and loads the success
 * spinner animation from assets.
 */
package eu.solratec.schwarz.payments.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView

class SuccessIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LottieAnimationView(context, attrs, defStyleAttr) {

    init {
        initLayout()
    }

    private fun initLayout() {
        // Layout params are set here in the constructor.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        configureAnimation()
    }

    private fun configureAnimation() {
        setAnimation("spinner-success-pay.json")
        // A repeat count of zero plays the animation once.
        repeatCount = 0
    }
}
