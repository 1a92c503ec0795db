/*
 * Builds one story tile as a ConstraintLayout whose children are recreated on every updateStory
 * call. updateStory clears the tile and sets its spoken description, padding and seen alpha. It
 * stacks a VideoPlayerView, a GifMovieView and a CircleImageView at the size from
 * createItemLayoutParams, starts media loading, then adds the new label, the live label and the
 * name, each constrained to the circle image through the shared ConstraintSet. The helpers read
 * the widgetTheme, story and circleImageView stored by updateStory, and the name comes last
 * because its constraints use both labels. onLayout later lifts labels placed outside the image.
 */
package com.calbedex.android_sdk.ui.view

import android.content.Context
import android.util.TypedValue
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.graphics.text.LineBreaker
import android.net.Uri
import android.os.Build
import android.text.Layout
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.calbedex.android_sdk.R
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.shared.LabelPosition
import com.calbedex.android_sdk.shared.CalbedexMeGridCollectionViewBehavior
import com.calbedex.android_sdk.shared.StoryTextPosition
import com.calbedex.android_sdk.shared.WidgetType
import com.calbedex.android_sdk.ui.theme.WidgetTheme
import com.calbedex.android_sdk.util.CalbedexMeImageLoader
import com.calbedex.android_sdk.util.Util

/**
 * Converts dp to pixels with the display density, truncating: 10 dp at density 2.625 gives 26.25,
 * stored as 26. Only a null input returns null, so with a literal argument the result is never
 * null, which the !! at call sites depends on.
 */
internal fun Context.dpi(pixel: Int?): Int? {
    pixel ?: return null
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixel.toFloat(), resources.displayMetrics).toInt()
}

class StoryItem : ConstraintLayout {
    companion object {
        /**
         * The video, GIF and circle views all get this size: the theme's image width and height.
         * The height is scaled only for position 0 under AdjustFirstStoryHeight, so a height of
         * 300 with multiplier 1.5 gives 450 for the first story and 300 for the rest.
         */
        fun createItemLayoutParams(
            theme: WidgetTheme,
            position: Int,
        ): ConstraintLayout.LayoutParams {
            val gridBehavior = theme.localConfiguration?.gridCollectionViewBehavior
            val heightMultiplier =
                if (gridBehavior is CalbedexMeGridCollectionViewBehavior.AdjustFirstStoryHeight && position == 0) {
                    gridBehavior.heightMultiplier
                } else {
                    1f
                }
            return ConstraintLayout.LayoutParams(
                theme.storyImageWidth,
                (theme.storyImageHeight * heightMultiplier).toInt(),
            )
        }

        /**
         * Styles the name from the theme: one line in a FIXED layout unless the text sits inline
         * on the image, otherwise up to four lines, ellipsized at the end. Alignment falls back to
         * centered, and the typeface is replaced only when Util.getFont returns a font.
         */
        private fun bindNameView(
            storyItem: StoryItem,
            widgetLayout: WidgetLayout,
            config: WidgetTheme,
            story: StoryWithSeen,
        ) {
            storyItem.tvName.apply {
                maxLines =
                    if (widgetLayout == WidgetLayout.FIXED && config.storyTextPosition != StoryTextPosition.INLINE) {
                        1
                    } else {
                        4
                    }
                ellipsize = TextUtils.TruncateAt.END
                textAlignment = storyItem.widgetTheme?.storyTextAlignment?.toTextViewAlignment() ?: View.TEXT_ALIGNMENT_CENTER
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                visibility =
                    if (config.isStoryTextVisible) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                setTextColor(config.storyTextColor)
                setTextSize(config.storyTextSize.toFloat())
                text = story.story.name
                val font = Util.getFont(context, storyItem.widgetTheme?.storyTextFont)
                font?.let {
                    typeface = it
                }
            }
        }
    }

