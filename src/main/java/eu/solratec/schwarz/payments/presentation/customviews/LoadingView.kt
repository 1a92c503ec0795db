/*
 * A Lottie view that starts looping an asset animation as soon as it is constructed, from code or
 * from XML, and sizes itself to wrap its content.
 */
package eu.solratec.schwarz.payments.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

class LoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    init {
        initLayout()
    }

    private fun initLayout() {
        // These params are replaced if a parent adds the view with layout params of its own.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setupAnimation()
    }

    private fun setupAnimation() {
        setAnimation("spinner-loading-pay.json")
        repeatCount = LottieDrawable.INFINITE
        playAnimation()
    }

}
