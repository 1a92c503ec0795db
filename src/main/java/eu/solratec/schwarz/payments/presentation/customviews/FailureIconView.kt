/*
 * An animated error icon that loads its Lottie animation from an asset as it is built and plays it
 * once.
 */
package eu.solratec.schwarz.payments.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView

internal class FailureIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    init {
        initView()
    }

    private fun initView() {
        // These wrap-content params hold when the view is created in code. A parent that adds it
        // with its own params replaces them.
        layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setupAnimation()
    }

    private fun setupAnimation() {
        setAnimation("spinner-error-pay.json")
        // A repeat count of zero plays the animation a single time.
        repeatCount = 0
    }

}