    /**
     * Replaced on each updateStory call that has a theme; being lateinit, reading them before such
     * a call throws.
     */
    lateinit var circleImageView: CircleImageView
    lateinit var videoPlayerView: VideoPlayerView
    private lateinit var gifView: GifMovieView
    /**
     * The label backgrounds are kept across updateStory calls and only recolored, while the label
     * views themselves are rebuilt each time.
     */
    private val liveLabelBackground = GradientDrawable()
    private val newLabelBackground = GradientDrawable()
    private lateinit var tvName: AppCompatTextView
    private lateinit var tvLiveLabel: AppCompatTextView
    private lateinit var tvNewLabel: AppCompatTextView
    /**
     * Stored by updateStory before the setup helpers run; each helper returns early while this or
     * story is null.
     */
    private var widgetTheme: WidgetTheme? = null
    /**
     * Width of the border chosen in updateStory, subtracted in onLayout when lifting labels placed
     * outside the image.
     */
    private var borderWidth = 0
    private var story: StoryWithSeen? = null
    /**
     * One ConstraintSet reused by every helper; each clones the current children's constraints
     * before adding its own, so earlier connections survive applyTo.
     */
    private lateinit var set: ConstraintSet

    @Suppress("UnusedPrivateMember")
    constructor(context: Context) : super(context) {
        initialize()
    }

    @Suppress("UnusedPrivateMember")
    constructor(
        context: Context,
        attrs: AttributeSet,
    ) : super(context, attrs) {
        initialize()
    }

