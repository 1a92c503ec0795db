package eu.solratec.schwarz.emobility.presentation.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import dorvatix.binding.CountDownTimerViewBinding

/**
 * View that represents a countdown timer view
 */
internal class CountDownTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleInt: Int = 0
) : ConstraintLayout(context, attrs, defStyleInt) {

    private val binding: CountDownTimerViewBinding =
        CountDownTimerViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The countdown timer view is running based on a specified duration in milliseconds.
     * The progress indicator's max is set to [max] and its progress counts down from [durationMillis] to 0.
     * The minute and second texts are updated progressively from the countdown duration to 00:00.
     */
    suspend fun runCountDown(
        max: Long,
        durationMillis: Long,
        onFinished: () -> Unit
    ) = suspendCancellableCoroutine<Unit> { cont ->
        val updateListener = ValueAnimator.AnimatorUpdateListener {
            // Stops updating views once the coroutine is no longer active.
            if (!cont.isActive) return@AnimatorUpdateListener
            // The cast holds because the animator is built with ofInt.
            val animatedValue = it.animatedValue as Int
            binding.progressIndicator.setProgressCompat(animatedValue, false)

            // Formats milliseconds in UTC so the local offset cannot shift minutes, e.g. 90000
            // gives "01" and "30". Only minutes and seconds are shown, so whole hours are dropped.
            SimpleDateFormat("mm:ss")
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(Date(animatedValue.toLong()))
                .split(":")
                .let { data ->
                    binding.minutesText.text = data[0]
                    binding.secondsText.text = data[1]
                }
        }
        val startListener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                if (!cont.isActive) return
                // Set on start so the bar's max is in place before the first progress update.
                binding.progressIndicator.max = max.toInt()
            }

            override fun onAnimationEnd(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
        }
        // end animation
        val endListener = object : Animator.AnimatorListener {
            // Android also calls onAnimationEnd after a cancel; onFinished runs only while the coroutine is active.
            override fun onAnimationEnd(animator: Animator) {
                if (!cont.isActive) return
                onFinished.invoke()
                cont.resume(Unit)
            }

            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationStart(animation: Animator) = Unit
        }
        // The start value equals the duration and the interpolation is linear, so the value drops
        // one unit per elapsed millisecond. Both values must fit in an Int.
        val animator = ValueAnimator.ofInt(durationMillis.toInt(), 0)
            .apply {
                interpolator = LinearInterpolator()
                duration = durationMillis
                addUpdateListener(updateListener)
                // set max indicator before animation start
                addListener(startListener)
                addListener(endListener)
            }
        cont.invokeOnCancellation { animator.cancel() }
        animator.start()
    }

    /**
     * Shows [millis] left of [max] at once: the progress indicator and the mm:ss texts, as one
     * step of [runCountDown] does.
     */
    fun setMillis(millis: Long, max: Long) {
        binding.progressIndicator.max = max.toInt()
        binding.progressIndicator.setProgressCompat(millis.toInt(), false)
        val data = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(millis)).split(":")
        binding.minutesText.text = data[0]
        binding.secondsText.text = data[1]
    }
}
