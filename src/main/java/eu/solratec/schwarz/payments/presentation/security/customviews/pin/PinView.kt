/*
 * A PIN-entry EditText that paints one rounded box per digit itself instead of the normal text
 * layout. Text changes drive everything else: they pin the caret to the end, restart the cursor
 * blink, animate the newest digit in, report completion and start a timer that later hides that
 * digit as a circle. onDraw walks each position and reuses itemRect, textCenter and itemPath, so
 * for each box the rect must be computed before the center and path that read it. The blink and
 * hide timers are posted on the view's handler; attach/detach and screen on/off pause and resume
 * them.
 */
package eu.solratec.schwarz.payments.presentation.security.customviews.pin

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.TextPaint
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.dpToPx
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * The text is capped to the item count by a LengthFilter. onDraw never calls super.onDraw, so only
 * what drawItems paints is shown.
 */
class PinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Half-period of the blink: the cursor toggles each time this many milliseconds pass.
         */
        private const val NORMAL_BLINK_TIME = 500L
        /**
         * Duration of the pop-in animation of a newly typed digit.
         */
        private const val NORMAL_CHAR_ANIMATION_DURATION = 150L
        /**
         * How long a new digit stays readable before its HideNumber marks it hidden and it is
         * drawn as a circle.
         */
        private const val PASSWORD_SHOW_REMINDER_DELAY = 1000L
        /**
         * Used for the focused box's background state and to pick the line colour from the colour
         * list.
         */
        private val STATE_SELECTED = intArrayOf(android.R.attr.state_selected)
    }

    private val blink = Blink()
    /**
     * drawCursor draws only while this is true; startCursorBlink sets it false without
     * invalidating.
     */
    private var showCursor = true

    // One timer per position; once it fires, the typed digit is drawn as a circle
    private lateinit var hideNumbers: Array<HideNumber>
    /**
     * The length filter, the hide timers, the cursor height and the radius check are all derived
     * once in init from the values loaded there; later draws read the other settings again on
     * every frame.
     */
    val configuration = PinViewConfiguration()

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val textPaint = TextPaint().apply { set(paint) }
    private val textBounds = Rect()
    private val itemRect: RectF = RectF()
    private val textCenter = PointF()
    /**
     * Set once in init by computeCursorHeight.
     */
    private var cursorHeight: Float = 0f
    /**
     * Scales textPaint's size and alpha from 0.5 to 1 for the newest digit.
     */
    private val animator = ValueAnimator()
    private val shakeAnimator = ValueAnimator()
    /**
     * Read by applyShake; 1f is the resting value, restored when the shake ends.
     */
    private var shakeOffset = 1f
    private val itemPath = Path()
    /**
     * Called from checkCompleted once the text length reaches the item count; the default does
     * nothing.
     */
    var onPinInputCompleted: (CharSequence) -> Unit = this::noopPinInputCompleted
    private fun noopPinInputCompleted(text: CharSequence) {}

    init {
        // Attributes are loaded first because every following init step reads the configuration.
        context.theme.obtainStyledAttributes(attrs, R.styleable.PinView, defStyleAttr, 0)
            .also { configuration.loadAttributes(resources, it) }
            .recycle()
        computeCursorHeight()
        // Throws IllegalArgumentException while the view is being built if the corner radius
        // exceeds half the item width, since updateItemPath would then get negative straight
        // edges.
        validateRadius()
        applyLengthFilter()
        // One timer per box: hideNumberAt indexes this array with text length minus one, and the
        // length filter keeps the text no longer than the array.
        hideNumbers = (0 until configuration.getPinItemCount()).map {
            HideNumber().apply {
                onTick = { it.hidden = true; invalidate() }
                onStart = { removeCallbacks(it) }
            }
        }.toTypedArray()

        updateStrokeWidth()
        setupAnimator()
        setupShakeAnimator()
        disableSelectionMenu()
        blink.apply {
            // Toggles the cursor and reschedules itself while blinking is allowed
            onTick = {
                removeCallbacks(this)
                if (shouldBlink()) {
                    // Each tick flips the cursor and posts itself again; once shouldBlink is false
                    // the loop stops after removing callbacks.
                    setShowCursor(!showCursor)
                    postDelayed(this, NORMAL_BLINK_TIME)
                }
            }
            onStart = { removeCallbacks(it) }
        }
        initCursor()
    }

    private fun initCursor() {
        // The platform cursor is hidden; drawCursor draws the blinking line instead.
        isCursorVisible = false
    }

    private fun updateStrokeWidth() {
        strokePaint.strokeWidth = configuration.getLineWidth().toFloat()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Colours are recomputed when there is no line colour list or the list is stateful; a
        // non-stateful list cannot change with the state.
        if (configuration.getLineColor()?.isStateful != false) {
            updateColors()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        resume()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pause()
    }

    override fun onScreenStateChanged(screenState: Int) {
        super.onScreenStateChanged(screenState)
        when (screenState) {
            View.SCREEN_STATE_OFF -> pause()
            View.SCREEN_STATE_ON -> resume()
        }
    }

    /**
     * Returns early when the length is unchanged, as when one digit replaces another. Otherwise
     * the steps run in order: pin the caret, restart the blink, animate on growth, report
     * completion, schedule hiding.
     */
    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        if (lengthAfter == lengthBefore) return
        if (start != text.length) moveSelectionToEnd()
        startCursorBlink()
        restartAnimator(lengthBefore, lengthAfter)
        checkCompleted(text)
        updateHideNumber(text, lengthBefore, lengthAfter)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Keeps the caret after the last digit so input is always appended; null text also resets
        // the selection, to 0.
        if (text == null || selEnd != text!!.length) {
            moveSelectionToEnd()
        }
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused) {
            moveSelectionToEnd()
            startCursorBlink()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // Exact specs are honoured; for AT_MOST or UNSPECIFIED the size comes from the item count,
        // sizes and padding.
        setMeasuredDimension(
            if (widthMode == MeasureSpec.EXACTLY) MeasureSpec.getSize(widthMeasureSpec) else contentWidth(),
            if (heightMode == MeasureSpec.EXACTLY) MeasureSpec.getSize(heightMeasureSpec) else contentHeight()
        )
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // Resets the stroke and text colours every frame, because drawCursor and updateStrokeColor
        // change strokePaint.
        updatePaints()
        drawItems(canvas)
        canvas.restore()
    }

    private fun updatePaints() {
        strokePaint.apply {
            color = configuration.getCursorLineColor()
            style = Paint.Style.STROKE
            strokeWidth = configuration.getLineWidth().toFloat()
        }
        paint.color = currentTextColor
    }

    private fun drawItems(canvas: Canvas) {
        repeat(configuration.getPinItemCount()) { position ->
            val isFocusedItem = isFocused && text?.length == position
            // This overrides updatePaints' colour with the line list's selected-state colour, the
            // same for every box.
            updateStrokeColor()

            updateItemRect(position)
            updateTextCenter()
            updateItemPath()

            // The background is drawn first, clipped to the outline, so that the cursor, border
            // and digit appear on top of it.
            drawItemBackground(canvas, isFocusedItem)
            drawCursor(canvas, isFocusedItem)
            drawItemBorder(canvas, position)
            drawItemContent(canvas, position)
        }
    }

    private fun drawPasswordCircle(canvas: Canvas, position: Int) {
        val paint = paintFor(position)
        val circleRadius =
            if (configuration.getPasswordCircleWidth() > 0) configuration.getPasswordCircleWidth().toFloat() else paint.textSize
        canvas.drawCircle(textCenter.x, textCenter.y, circleRadius / 2, paint)
    }

    private fun drawItemBorder(canvas: Canvas, position: Int) {
        // With hide-line-when-filled set, a box that holds a digit gets no border.
        val shouldHide = configuration.isHideLineWhenFilled() && position < text!!.length
        if (!shouldHide) {
            canvas.drawPath(itemPath, strokePaint)
        }
    }

    private fun drawItemContent(canvas: Canvas, position: Int) {
        text?.let { text ->
            val isLastPosition = text.length - 1 == position
            val shouldShowNumber = !hideNumbers[position].hidden

            // Only the newest digit can be shown as a numeral, and only until its timer sets
            // hidden. Earlier digits are circles, and positions at or past the length stay empty.
            // For text "123", index 2 shows "3" for one second while 0 and 1 are circles.
            if (isLastPosition && shouldShowNumber) {
                drawTextAt(canvas, position)
            } else if (isLastPosition && !shouldShowNumber) {
                drawPasswordCircle(canvas, position)
            } else if (text.length > position) {
                drawPasswordCircle(canvas, position)
            }
        }
    }

    private fun drawItemBackground(canvas: Canvas, isFocused: Boolean) {
        canvas.save()
        // Clipping keeps the rectangular drawable inside the rounded corners.
        canvas.clipPath(itemPath)
        drawBackground(canvas, isFocused)
        canvas.restore()
    }

    private fun drawBackground(canvas: Canvas, isFocused: Boolean) {
        configuration.getItemBackground()?.let { background ->
            setBackgroundBounds(background)
            background.state = if (isFocused) STATE_SELECTED else drawableState
            background.draw(canvas)
        }
    }

    private fun setBackgroundBounds(background: Drawable) {
        // The stroke is centred on itemRect's edges, so the bounds grow by half the line width to
        // reach the stroke's outer edge.
        val offset = configuration.getLineWidth().toFloat() / 2
        background.setBounds(
            (itemRect.left - offset).roundToInt(),
            (itemRect.top - offset).roundToInt(),
            (itemRect.right + offset).roundToInt(),
            (itemRect.bottom + offset).roundToInt()
        )
    }

    private fun drawCursor(canvas: Canvas, isFocused: Boolean) {
        if (showCursor && isFocused) {
            val x = textCenter.x
            val startY = textCenter.y - cursorHeight / 2
            val stopY = startY + cursorHeight
            // The colour and width are restored so the border drawn next in drawItems keeps the
            // line settings.
            val restoreColor = strokePaint.color
            val restoreWidth = strokePaint.strokeWidth
            strokePaint.apply {
                color = configuration.getCursorColor()
                strokeWidth = configuration.getCursorWidth().toFloat()
            }
            canvas.drawLine(x, startY, x, stopY, strokePaint)
            strokePaint.apply {
                color = restoreColor
                strokeWidth = restoreWidth
            }
        }
    }

    private fun updateItemPath() {
        val radius = configuration.getPinItemRadius()
        val left = itemRect.left
        val top = itemRect.top
        val right = itemRect.right
        val bottom = itemRect.bottom

        val horizontalDisplacement = (right - left) - (2 * radius)
        val verticalDisplacement = (bottom - top) - (2 * radius)

        itemPath.reset()
        // The path starts on the left edge below the top-left corner and runs clockwise; each
        // rQuadTo makes a corner whose control point is the rect's corner.
        itemPath.moveTo(left, top + radius)
        itemPath.rQuadTo(0f, -radius, radius, -radius)
        itemPath.rLineTo(horizontalDisplacement, 0f)
        itemPath.rQuadTo(radius, 0f, radius, radius)
        itemPath.rLineTo(0f, verticalDisplacement)
        itemPath.rQuadTo(0f, radius, -radius, radius)
        itemPath.rLineTo(-horizontalDisplacement, 0f)
        itemPath.rQuadTo(-radius, 0f, -radius, -radius)
        itemPath.rLineTo(0f, -verticalDisplacement)
        itemPath.close()
    }

    private fun contentWidth(): Int {
        val count: Int = configuration.getPinItemCount()
        val spacing: Int = configuration.getPinItemSpacing()
        val width: Int = configuration.getPinItemWidth()
        val space: Int = (count - 1) * spacing
        val available: Int = count * width + space + (ViewCompat.getPaddingStart(this) + ViewCompat.getPaddingEnd(this))
        return if (spacing == 0) subtractSpacing(available) else available
    }

    private fun subtractSpacing(value: Int): Int {
        return value - (configuration.getPinItemCount() - 1) * configuration.getLineWidth()
    }

    private fun itemLeft(position: Int): Float {
        var start = (paddingStart + scrollX +
                (position * (configuration.getPinItemSpacing() + configuration.getPinItemWidth()))).toFloat()
        start = adjustForSpacing(start, position)
        start = applyShake(start)
        return start
    }

    private fun adjustForSpacing(start: Float, position: Int): Float {
        return if (configuration.getPinItemSpacing() == 0) {
            // With zero spacing each box shifts left by one line width per position, so neighbours
            // share one border line; subtractSpacing applies the same overlap.
            if (position > 0) start - (configuration.getLineWidth() * position) else start
        } else {
            start
        }
    }

    private fun applyShake(start: Float): Float {
        // The offset is scaled by 100/itemWidth. With width 48, the resting 1f adds about 2.08px
        // and a shake value of -20 shifts a box by about -41.7px.
        return start + shakeOffset / configuration.getPinItemWidth() * 100
    }

    private fun itemTop(): Float {
        // The inset of half the line width (integer division) keeps the top stroke inside the
        // view.
        return (scrollY + paddingTop + (configuration.getLineWidth() / 2)).toFloat()
    }

    private fun itemRight(start: Float): Float {
        return start + configuration.getPinItemWidth() - configuration.getLineWidth()
    }

    private fun itemBottom(start: Float): Float {
        // The parameter is the top edge; the line width is subtracted as for itemRight.
        return start + configuration.getPinItemHeight() - configuration.getLineWidth()
    }

    private fun contentHeight(): Int {
        return configuration.getPinItemHeight() + paddingTop + paddingBottom
    }

    private fun drawTextAt(canvas: Canvas, position: Int) {
        val paint = paintFor(position)
        text?.let {
            drawCharacter(canvas, paint, it, position)
        }
    }

    private fun paintFor(index: Int): Paint {
        val lastIndex = text?.length?.minus(1)
        // Only the last digit uses the animated textPaint, whose colour is synced from paint each
        // time; all other positions use the view's paint.
        return if (lastIndex == null || index != lastIndex) {
            paint
        } else {
            textPaint.color = paint.color
            textPaint
        }
    }

    private fun drawCharacter(canvas: Canvas, paint: Paint, text: CharSequence, index: Int) {
        // The glyph's ink bounds are measured so textX and textY centre the glyph itself, not its
        // advance box, on textCenter.
        paint.getTextBounds(text.toString(), index, index + 1, textBounds)
        canvas.drawText(
            text,
            index,
            index + 1,
            textX(textCenter.x),
            textY(textCenter.y),
            paint
        )
    }

    private fun textX(center: Float) = center - abs(textBounds.width()) / 2f - textBounds.left

    private fun textY(center: Float) = center + abs(textBounds.height()) / 2f - textBounds.bottom

    private fun computeCursorHeight() {
        // size is twice the dpToPx value of 2. If the item height exceeds textSize by more than
        // size, the cursor is textSize plus size tall; otherwise it is textSize.
        val size = ceil(2f).dpToPx() * 2
        val availableHeight = (configuration.getPinItemHeight() - textSize)
        cursorHeight = if (availableHeight > size) size + textSize else textSize
    }

    private fun pause() {
        blink.start()
        setShowCursor(false)
        stopHideNumbers()
    }

    private fun stopHideNumbers() {
        hideNumbers.forEach { it.start() }
    }

    private fun resume() {
        blink.reset()
        setShowCursor(true)
        resumeHideNumbers()
    }

    private fun resumeHideNumbers() {
        hideNumbers.forEach { it.reset() }
    }

    private fun shouldBlink(): Boolean {
        return configuration.isCursorVisible() && isFocused
    }

    private fun moveSelectionToEnd() {
        setSelection(text?.length ?: 0)
    }

    private fun startCursorBlink() {
        if (shouldBlink()) {
            removeCallbacks(blink)
            // The cursor hides at once and first reappears after NORMAL_BLINK_TIME; the redraw
            // comes from the text or focus change that called this.
            showCursor = false
            postDelayed(blink, NORMAL_BLINK_TIME)
        } else {
            removeCallbacks(blink)
        }
    }

    private fun setShowCursor(show: Boolean) {
        if (showCursor != show) {
            showCursor = show
            invalidate()
        }
    }

    private fun checkCompleted(text: CharSequence) {
        // The length guard and the early return for equal lengths mean this fires once per change
        // that reaches the count; deleting and retyping the last digit fires it again.
        if (text.isNotEmpty() && text.length == configuration.getPinItemCount()) {
            onPinInputCompleted(text)
        }
    }

    private fun restartAnimator(lengthBefore: Int, lengthAfter: Int) {
        if (lengthAfter - lengthBefore > 0) {
            // end() jumps a running animation to its end so start() begins again from 0.5;
            // deletions do not animate.
            animator.end()
            animator.start()
        }
    }

    private fun updateHideNumber(text: CharSequence, lengthBefore: Int, lengthAfter: Int) {
        // Only the box of the last character is scheduled, so when several digits are pasted at
        // once, only the last one gets a timer.
        if (lengthBefore < lengthAfter && text.isNotEmpty()) {
            scheduleHideNumber(hideNumberAt(text.length))
        }
    }

    private fun hideNumberAt(length: Int): HideNumber {
        return hideNumbers[length - 1]
    }

    private fun scheduleHideNumber(hideNumber: HideNumber) {
        // Removing the pending callback first makes retyping at the same index restart the full
        // delay.
        removeCallbacks(hideNumber)
        hideNumber.hidden = false
        postDelayed(hideNumber, PASSWORD_SHOW_REMINDER_DELAY)
    }

    private fun validateRadius() {
        require(configuration.getPinItemRadius() <= configuration.getPinItemWidth() / 2) { "The itemRadius can not be greater than itemWidth" }
    }

    private fun disableSelectionMenu() {
        // Every callback declines, so no copy/paste action mode opens; with long click disabled
        // too, the caret cannot be moved by selection tools.
        customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu) = false
            override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false
            override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false
            override fun onDestroyActionMode(mode: ActionMode) {}
        }
        isLongClickable = false
    }

    private fun setupAnimator() {
        animator.setFloatValues(0.5f, 1f)
        animator.duration = NORMAL_CHAR_ANIMATION_DURATION
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { updateAnimation(it) }
    }

    private fun updateAnimation(value: ValueAnimator) {
        val fraction = value.animatedValue as Float
        textPaint.apply {
            textSize = this@PinView.textSize * fraction
            // alpha goes from 127 at 0.5 to 255 at 1.
            alpha = (255 * fraction).toInt()
        }
        postInvalidate()
    }

    private fun setupShakeAnimator() {
        // The shake swings from -20 to 20 over 100ms, reversing, and with 5 repeats it makes 6
        // passes, about 600ms in all.
        shakeAnimator.setFloatValues(-20f, 20f)
        shakeAnimator.duration = 100
        shakeAnimator.repeatMode = ValueAnimator.REVERSE
        shakeAnimator.repeatCount = 5
        shakeAnimator.addUpdateListener { updateShakeAnimation(it) }
        shakeAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Restores the resting offset and redraws so the boxes settle back in place.
                shakeOffset = 1f
                postInvalidate()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    private fun applyLengthFilter() {
        val length = configuration.getPinItemCount()
        // A negative count installs no filter, leaving the length unbounded.
        filters = if (length >= 0) {
            arrayOf(InputFilter.LengthFilter(length))
        } else {
            arrayOf()
        }
    }

    private fun updateShakeAnimation(value: ValueAnimator) {
        shakeOffset = value.animatedValue as Float
        postInvalidate()
    }

    private fun updateItemRect(position: Int) {
        val startX: Float = itemLeft(position)
        val stopX: Float = itemRight(startX)
        val startY: Float = itemTop()
        val stopY: Float = itemBottom(startY)
        itemRect.set(startX, startY, stopX, stopY)
    }

    private fun updateTextCenter() {
        textCenter.set(itemRect.centerX(), itemRect.centerY())
    }

    private fun updateStrokeColor() {
        val colors = configuration.getLineColor()
        // The colour list's selected-state colour is used, falling back to the cursor line colour
        // when the list has no match or is null.
        strokePaint.color = colors?.getColorForState(STATE_SELECTED, configuration.getCursorLineColor())
            ?: configuration.getCursorLineColor()
    }

    private fun updateColors() {
        val colors = configuration.getLineColor()
        // With a colour list, the colour for the current state (0 when none matches) is stored as
        // the cursor line colour. Without a list, the text colour is used. The comparison avoids
        // needless invalidations.
        val color = colors?.getColorForState(drawableState, 0) ?: currentTextColor
        if (color != configuration.getCursorLineColor()) {
            configuration.setCursorLineColor(color)
            invalidate()
        }
    }
}