    @Suppress("UnusedPrivateMember")
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int,
    ) : super(context, attrs, defStyle) {
        initialize()
    }

    /**
     * Makes the whole tile one focusable accessibility node announced as a button; the child views
     * opt out of accessibility, so the contentDescription set in updateStory is what gets read.
     */
    private fun initialize() {
        set = ConstraintSet()

        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        isFocusable = true
        isFocusableInTouchMode = true
        ViewCompat.setAccessibilityDelegate(
            this,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat,
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.className = Button::class.qualifiedName
                }
            },
        )
    }

    /**
     * Creates a fresh name view; it must run after both label helpers, because the non-inline
     * branch can constrain it below tvLiveLabel and tvNewLabel.
     */
    private fun setupNameConstraints(
        set: ConstraintSet,
        widgetLayout: WidgetLayout,
    ) {
        val config = widgetTheme ?: return
        val story = story ?: return
        val newTitle = AppCompatTextView(context).apply {
            id = generateViewId()
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                breakStrategy = LineBreaker.BREAK_STRATEGY_SIMPLE
            }
            hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NORMAL
        }
        this.tvName = newTitle

        // Text and styling are applied in a posted task, on a later main-thread pass after the
        // view has been added and constrained.
        tvName.post {
            bindNameView(this, widgetLayout, config, story)
        }

        this.addView(newTitle, LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.WRAP_CONTENT))

        set.clone(this)
        // Inline text sits inside the image, inset on both sides by storyTitleHorizontalPadding dp
        // (12 when unset) and raised from the image's bottom by the border padding plus 10 dp.
        if (widgetTheme?.storyTextPosition == StoryTextPosition.INLINE) {
            val paddingInDp = widgetTheme?.storyTitleHorizontalPadding ?: 12
            set.connect(newTitle.id, ConstraintSet.END, circleImageView.id, ConstraintSet.END, context.dpi(paddingInDp)!!)
            set.connect(newTitle.id, ConstraintSet.START, circleImageView.id, ConstraintSet.START, context.dpi(paddingInDp)!!)
            set.connect(
                newTitle.id,
                ConstraintSet.BOTTOM,
                circleImageView.id,
                ConstraintSet.BOTTOM,
                circleImageView.itemBorderPadding.toInt() + context.dpi(10)!!,
            )
        } else {
            // Otherwise the name spans the image width and sits 4 dp below the labels when the
            // live label is outside, or below the image itself.
            set.connect(newTitle.id, ConstraintSet.START, circleImageView.id, ConstraintSet.START, 0)
            set.connect(newTitle.id, ConstraintSet.END, circleImageView.id, ConstraintSet.END, 0)
            if (widgetTheme?.itemLiveLabelPosition == LabelPosition.OUT) {
                set.connect(newTitle.id, ConstraintSet.TOP, tvLiveLabel.id, ConstraintSet.BOTTOM, context.dpi(4)!!)
                set.connect(newTitle.id, ConstraintSet.TOP, tvNewLabel.id, ConstraintSet.BOTTOM, context.dpi(4)!!)
            } else {
                set.connect(newTitle.id, ConstraintSet.TOP, circleImageView.id, ConstraintSet.BOTTOM, context.dpi(4)!!)
            }
        }
        set.applyTo(this)
    }

    /**
     * Returns the overlay color with its alpha taken from storyOverlayOpacity, or null when the
     * color is missing or transparent or the opacity is missing or not above 0. An opacity of 40
     * gives alpha (40 * 2.55).toInt() = 102, and 100 gives 255.
     */
    private fun getOverlayColorFilter(): Int? =
        if (widgetTheme?.storyOverlayColor != null && widgetTheme?.storyOverlayColor != Color.TRANSPARENT &&
            widgetTheme?.storyOverlayOpacity != null && widgetTheme!!.storyOverlayOpacity!! > 0
        ) {
            ColorUtils.setAlphaComponent(widgetTheme!!.storyOverlayColor!!, (widgetTheme!!.storyOverlayOpacity!! * 2.55).toInt())
        } else {
            null
        }

    /**
     * Pins a view's start, top and end to the parent with no bottom link, so a view of fixed width
     * sits centered horizontally at the top of the tile.
     */
    private fun setViewConstraintsForPreview(view: View) {
        set.clone(this)
        set.connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
        set.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        set.connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        set.applyTo(this)
    }

    /**
     * Creates a fresh live label on each call, shown only for live stories whose theme label text
     * is not blank.
     */
    private fun setupItemLiveLabel(set: ConstraintSet) {
        val config = widgetTheme ?: return
        val story = story ?: return
        val newLiveLabel =
            AppCompatTextView(context).apply {
                id = generateViewId()
                textSize = config.itemLiveLabelSize.toFloat()
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                val font = Util.getFont(context, config.itemLiveLabelFont)
                font?.let {
                    typeface = it
                }
            }
        tvLiveLabel = newLiveLabel

        val labelText = config.itemLiveLabel
        if (story.isLive && !labelText.isNullOrBlank()) {
            newLiveLabel.apply {
                text = labelText
                background = liveLabelBackground
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                setTextColor(config.itemLiveColor)
                visibility = View.VISIBLE
                setPadding(context.dpi(8)!!, context.dpi(2)!!, context.dpi(8)!!, context.dpi(2)!!)
            }
        } else {
            // A hidden label is INVISIBLE, so it keeps its space for the constraints that hang
            // below it, except with inline text, where it is GONE.
            newLiveLabel.visibility =
                if (config.storyTextPosition == StoryTextPosition.INLINE) {
                    View.GONE
                } else {
                    View.INVISIBLE
                }
        }
        this.addView(newLiveLabel, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        set.clone(this)
        // OUT centers the label under the image's bottom edge, and onLayout then lifts it;
        // otherwise it sits 8 dp inside the image's top-start corner.
        if (widgetTheme?.itemLiveLabelPosition == LabelPosition.OUT) {
            set.connect(tvLiveLabel.id, ConstraintSet.START, circleImageView.id, ConstraintSet.START, 0)
            set.connect(tvLiveLabel.id, ConstraintSet.END, circleImageView.id, ConstraintSet.END, 0)
            set.connect(tvLiveLabel.id, ConstraintSet.TOP, circleImageView.id, ConstraintSet.BOTTOM, 0)
        } else {
            set.connect(tvLiveLabel.id, ConstraintSet.START, circleImageView.id, ConstraintSet.START, context.dpi(8)!!)
            set.connect(tvLiveLabel.id, ConstraintSet.TOP, circleImageView.id, ConstraintSet.TOP, context.dpi(8)!!)
        }
        set.applyTo(this)
    }

    /**
     * Built like the live label, but shown only when the theme enables the new label, the story is
     * new and the label text is not blank.
     */
    private fun setupItemNewLabel(set: ConstraintSet) {
        val config = widgetTheme ?: return
        val story = story ?: return
        val newNewLabel =
            AppCompatTextView(context).apply {
                id = generateViewId()
                textSize = config.itemNewLabelSize.toFloat()
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                val font = Util.getFont(context, config.itemNewLabelFont)
                font?.let {
                    typeface = it
                }
            }
        tvNewLabel = newNewLabel

        newNewLabel.translationY = -newNewLabel.height / 2f

        val labelText = config.itemNewLabel
        if (config.showNewItemLabel() && story.isNew && !labelText.isNullOrBlank()) {
            newNewLabel.apply {
                text = labelText
                background = newLabelBackground
                setTextColor(config.itemNewColor)
                visibility = View.VISIBLE
                setPadding(context.dpi(8)!!, context.dpi(2)!!, context.dpi(8)!!, context.dpi(2)!!)
            }
        } else {
            newNewLabel.visibility =
                if (config.storyTextPosition == StoryTextPosition.INLINE) {
                    View.GONE
                } else {
                    View.INVISIBLE
                }
        }
        this.addView(newNewLabel, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        set.clone(this)
        // Placed by the same rules as the live label, driven by itemNewLabelPosition.
        if (widgetTheme?.itemNewLabelPosition == LabelPosition.OUT) {
            set.connect(tvNewLabel.id, ConstraintSet.START, circleImageView.id, ConstraintSet.START, 0)
            set.connect(tvNewLabel.id, ConstraintSet.END, circleImageView.id, ConstraintSet.END, 0)
            set.connect(tvNewLabel.id, ConstraintSet.TOP, circleImageView.id, ConstraintSet.BOTTOM, 0)
        } else {
            set.connect(tvNewLabel.id, ConstraintSet.START, circleImageView.id, ConstraintSet.START, context.dpi(8)!!)
            set.connect(tvNewLabel.id, ConstraintSet.TOP, circleImageView.id, ConstraintSet.TOP, context.dpi(8)!!)
        }
        set.applyTo(this)
    }

    /**
     * Before the normal layout, each label placed outside is measured without limits and shifted
     * up by half its height plus the border width and its top padding, and the name moves by the
     * same amount. A height of 40, border 4 and top padding 5 give -20 - 4 - 5 = -29. When both
     * labels are outside, the new label's offset is the one left on the name.
     */
    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        if (widgetTheme?.itemLiveLabelPosition == LabelPosition.OUT) {
            tvLiveLabel.measure(0, 0)
            val y = (-tvLiveLabel.measuredHeight * 0.5f) - borderWidth - tvLiveLabel.paddingTop
            tvLiveLabel.translationY = y
            tvName.translationY = y
        }

        if (widgetTheme?.itemNewLabelPosition == LabelPosition.OUT) {
            tvNewLabel.measure(0, 0)
            val y = (-tvNewLabel.measuredHeight * 0.5f) - borderWidth - tvNewLabel.paddingTop
            tvNewLabel.translationY = y
            tvName.translationY = y
        }

        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * Darker overlay: the theme overlay is blended 30% toward black, which also mixes alpha, so
     * alpha 102 becomes about 102 * 0.7 + 255 * 0.3 = 148. With no theme overlay, the
     * image_overlay color resource is used instead.
     */
    fun setOverlayColorFilter() {
        val blendedColor = getOverlayColorFilter()

        if (blendedColor != null) {
            val overlayDrawable =
                ColorUtils.blendARGB(
                    blendedColor,
                    Color.BLACK,
                    0.3f,
                )
            circleImageView.setColorFilter(
                overlayDrawable,
                PorterDuff.Mode.SRC_OVER,
            )
        } else {
            circleImageView.setColorFilter(ContextCompat.getColor(context, R.color.image_overlay), PorterDuff.Mode.SRC_OVER)
        }
        circleImageView.invalidate()
    }

    /**
     * Plain overlay: the theme color as is, or transparent, which drawn with SRC_OVER leaves the
     * image unchanged.
     */
    fun setPrimaryOverlayColorFilter() {
        val blendedColor = getOverlayColorFilter()

        if (blendedColor != null) {
            circleImageView.setColorFilter(blendedColor, PorterDuff.Mode.SRC_OVER)
        } else {
            circleImageView.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_OVER)
        }
        circleImageView.invalidate()
    }

    /**
     * Rebuilds the tile for one story, replacing every child view since all are removed first.
     * position is zero-based: it is announced as position + 1 and also picks the first-story
     * height. numOfStories is used only in the spoken text.
     */
    fun updateStory(
        widgetTheme: WidgetTheme?,
        story: StoryWithSeen,
        widgetLayout: WidgetLayout,
        itemHeight: Int?,
        position: Int,
        numOfStories: Int,
    ) {
        this.removeAllViews()

        // Example for the third of ten, unseen, not live, with new label NEW shown: "Unread, story
        // 3 of 10. Name. Story is NEW". A dynamic grid announces only the name before these
        // suffixes.
        var contentDescription =
            if (widgetTheme?.widgetType == WidgetType.GRID && widgetLayout == WidgetLayout.DYNAMIC) {
                story.story.name ?: ""
            } else {
                val seenString = if (story.isSeen) "Read" else "Unread"
                val storyNumber = position + 1
                "$seenString, story $storyNumber of $numOfStories. ${story.story.name ?: ""}"
            }
        // A live story announces the live label, plus " and seen" when seen, only when the theme
        // has one; otherwise an unseen story gets the new label when enabled, and a seen story
        // gets "Story is seen".
        if (story.story.live == true) {
            widgetTheme?.itemLiveLabel?.let {
                contentDescription += ". Story is $it"
                if (story.isSeen) {
                    contentDescription += " and seen"
                }
            }
        } else if (!story.isSeen && widgetTheme != null && widgetTheme.showNewItemLabel()) {
            contentDescription += ". Story is ${widgetTheme.itemNewLabel}"
        } else if (story.isSeen) {
            contentDescription += ". Story is seen"
        }
        this.contentDescription = contentDescription
        id = generateViewId()
        // FIXED layouts wrap the width and use itemHeight when it is given; dynamic grids fill the
        // parent width and other dynamic widgets wrap it.
        layoutParams =
            if (widgetLayout == WidgetLayout.FIXED) {
                LayoutParams(LayoutParams.WRAP_CONTENT, itemHeight ?: LayoutParams.WRAP_CONTENT)
            } else {
                val width: Int =
                    if (widgetTheme?.widgetType == WidgetType.GRID) {
                        LayoutParams.MATCH_PARENT
                    } else {
                        LayoutParams.WRAP_CONTENT
                    }
                LayoutParams(width, LayoutParams.WRAP_CONTENT)
            }

        this.widgetTheme = widgetTheme
        this.story = story

        widgetTheme?.let { config ->
            liveLabelBackground.apply {
                setColor(config.itemLiveBackground)
                cornerRadius = 20f
            }
            newLabelBackground.apply {
                setColor(config.itemNewBackground)
                cornerRadius = 20f
            }

            // itemsGap goes after each item horizontally, but a dynamic grid splits it into top
            // and bottom halves, so a gap of 16 gives 8 and 8 and two rows end up 16 apart.
            if (widgetLayout == WidgetLayout.FIXED) {
                setPadding(0, 0, config.itemsGap, 0)
            } else {
                when (config.widgetType) {
                    WidgetType.CAROUSEL -> setPadding(0, 0, config.itemsGap, 0)
                    WidgetType.GRID -> setPadding(0, config.itemsGap / 2, 0, config.itemsGap / 2)
                    else -> Unit
                }
            }

            // itemSeenOpacity is scaled by 0.01, so 40 becomes alpha 0.4; this applies only when
            // the theme marks seen items.
            alpha =
                if (config.markItemAsSeen() && story.isSeen) {
                    config.itemSeenOpacity * 0.01f
                } else {
                    1f
                }
            val newCircleImageView =
                CircleImageView(context).apply {
                    id = generateViewId()
                    radius = config.storyImageBorderRadius
                    itemBorderPadding = config.storyBorderPadding.toFloat()
                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    // Border priority is seen first, then live, then the default; the chosen width
                    // is copied to borderWidth for onLayout.
                    if (story.isSeen) {
                        borderColor = config.itemSeenBorderColor
                        borderWidth = config.itemSeenBorderWidth
                        this@StoryItem.borderWidth = config.itemSeenBorderWidth
                    } else if (story.isLive) {
                        borderColor = config.itemLiveBorderColor
                        borderWidth = config.itemLiveBorderWidth
                        this@StoryItem.borderWidth = config.itemLiveBorderWidth
                    } else {
                        borderColor = config.storyImageBorderColor
                        borderWidth = config.storyImageBorderSize
                        this@StoryItem.borderWidth = config.storyImageBorderSize
                    }
                }
            circleImageView = newCircleImageView
            // The video poster needs the flag set to true and a poster video URL, while GIF
            // posters are on unless the flag is explicitly false, so a missing configuration
            // enables them.
            val isVideoVisible =
                config.localConfiguration?.isVideoPosterEnabled == true &&
                    !story.story.posterVideo.isNullOrEmpty()

            val isGifVisible =
                config.localConfiguration?.isGifPosterEnabled != false

            val newGifMovie =
                GifMovieView(context).apply {
                    id = generateViewId()
                    setGifPosterEnabled(isGifVisible)
                }
            gifView = newGifMovie

            val newVideoPlayerView =
                VideoPlayerView(context).apply {
                    id = generateViewId()
                    isVideoPosterEnabled = isVideoVisible
                    visibility =
                        if (!isVideoVisible) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                }
            videoPlayerView = newVideoPlayerView

            // Children draw in the order added, so the circle image is above the GIF, which is
            // above the video; all three get the same size.
            this.addView(videoPlayerView, createItemLayoutParams(config, position))
            this.addView(gifView, createItemLayoutParams(config, position))
            this.addView(circleImageView, createItemLayoutParams(config, position))
            setViewConstraintsForPreview(circleImageView)

            // The video and GIF views are inset by the circle's videoPosterPadding on every side
            // and given its radius, so they fit inside the border with matching corners.
            setViewConstraintsForPreview(videoPlayerView)
            setViewConstraintsForPreview(gifView)
            (videoPlayerView.layoutParams as LayoutParams).setMargins(
                circleImageView.videoPosterPadding,
                circleImageView.videoPosterPadding,
                circleImageView.videoPosterPadding,
                circleImageView.videoPosterPadding,
            )
            videoPlayerView.radius = circleImageView.radius

            (gifView.layoutParams as LayoutParams).setMargins(
                circleImageView.videoPosterPadding,
                circleImageView.videoPosterPadding,
                circleImageView.videoPosterPadding,
                circleImageView.videoPosterPadding,
            )
            gifView.setCornerRadius(circleImageView.radius)

            val altUrls = config.widget?.altCdnUrls
            val previewUrl = story.previewImage
            previewUrl?.let {
                // Appends the story's update time as "t" so a changed preview is not served from cache
                val cacheBustedUrl =
                    try {
                        val uri = Uri.parse(it)
                        // t is added only when the URL has none and updatedAt exists, so a URL
                        // without a query gains ?t= followed by updatedAt.time; a parse error
                        // keeps the original URL.
                        if (uri.getQueryParameter("t") == null && story.story.updatedAt != null) {
                            uri.buildUpon()
                                .appendQueryParameter("t", story.story.updatedAt.time.toString())
                                .build()
                                .toString()
                        } else {
                            it
                        }
                    } catch (e: Exception) {
                        it
                    }

                // Hands the image, poster video and GIF targets, plus any alternate CDN URLs, to
                // the shared loader; it is not called when the story has no preview image.
                CalbedexMeImageLoader.INSTANCE.loadMedia(cacheBustedUrl, circleImageView, story.story.posterVideo, videoPlayerView, altUrls, gifView)
            }
        }

        // Order matters, since both labels must exist before setupNameConstraints reads them; with
        // a null theme all three return at once.
        setupItemNewLabel(set)
        setupItemLiveLabel(set)
        setupNameConstraints(set, widgetLayout)
        if (widgetTheme != null) {
            setPrimaryOverlayColorFilter()
        }
    }
}
