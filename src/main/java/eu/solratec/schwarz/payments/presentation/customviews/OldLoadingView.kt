/*
 * Builds a wrap-content Lottie view that plays an asset spinner forever as soon as it is
 * constructed, drawn at a quarter of its size.
 */
package eu.solratec.schwarz.payments.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

class OldLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    init {
        initLayout()
    }

    private fun initLayout() {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setupAnimation()
    }

    private fun setupAnimation() {
        setAnimation("spinner-2.json")
        repeatCount = LottieDrawable.INFINITE
        // Scaling only affects drawing, around the view's pivot, so layout still measures and
        // reserves the full unscaled animation size.
        scaleX = .25F
        scaleY = .25F
        playAnimation()
    }

}
