/*
 * Shows one offer alarm as a card. afterViews runs once the child views are injected and sets the
 * card's width, corner radius and the theme's selectable ripple on the surface. bind fills in the
 * title and the bell tint, and connects swipe and click events to the listener set through
 * setItemChangeListener. The listener field is read when an event fires, not when bind runs, so
 * the listener can be set before or after bind. An opened swipe is snapped back after a delay, and
 * only an opening on the right side reports a deletion.
 */
package com.zalrelio.zalrelio.offeralarm.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.zalrelio.zalrelio.R
import com.zalrelio.offeralarm.model.AlarmResponse
import zalrelio.com.swipelibrary.SurfaceView
import zalrelio.com.swipelibrary.SwipeLayout
import zalrelio.com.swipelibrary.SwipeState
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup
import org.androidannotations.annotations.ViewById

@EViewGroup(R.layout.offer_alarm_item_layout)
open class OfferAlarmItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    @ViewById(R.id.offer_alarm_item_text)
    protected lateinit var mOfferAlarmText: TextView

    @ViewById(R.id.offer_alarm_item_bell)
    protected lateinit var mOfferAlarmBell: ImageView

    @ViewById(R.id.swipe_layout)
    protected lateinit var mSwipeLayout: SwipeLayout

    @ViewById(R.id.surface_view)
    protected lateinit var mSurfaceView: SurfaceView

    private var mItemChangeListener: ItemChangeListener? = null

    interface ItemChangeListener {
        fun onDeleteItem(response: AlarmResponse?)
        fun onCellClicked(view: OfferAlarmItemView?, response: AlarmResponse?)
    }

    @AfterViews
    protected fun afterViews() {
        this.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)

        // Converts 4dp to pixels for the screen density, for example 8px at a density factor of 2.
        val radiusPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics)
        radius = radiusPx

        val attrs = intArrayOf(android.R.attr.selectableItemBackground)
        // The drawable is read from the typed array before recycle, because the array must not be
        // used after it is recycled.
        val ta = context.obtainStyledAttributes(attrs)
        val drawableFromTheme = ta.getDrawable(0)
        ta.recycle()
        mSurfaceView.setForeground(drawableFromTheme)
    }

    fun bind(response: AlarmResponse, isOfferAlarmActive: Boolean) {
        val title = response.title
        // A null or empty title leaves the text as it was, so a reused view keeps its earlier
        // title.
        if (!title.isNullOrEmpty()) {
            // Upper-cases only the first character, so "shoes sale" becomes "Shoes sale"; Kotlin's
            // uppercase() uses the invariant locale.
            val alarmTitle = title.substring(0, 1).uppercase() + title.substring(1)
            mOfferAlarmText.text = alarmTitle
        }

        // The bell is tinted green when the alarm is active and medium grey when it is not.
        if (isOfferAlarmActive) {
            mOfferAlarmBell.setColorFilter(ContextCompat.getColor(context, R.color.kis_green))
        } else {
            mOfferAlarmBell.setColorFilter(ContextCompat.getColor(context, R.color.kis_medium_grey))
        }

        // Each bind replaces the swipe listener, so the callbacks capture the response from the
        // latest bind.
        mSwipeLayout.setSwipeListener(object : SwipeLayout.SwipeListener {
            override fun onSwipeClosed(dragViewState: SwipeState.DragViewState) {}

            override fun onSwipeOpened(dragViewState: SwipeState.DragViewState, fromDrag: Boolean) {
                val handler = Handler(Looper.getMainLooper())
                // After 400 ms on the main thread the row is reset whichever side opened, and only
                // RIGHT_OPEN then reports the bound response for deletion.
                handler.postDelayed({
                    mSwipeLayout.reset()
                    if (dragViewState == SwipeState.DragViewState.RIGHT_OPEN) {
                        if (mItemChangeListener != null) {
                            mItemChangeListener!!.onDeleteItem(response)
                        }
                    }
                }, 400L)
            }

            override fun onBounce(dragViewState: SwipeState.DragViewState) {}
        })

        // A tap passes this view and the bound response to the listener; with no listener set, the
        // tap is ignored.
        mSurfaceView.setOnClickListener {
            if (mItemChangeListener != null) {
                mItemChangeListener!!.onCellClicked(this, response)
            }
        }
    }

    fun setItemChangeListener(listener: ItemChangeListener?) {
        mItemChangeListener = listener
    }
}
