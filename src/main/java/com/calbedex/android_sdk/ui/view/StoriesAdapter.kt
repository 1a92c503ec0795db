package com.calbedex.android_sdk.ui.view

import android.accessibilityservice.AccessibilityServiceInfo
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager

import androidx.recyclerview.widget.RecyclerView

import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.db.entity.PresentationEntity
import com.calbedex.android_sdk.db.entity.SeenEntity
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.shared.CalbedexMeStoryDeeplinkTriggerCompletion
import com.calbedex.android_sdk.ui.theme.WidgetTheme

import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.recyclerview.widget.DiffUtil

/**
 * StoriesAdapter
 *
 * Adapter for displaying a list of stories in a RecyclerView.
 * Handles user interactions such as clicks and key events.
 *
 * @property onStorySeenThroughDeepLink Callback invoked when presenting a deeplinked story is ignored.
 * @property onClick Callback function to be invoked when a story item is clicked.
 */
class StoriesAdapter(
    private val onStorySeenThroughDeepLink: (StoryWithSeen) -> Unit,
    private val onClick: (
        story: StoryWithSeen,
        position: Int,
        view: View,
    ) -> Unit
) : RecyclerView.Adapter<StoriesAdapter.StoryViewHolder>(), StoryProvider {

    /**
     * StoryViewHolder
     *
     * ViewHolder class for binding story data to views.
     *
     * @param itemView StoryItem view.
     */
    class StoryViewHolder(itemView: StoryItem) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bind the story data to the view.
         *
         * @param story  data to bind.
         */
        fun bind(
            widgetTheme: WidgetTheme?,
            story: StoryWithSeen,
            widgetLayout: WidgetLayout,
            itemHeight: Int?,
            position: Int,
            numOfStories: Int
        ) {
            val item = itemView as StoryItem
            item.updateStory(
                widgetTheme,
                story,
                widgetLayout = widgetLayout,
                itemHeight = itemHeight,
                position = position,
                numOfStories = numOfStories
            )
        }
    }

    /**
     * Height of the items.
     */
    var itemHeight: Int? = null
    /**
     * The theme is read at bind time, so a new theme only affects items bound after it is set.
     */
    internal var widgetTheme: WidgetTheme? = null

    // Touch handling variables
    private var touchStartY = 0f
    private var touchStartX = 0f
    private var deltaY = 0f
    private var deltaX = 0f
    private var isDragging = false
    var widgetLayout: WidgetLayout = WidgetLayout.DYNAMIC

    // Use SupervisorJob to ensure failures in one child don't affect others
    private val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    // Debounce mechanism for clicks
    internal val clickInProgress = AtomicBoolean(false)

    var storyIds: LongArray = longArrayOf()

    /**
     * Create a new ViewHolder when needed.
     *
     * @param parent ViewGroup into which the new View will be added.
     * @param viewType The view type of the new View.
     * @return A new StoryViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder =
        StoryViewHolder(StoryItem(parent.context))

    /**
     * Get the view type of the item at the specified position.
     *
     * @param position Position of the item.
     * @return The view type of the item.
     */
    override fun getItemViewType(position: Int): Int {
        // All items use the same view type.
        return 0
    }

    /**
     * Bind the ViewHolder to data at the specified position.
     * Sets click and touch listeners for the item view.
     *
     * @param holder ViewHolder to bind.
     * @param position Position of the item.
     */
    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
        val item = storiesList[position]
        // Holders are never recycled, so each bound view keeps the listeners and captured story
        // from this bind and is not rebound for another position.
        holder.setIsRecyclable(false)
        holder.bind(widgetTheme, item, widgetLayout, itemHeight, position, storiesList.size)

        val itemView = holder.itemView
        if (itemView is StoryItem) {
            // Use touch handling with the opening animation, unless the theme disables it
            // or an accessibility service is enabled; otherwise fall back to plain clicks
            val usesTouchHandling =
                widgetTheme?.animatedStoryOpeningEnabled != false &&
                        (itemView.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)
                            .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
                            .isEmpty()

            if (usesTouchHandling) {
                // The item itself is not clickable here; the touch listener on the image opens the
                // story, and the key listener covers keyboard activation.
                itemView.isClickable = false
                itemView.setOnKeyListener { _,
                                            keyCode,
                                            event
                    ->
                    handleKeyEvent(item, position, itemView, keyCode, event)
                }
                itemView.circleImageView.setOnTouchListener { _,
                                                              event ->
                    handleTouch(itemView, item, holder, event)
                }
            } else {
                itemView.isClickable = true
                itemView.isFocusable = true
                // If the item could take focus in touch mode, the first tap would only focus it
                // instead of clicking.
                itemView.isFocusableInTouchMode = false
                itemView.setOnClickListener {
                    handleItemClick(item, position, itemView)
                }
            }
        }
    }

    /**
     * Handle item click events.
     *
     * @param story StoryWithSeen object associated with the clicked item.
     * @param position Position of the clicked item.
     * @param itemView StoryItem view that was clicked.
     */
    private fun handleItemClick(story: StoryWithSeen, position: Int, itemView: StoryItem) {
        coroutineScope.launch {
            val acquired = withContext(Dispatchers.Main) {
                // Use atomic boolean to prevent multiple rapid clicks
                if (!clickInProgress.getAndSet(true)) {
                    onClick(
                        story,
                        position,
                        itemView
                    )
                    true
                } else {
                    false
                }
            }
            if (!acquired) return@launch
            // Reset after a short delay to allow for new clicks
            delay(500)
            clickInProgress.set(false)
        }
    }

    /**
     * Handle key events, treating space or enter as a click.
     *
     * @param story StoryWithSeen object associated with the item.
     * @param position Position of the item.
     * @param itemView StoryItem view that received the key event.
     * @param keyCode KeyCode of the key event.
     * @param event KeyEvent object.
     * @return True if the event was handled, false otherwise.
     */
    private fun handleKeyEvent(
        story: StoryWithSeen,
        position: Int,
        itemView: StoryItem,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Only key-down is handled, so a single press of space or enter opens the story once.
        if (event.action == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_SPACE || keyCode == KeyEvent.KEYCODE_ENTER)) {
            coroutineScope.launch {
                val acquired = withContext(Dispatchers.Main) {
                    // Use atomic boolean to prevent multiple rapid clicks
                    if (!clickInProgress.getAndSet(true)) {
                        onClick(
                            story,
                            position,
                            itemView
                        )
                        true
                    } else {
                        false
                    }
                }
                if (!acquired) return@launch
                // Reset after a short delay to allow for new clicks
                delay(500)
                clickInProgress.set(false)
            }
            return true
        }
        return false
    }

    /**
     * Handle touch events for the item view.
     *
     * @param itemView StoryItem view that received the touch event.
     * @param story StoryWithSeen object associated with the item.
     * @param holder ViewHolder associated with the item.
     * @param event MotionEvent object.
     * @return True if the event was handled, false otherwise.
     */
    private fun handleTouch(
        itemView: StoryItem,
        story: StoryWithSeen,
        holder: StoryViewHolder,
        event: MotionEvent
    ): Boolean {
        return when (event.action) {
            // Returning true on DOWN is what makes the view receive the MOVE and UP events that
            // follow.
            MotionEvent.ACTION_DOWN -> {
                itemView.setOverlayColorFilter()
                touchStartX = event.rawX
                touchStartY = event.rawY
                isDragging = false
                deltaX = 0f
                deltaY = 0f
                true
            }

            MotionEvent.ACTION_MOVE -> {
                // Once a drag is detected, later MOVE and UP events return false, so the story
                // does not open until a new DOWN resets the state.
                if (isDragging) {
                    return false
                }
                val previousDeltaX = deltaX
                deltaX = abs(event.rawX - touchStartX)
                val previousDeltaY = deltaY
                deltaY = abs(event.rawY - touchStartY)

                // A drag is detected from the change between two consecutive MOVE events, not the
                // total distance. With a start at x=100, moves to 102 then 106 give deltas 2 and
                // 6; the jump of 4 exceeds 3 and marks a drag. A finger that creeps 3 px or less
                // per event is never treated as a drag.
                if (abs(deltaX - previousDeltaX) > 3f ||
                    abs(deltaY - previousDeltaY) > 3f
                ) {
                    isDragging = true
                    itemView.setPrimaryOverlayColorFilter()
                }
                false
            }

            // A touch outside the view is handled the same as lifting the finger.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_OUTSIDE -> {
                if (isDragging) {
                    return false
                }
                val deeplink = story.story.deeplink
                // If the story has a deeplink, trigger it based on user's choice
                if (!(deeplink.isNullOrEmpty() || deeplink == "null")) {
                    val listener = CalbedexMe.getInstance().eventListener
                    // When no event listener is set, the story opens as it would without a deeplink.
                    if (listener == null) {
                        launchStorySlider(itemView, story, holder)
                    }
                    listener?.onStoryDeeplinkTriggered(story) { completion ->
                        when (completion) {
                            // Open the story slider and show the story
                            CalbedexMeStoryDeeplinkTriggerCompletion.OPEN_STORY_BY_DEFAULT -> {
                                launchStorySlider(itemView, story, holder)
                            }
                            // Ignore showing the story and mark it as seen
                            CalbedexMeStoryDeeplinkTriggerCompletion.IGNORE_PRESENTING_STORY -> {
                                // The story is not opened, so the overlay is reset here and the
                                // story is reported as seen instead.
                                itemView.setPrimaryOverlayColorFilter()
                                onStorySeenThroughDeepLink(story)
                            }

                            else -> {}
                        }
                    }
                } else {
                    // If the story has no deeplink, open the story slider
                    launchStorySlider(itemView, story, holder)
                }
                true
            }

            else -> {
                // Any other action, such as CANCEL, counts as a drag, so a following UP cannot
                // open the story.
                isDragging = true
                itemView.setPrimaryOverlayColorFilter()
                false
            }
        }
    }

    private fun launchStorySlider(view: StoryItem, story: StoryWithSeen, holder: StoryViewHolder) {
        coroutineScope.launch {
            val acquired = withContext(Dispatchers.Main) {
                // Use atomic boolean to prevent multiple rapid clicks
                if (!clickInProgress.getAndSet(true)) {
                    onClick(
                        story,
                        holder.adapterPosition,
                        view
                    )
                    true
                } else {
                    false
                }
            }
            if (!acquired) return@launch
            // Reset after a short delay to allow for new clicks
            delay(800)
            clickInProgress.set(false)
        }
        // The overlay reset uses the same 800 ms as the debounce, so the pressed look lasts until
        // new taps are accepted.
        Handler(Looper.getMainLooper()).postDelayed({ view.setPrimaryOverlayColorFilter() }, 800)

        // With no theme value the press animation takes 200 ms: 100 ms scaling down to 95% and 100
        // ms back to full size.
        val duration =
            widgetTheme?.itemOpeningAnimationDurationInMillis?.toLong()
                ?: 200L

        // Animate scale down and up
        val scaleDown = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("scaleX", 0.95f),
            PropertyValuesHolder.ofFloat("scaleY", 0.95f)
        )
        scaleDown.duration = duration / 2

        scaleDown.addListener(object : AnimatorListenerAdapter() {
            // Scale-up starts only after scale-down ends, so the two halves run in sequence rather
            // than together.
            override fun onAnimationEnd(animation: Animator) {
                val scaleUp = ObjectAnimator.ofPropertyValuesHolder(
                    view,
                    PropertyValuesHolder.ofFloat("scaleX", 1.0f),
                    PropertyValuesHolder.ofFloat("scaleY", 1.0f)
                )
                scaleUp.duration = duration / 2
                scaleUp.start()
            }
        })
        scaleDown.start()
    }

    /**
     * Get the number of items in the list.
     *
     * @return The size of the storiesList.
     */
    override fun getItemCount(): Int {
        return storiesList.size
    }

    override fun getStoryAtIndex(index: Int): StoryWithSeen? {
        // Out-of-range indices, including negative ones, yield null instead of throwing.
        return if (index > -1 && index < storiesList.size) {
            storiesList[index]
        } else {
            null
        }
    }

    /**
     * Mark a story as presented by its presentation entity.
     *
     * @param presentationEntity PresentationEntity of the story.
     */
    fun markStoryAsPresented(presentationEntity: PresentationEntity) {
        val storyIndex = storiesList.indexOfFirst { it.story.id == presentationEntity.storyId }
        // indexOfFirst returns -1 when no story matches, so nothing changes for an unknown story.
        if (storyIndex > -1 && storyIndex < storiesList.size) {
            // Only the date is updated; the adapter is not notified, so views show the change on
            // their next bind.
            storiesList[storyIndex].presentationDate = Date()
        }
    }

    /**
     * Mark a story as seen by its seen entity and refresh the list.
     *
     * @param seen SeenEntity of the story.
     */
    fun markStoryAsSeen(seen: SeenEntity) {
        val storyIndex = storiesList.indexOfFirst { it.story.id == seen.storyId }
        if (storyIndex > -1 && storyIndex < storiesList.size) {
            val story = storiesList[storyIndex]
            story.seenAt = Date()
            // Removing and re-adding at the same index keeps the list order; notifyDataSetChanged
            // then rebinds every item.
            storiesList.removeAt(storyIndex)
            storiesList.add(storyIndex, story)
            notifyDataSetChanged()
        }
    }

    /**
     * Set the widget's theme.
     *
     * @param widgetTheme WidgetTheme object.
     */
    fun setWidgetTheme(widgetTheme: WidgetTheme) {
        this.widgetTheme = widgetTheme
    }

    /**
     * Submit a list of stories to the adapter.
     *
     * @param storyIds LongArray of story IDs.
     * @param storiesList List of StoryWithSeen objects to display.
     * @param unfilteredStories List of StoryWithSeen objects.
     * @param function Callback to invoke after the list is updated.
     */
    fun submitList(
        storyIds: LongArray,
        storiesList: List<StoryWithSeen>?,
        unfilteredStories: List<StoryWithSeen>?,
        function: () -> Unit
    ) {
        this.storyIds = storyIds
        // Both lists are cleared first, so passing null for either leaves it empty.
        this.storiesList.clear()
        this.unfilteredStories.clear()

        unfilteredStories?.let { this.unfilteredStories.addAll(it) }
        storiesList?.let { this.storiesList.addAll(it) }

        // The callback runs only after both lists are filled. This method does not notify the
        // adapter itself.
        function()
    }

    /**
     * Filtered stories list. Represents the stories that are currently shown by the adapter.
     */
    val storiesList: MutableList<StoryWithSeen> = arrayListOf()

    /**
     * Full list of stories as submitted, before filtering.
     */
    val unfilteredStories: MutableList<StoryWithSeen> = arrayListOf()

}

/**
 * Stories are matched by story id, so a seen-state change on the same story shows as a content
 * change, not a remove and insert.
 */
val diffUtil2: DiffUtil.ItemCallback<StoryWithSeen> = object : DiffUtil.ItemCallback<StoryWithSeen>() {
    override fun areItemsTheSame(oldItem: StoryWithSeen, newItem: StoryWithSeen): Boolean {
        val oItemId = oldItem.story.id
        val nItemId = newItem.story.id
        return oItemId == nItemId
    }

    override fun areContentsTheSame(oldItem: StoryWithSeen, newItem: StoryWithSeen): Boolean {
        // Relies on equals of StoryWithSeen, so any changed field, including the seen state,
        // triggers a rebind.
        return oldItem == newItem
    }
}
