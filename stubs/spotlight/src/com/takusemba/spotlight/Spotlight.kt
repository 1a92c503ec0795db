/*
 * Stand-in for the spotlight coach-mark library (com.takusemba.spotlight), which the registry doesn't serve:
 * only the members the app's files call. It lays a dimmed view over the activity, with a hole cut at the current
 * target's shape and that target's overlay view on top, and walks through the targets with next() / finish().
 */
package com.takusemba.spotlight

import android.animation.TimeInterpolator
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

class Spotlight private constructor(
    private val container: ViewGroup,
    private val targets: List<Target>,
    private val backgroundColor: Int,
    private val duration: Long,
    private val interpolator: TimeInterpolator,
) {
    private val view = SpotlightView(container.context, backgroundColor)

    /** The index of the target shown, -1 before start and after finish. */
    var currentIndex: Int = -1
        private set

    /** Shows the first target. */
    fun start() {
        if (currentIndex != -1 || targets.isEmpty()) return
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(duration).setInterpolator(interpolator).start()
        show(0)
    }

    /** Shows the target at [index]. */
    fun show(index: Int) {
        if (index !in targets.indices) return
        currentIndex = index
        view.show(targets[index])
    }

    /** Shows the next target; after the last one the spotlight finishes. */
    fun next() {
        if (currentIndex == -1) return
        if (currentIndex + 1 < targets.size) show(currentIndex + 1) else finish()
    }

    fun previous() {
        if (currentIndex > 0) show(currentIndex - 1)
    }

    /** Takes the spotlight off the screen. */
    fun finish() {
        if (currentIndex == -1) return
        currentIndex = -1
        view.removeAllViews()
        container.removeView(view)
    }

    class Builder(private val activity: Activity) {
        private var targets: List<Target> = emptyList()
        private var backgroundColor: Int = 0x6F000000
        private var duration: Long = 1000L
        private var interpolator: TimeInterpolator = DecelerateInterpolator(2f)
        private var container: ViewGroup? = null

        fun setTargets(vararg targets: Target): Builder = apply { this.targets = targets.toList() }
        fun setTargets(targets: List<Target>): Builder = apply { this.targets = targets.toList() }
        fun setBackgroundColor(backgroundColor: Int): Builder = apply { this.backgroundColor = backgroundColor }
        fun setDuration(duration: Long): Builder = apply { this.duration = duration }
        fun setAnimation(interpolator: TimeInterpolator): Builder = apply { this.interpolator = interpolator }
        fun setContainer(container: ViewGroup): Builder = apply { this.container = container }

        fun build(): Spotlight = Spotlight(
            container ?: activity.window.decorView as ViewGroup,
            targets, backgroundColor, duration, interpolator
        )
    }

    private class SpotlightView(context: Context, private val backgroundColor: Int) : FrameLayout(context) {
        private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        private var target: Target? = null

        init {
            setWillNotDraw(false)
            setLayerType(LAYER_TYPE_SOFTWARE, null)
            isClickable = true
        }

        fun show(target: Target) {
            this.target = target
            removeAllViews()
            target.overlay?.let { overlay ->
                (overlay.parent as? ViewGroup)?.removeView(overlay)
                addView(overlay, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            }
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            canvas.drawColor(backgroundColor)
            target?.let { it.shape.draw(canvas, it.anchor, 1f, holePaint) }
        }
    }
}
