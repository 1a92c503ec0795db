package com.calbedex.android_sdk.ui.view

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.DisplayCutout
import android.view.Gravity
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.ScrollingView
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbedex.android_sdk.R
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.CalbedexMeStoryViewSizeListener
import com.calbedex.android_sdk.db.entity.PresentationEntity
import com.calbedex.android_sdk.db.entity.SeenEntity
import com.calbedex.android_sdk.db.relation.CalbedexMeAd
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.local.CalbedexMeWidgetConfig
import com.calbedex.android_sdk.network.RequestStatus
import com.calbedex.android_sdk.network.model.AdsResponse
import com.calbedex.android_sdk.repository.Result
import com.calbedex.android_sdk.repository.StoriesRepository
import com.calbedex.android_sdk.shared.AdsConfigProvider
import com.calbedex.android_sdk.shared.LabelPosition
import com.calbedex.android_sdk.shared.CalbedexMeContentDirection
import com.calbedex.android_sdk.shared.CalbedexMeDynamicData
import com.calbedex.android_sdk.shared.CalbedexMeGridCollectionViewBehavior
import com.calbedex.android_sdk.shared.CalbedexMeURLPresentationBehaviour
import com.calbedex.android_sdk.shared.CalbedexMeWidgetScrollNavigationBehaviour
import com.calbedex.android_sdk.shared.CalbedexMeWidgetStoryNavigatorExecutionResult
import com.calbedex.android_sdk.shared.StoryAudioBehaviour
import com.calbedex.android_sdk.shared.StoryAudioState
import com.calbedex.android_sdk.shared.StoryBehaviour
import com.calbedex.android_sdk.shared.StoryPlaybackBehaviour
import com.calbedex.android_sdk.shared.StoryTextPosition
import com.calbedex.android_sdk.shared.WidgetType
import com.calbedex.android_sdk.ui.event.EventBus
import com.calbedex.android_sdk.ui.slider.SliderActivityDataBridge
import com.calbedex.android_sdk.ui.slider.StoryPagePlaybackController
import com.calbedex.android_sdk.ui.slider.StoryViewer
import com.calbedex.android_sdk.ui.slider.StoryViewerActivity
import com.calbedex.android_sdk.ui.theme.LocalConfiguration
import com.calbedex.android_sdk.ui.theme.CalbedexMeWidgetProperties
import com.calbedex.android_sdk.ui.theme.StoryFeaturedStyle
import com.calbedex.android_sdk.ui.theme.StoryImageStyle
import com.calbedex.android_sdk.ui.theme.StoryImageType
import com.calbedex.android_sdk.ui.theme.StoryTextStyle
import com.calbedex.android_sdk.ui.theme.TitleAlign
import com.calbedex.android_sdk.ui.theme.WidgetTheme
import com.calbedex.android_sdk.ui.theme.WidgetTitleStyle
import com.calbedex.android_sdk.util.Keys
import com.calbedex.android_sdk.util.ThemeConfiguration
import com.calbedex.android_sdk.util.Util
import com.calbedex.android_sdk.util.isNavigationBarTranslucent
import com.calbedex.android_sdk.util.isStatusBarTranslucent
import com.calbedex.android_sdk.util.isWindowFullScreen
import com.calbedex.sdk.internal.HandleSeenDeepLinkContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.DebugLogger
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.max

/**
 * Widget view displaying CalbedexMe stories as a horizontal carousel or a grid.
 * 
 * This class handles:
 * - Loading widget configuration and story data from repositories
 * - Rendering stories in a RecyclerView with appropriate adapters
 * - Managing accessibility features (TalkBack support)
 * - Handling user interactions (story selection, scrolling)
 * - Applying themes and styling via [WidgetTheme]
 * - Height calculation depending on the widget layout (DYNAMIC vs FIXED)
 * - Integration with StoryViewerActivity for full-screen story display
 * 
 * Supports two widget types:
 * - CAROUSEL: Horizontal scrolling list with navigation buttons
 * - GRID: Grid layout, shown as a horizontal list when the layout is FIXED
 * 
 * Implements [AccessibilityManager.AccessibilityStateChangeListener] to adapt
 * UI when accessibility services are enabled/disabled.
 * 
 * @see StoriesAdapter
 * @see WidgetTheme
 */
class StoriesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), LifecycleOwner, CalbedexMeWidgetStoryNavigator,
    AccessibilityManager.AccessibilityStateChangeListener {

    private val lifecycleRegistry = LifecycleRegistry(this)

    /** Set while the theme is being applied */
    private val themeApplied = AtomicBoolean(false)

    /** RecyclerView adapter for displaying story cards */
    internal lateinit var storiesAdapter: StoriesAdapter

    /** Repository for loading widget configuration and story data */
    internal lateinit var storyRepository: StoriesRepository

    /** RecyclerView container for story items */
    internal lateinit var recycler: RecyclerView

    /** Widget configuration */
    private var config: CalbedexMeWidgetConfig? = null

    /** Accessibility manager for TalkBack integration */
    private lateinit var accessibilityManager: AccessibilityManager

    /** Consolidated theme configuration from XML attributes and remote config */
    internal lateinit var widgetTheme: WidgetTheme

    /** Insets for devices with display cutouts (notches, punch-holes) */
    private var displayCutout: DisplayCutout? = null
    
    /** Intent flags for story viewer activity (default: FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS) */
    private var storyViewerFlags: Int? = Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
    
    /** Layout mode: DYNAMIC (adjusts to content) or FIXED (fixed height) */
    internal var widgetLayout: WidgetLayout? = WidgetLayout.DYNAMIC

    /** Whether to use cached height for initial view display (default true) */
    private var useCachedHeight = true

    /** Whether to release adapter and remove observers when view detaches (default true) */
    private var releaseAdapterOnDetach = true

    /** Whether the scroll navigation arrows are shown */
    private var accessibilityButtonsEnabled = false

    /** Behaviour overriding the widget configuration for the next opened story */
    private var storyBehaviour: StoryBehaviour? = null

    /** Container hosting a custom progress view */
    private lateinit var progressContainer: FrameLayout

    /** Error message text view */
    private lateinit var errorMessageView: TextView

    /** Inner container of the card, inset by the widget border width */
    private lateinit var container: LinearLayout

    /** Title text view */
    private lateinit var titleView: TextView

    /** Border view below title */
    private lateinit var headerBorderView: View

    /** Progress bar view */
    private lateinit var progressBar: ProgressBar

    /** Root of the inflated layout */
    private lateinit var root: View

    /** Root card view (outer container with background) */
    private lateinit var rootCard: CardView

    /** Widget ID as atomic long */
    @Volatile
    private var widgetId = AtomicLong(0)

    /** Callback for widget size changes */
    private var onSizeChangedCallback: ((width: Int, height: Int) -> Unit)? = null

    /** Optional size listener for width/height/content changes */
    private var sizeChangeListener: CalbedexMeStoryViewSizeListener? = null

    /** Status and navigation bar configuration of the hosting activity */
    private var themeConfiguration: ThemeConfiguration? = null

    /** Loaded ads response for the widget */
    internal var adsResponse: AdsResponse? = null

    /** Custom ads array provided by the app (if using CUSTOM provider) */
    private var customAds: Array<CalbedexMeAd>? = null

    /**
     * Apply XML attribute configurations and initialize the widget.
     */
    init {
        applyAttributes(attrs, defStyle)
    }

    /**
     * Apply XML attributes and initialize the component.
     */
    private fun applyAttributes(attrs: AttributeSet?, defStyle: Int) {
        val localTypedArray = context.obtainStyledAttributes(
            attrs, R.styleable.StoriesView, defStyle, 0
        )

        val activity = Util.findActivity(context)
        activity?.window?.let { window ->
            setThemeConfiguration(
                ThemeConfiguration(
                    window.navigationBarColor,
                    activity.isNavigationBarTranslucent(),
                    window.statusBarColor,
                    activity.isStatusBarTranslucent(),
                    activity.isWindowFullScreen()
                )
            )
        }
        val localConfiguration = LocalConfiguration(localTypedArray)

        widgetTheme = WidgetTheme(
            localConfiguration = localConfiguration
        )

        localTypedArray.recycle()

        root = inflate(context, R.layout.stories_view, this)
        recycler = root.findViewById(R.id.recycler)
        errorMessageView = root.findViewById(R.id.tvErrorMsg)
        titleView = root.findViewById(R.id.tvTitle)
        headerBorderView = root.findViewById(R.id.vHeaderBorder)
        progressBar = root.findViewById(R.id.progressBar)
        rootCard = root.findViewById(R.id.mcvRoot)
        container = root.findViewById(R.id.llContainer)
        progressContainer = root.findViewById(R.id.flContainer)

        accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

        rootCard.elevation = 0F

        storiesAdapter = StoriesAdapter(
            { story -> handleStorySeenThroughDeepLink(story) },
            { story, position, _ ->
                openStoryViewer(story, position)
            }).also {
            it.stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT
            recycler.adapter = it
        }

        recycler.setHasFixedSize(false)
        recycler.overScrollMode = View.OVER_SCROLL_NEVER
        recycler.isNestedScrollingEnabled = false
        recycler.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            updateArrowVisibility()
            CalbedexMe.instance.eventListener?.onWidgetScrollChangeListener(
                v as ScrollingView,
                getWidgetId(),
                scrollX,
                scrollY,
                oldScrollX,
                oldScrollY
            )
        }

        errorMessageView.setOnClickListener {
            load()
        }
    }

    /**
     * Opens the story viewer activity for the specified story.
     * 
     * Sets up the playback controller, then launches StoryViewerActivity
     * with appropriate animations based on widget configuration.
     * 
     * @param story The story to display.
     * @param position Current story position in list.
     */
    private fun openStoryViewer(story: StoryWithSeen, position: Int) {
        // The bundle is built before storyBehaviour is cleared, because createStoryBundle reads
        // its audio behaviour.
        val bundle = createStoryBundle(story, position)
        // The playback controller is set up before the activity starts, preferring the one-time
        // override to the local configuration.
        StoryPagePlaybackController.instance.setup(
            widgetId.get(),
            storyBehaviour?.playBackBehaviour
                ?: widgetTheme.localConfiguration?.playbackBehaviour
        )

        Intent(context, StoryViewerActivity::class.java).also {
            storyViewerFlags?.let { flags -> it.addFlags(flags) }
            it.putExtra(Keys.DATA, bundle)
        }.run {
            val options =
                if (widgetTheme.animatedStoryOpeningEnabled.not()) {
                    ActivityOptions.makeCustomAnimation(
                        context, R.anim.present_from_center, R.anim.nothing
                    )
                } else {
                    ActivityOptions.makeCustomAnimation(
                        context, R.anim.delayed, R.anim.nothing
                    )
                }

            // The override set by the openWidgetStory* calls that take a StoryBehaviour applies to
            // one opening only; it is cleared before launch so the next tap falls back to the
            // widget configuration.
            storyBehaviour = null
            context.startActivity(this, options.toBundle())
        }
    }

    override fun openWidgetStoryByHandle(
        handle: String,
        completion: ((CalbedexMeWidgetStoryNavigatorExecutionResult) -> Unit)?
    ) = storiesAdapter.storiesList.find { it.story.handle == handle }
        .run {
            openStory(this, completion)
        }

    override fun openWidgetStoryById(
        storyId: Long,
        completion: ((CalbedexMeWidgetStoryNavigatorExecutionResult) -> Unit)?
    ) = storiesAdapter.storiesList.find { it.story.id == storyId }.run {
        openStory(this, completion)
    }

    /**
     * A position outside the list gives null from getOrNull and is reported as NOT_FOUND instead
     * of throwing.
     */
    override fun openWidgetStoryByPosition(
        position: Int,
        completion: ((CalbedexMeWidgetStoryNavigatorExecutionResult) -> Unit)?
    ) = storiesAdapter.storiesList.getOrNull(position).run {
        openStory(this, completion)
    }

    override fun openWidgetStoryByPosition(
        position: Int,
        storyBehaviour: StoryBehaviour?,
        completion: ((CalbedexMeWidgetStoryNavigatorExecutionResult) -> Unit)?
    ) {
        // The override is stored before the lookup, so it stays set when the story is not found
        // and is then used by the next opening.
        this.storyBehaviour = storyBehaviour
        storiesAdapter.storiesList.getOrNull(position).run {
            openStory(this, completion)
        }
    }

    override fun openWidgetStoryByHandle(
        handle: String,
        storyBehaviour: StoryBehaviour?,
        completion: ((CalbedexMeWidgetStoryNavigatorExecutionResult) -> Unit)?
    ) {
        // The override is stored even when no story matches the handle, so it carries over to the
        // next opening.
        this.storyBehaviour = storyBehaviour
        storiesAdapter.storiesList.find { it.story.handle == handle }
            .run { openStory(this, completion) }
    }

    override fun openWidgetStoryById(
        storyId: Long,
        storyBehaviour: StoryBehaviour?,
        completion: ((CalbedexMeWidgetStoryNavigatorExecutionResult) -> Unit)?
    ) {
        // The override is stored even when no story has this id, so it carries over to the next
        // opening.
        this.storyBehaviour = storyBehaviour
        storiesAdapter.storiesList.find { it.story.id == storyId }
            .run { openStory(this, completion) }
    }


    /**
     * Updates visibility of navigation arrows based on scroll position.
     * 
     * Hides left arrow when at start, hides right arrow when at end.
     * Only applies in carousel mode with navigation arrows enabled.
     */
    private fun updateArrowVisibility() {
        // The arrows are driven only while navigation buttons are enabled; otherwise their
        // visibility is left as setupAccessibilityButtons set it.
        if (!accessibilityButtonsEnabled) return

        // A null adapter makes this comparison false, so the list is treated as not empty.
        val emptyStoryList = recycler.adapter?.itemCount == 0
        val hOffset = recycler.computeHorizontalScrollOffset()
        val wRange = recycler.computeHorizontalScrollRange()
        val wScrolled = recycler.width

        findViewById<FrameLayout>(R.id.calbedex_me_left_container)?.visibility =
            if (emptyStoryList.not() && hOffset > 0) View.VISIBLE else View.GONE

        findViewById<FrameLayout>(R.id.calbedex_me_right_container)?.visibility =
            if (emptyStoryList.not() && hOffset < wRange - wScrolled) View.VISIBLE else View.GONE
    }

    private fun createStoryBundle(story: StoryWithSeen, index: Int) = Bundle().apply {
        putLong(Keys.WIDGET_ID, getWidgetId())
        putLong("id", story.story.id)
        putInt(Keys.INDEX, index)
        putLongArray(Keys.STORIES, storiesAdapter.storyIds)
        putBoolean("item_mark_as_seen", widgetTheme.markItemAsSeen())
        putString(Keys.QUERY_PARAMS, config?.queryParamsToString)
        putString(
            Keys.URL_PRESENTATION_BEHAVIOUR,
            widgetTheme.localConfiguration?.urlPresentationBehaviour?.value
        )

        putString(
            Keys.AUDIO_BEHAVIOUR, storyBehaviour?.audioBehaviour?.value ?: run {
                widgetTheme.localConfiguration?.audioBehaviour?.value
            }
        )

        putString(
            Keys.AUDIO_DEFAULT_STATE,
            widgetTheme.localConfiguration?.audioDefaultState?.value
        )

        putString(
            "experience_type",
            widgetTheme.widget?.experienceType?.name
        )

        // Unmuting on output volume change defaults to true when there is no local configuration.
        putBoolean(
            Keys.AUDIO_UNMUTE_ON_OUTPUT_VALUE_CHANGE,
            widgetTheme.localConfiguration?.audioUnmuteOnOutputVolumeChange ?: true
        )

        putParcelable(Keys.WIDGET_CONFIG, getConfig())
        putParcelable(Keys.ACTIVITY_THEME_CONFIGURATION, themeConfiguration)

        // Safe-area padding is added only on API 28 and later, and only after onAttachedToWindow
        // has read a cutout; otherwise both keys are absent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
            displayCutout != null
        ) {
            putInt(Keys.SAFE_AREA_TOP_PADDING, displayCutout!!.safeInsetTop)
            putInt(Keys.SAFE_AREA_BOTTOM_PADDING, displayCutout!!.safeInsetBottom)
        }

        widgetTheme.localConfiguration?.dynamicData?.toTypedArray()?.run {
            putParcelableArray(Keys.DYNAMIC_DATA, this)
        }

        // The full unfiltered story list goes through the shared bridge, not the bundle, while the
        // bundle carries only the ids of the shown stories.
        SliderActivityDataBridge.instance.stories = ArrayList(storiesAdapter.unfilteredStories)

        adsResponse?.ads?.let {
            putParcelableArray(Keys.ADS, it.toTypedArray())
        }

        customAds?.let {
            putParcelableArray(Keys.CUSTOM_ADS, it)
        }
    }

    /**
     * Checks if TalkBack accessibility service is currently enabled.
     * 
     * @return true if TalkBack is active, false otherwise.
     */
    private fun isTalkBackEnabled(): Boolean {
        return accessibilityManager.getEnabledAccessibilityServiceList(
            AccessibilityServiceInfo.FEEDBACK_ALL_MASK
        ).any { it.id.contains("TalkBack") }
    }

    private fun scrollToFocusedItem(position: Int) {
        root.clearFocus()
        recycler.scrollToPosition(position)
        // The delay gives the RecyclerView time to lay out the scrolled-to item; the holder is
        // focused only if it exists and is attached by then.
        recycler.postDelayed({
            val vh = recycler.findViewHolderForAdapterPosition(position)
            vh?.itemView?.let { storyHolder ->
                if (storyHolder.isAttachedToWindow) {
                    recycler.findFocus()?.clearFocus()

                    // Focusable-in-touch-mode is needed so requestFocus succeeds while the device
                    // is in touch mode.
                    storyHolder.isFocusableInTouchMode = true
                    storyHolder.requestFocus()
                    storyHolder.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                }
            }
        }, 50)
    }

    private fun openStory(
        story: StoryWithSeen?,
        completion: ((CalbedexMeWidgetStoryNavigatorExecutionResult) -> Unit)?
    ) {
        // Stories found by handle or id are looked up again by equality; a null story or a missing
        // entry gives -1, which is reported as NOT_FOUND without opening anything.
        val position = story?.run {
            storiesAdapter.storiesList.indexOf(story)
        } ?: -1

        val result = if (story != null && position >= 0) {
            openStoryViewer(story, position)
            CalbedexMeWidgetStoryNavigatorExecutionResult.SUCCESS
        } else CalbedexMeWidgetStoryNavigatorExecutionResult.NOT_FOUND

        // The completion is called synchronously, once per request, after the activity start has
        // been requested.
        completion?.invoke(result)
    }

    /**
     * Applies the theme configuration to the widget layout and components.
     * 
     * Sets up:
     * - RecyclerView layout manager (linear for carousel, grid for grid type)
     * - Card styling (background, border, padding)
     * - Title appearance (text, color, size, font)
     * - Border styling
     * - Progress bar colors
     * - Accessibility buttons (if TalkBack enabled)
     */
    internal fun applyTheme() {
        // The flag is set for the whole theme application and cleared at its end; it is not reset
        // if a step throws.
        themeApplied.set(true)

        storiesAdapter.widgetTheme = widgetTheme

        // Navigation buttons are set up before the layout manager is replaced; this returns early
        // for non-carousel widgets.
        setupAccessibilityButtons(isTalkBackEnabled())

        recycler.layoutManager = when (widgetTheme.widgetType) {
            WidgetType.CAROUSEL -> {
                LinearLayoutManager(
                    context, LinearLayoutManager.HORIZONTAL, false
                )
            }

            WidgetType.GRID -> {
                // A FIXED grid is laid out as one horizontal row, because its height is set to a
                // single item height in setupWidgetSize.
                if (widgetLayout == WidgetLayout.FIXED) {
                    LinearLayoutManager(
                        context, LinearLayoutManager.HORIZONTAL, false
                    )
                } else {
                    val behavior =
                        widgetTheme.localConfiguration?.gridCollectionViewBehavior
                    // Only the AdjustFirstStoryHeight behaviour uses the asymmetric manager, with
                    // its height multiplier; every other behaviour gets a plain grid.
                    if (behavior is CalbedexMeGridCollectionViewBehavior.AdjustFirstStoryHeight) {
                        AsymmetricGridLayoutManager(
                            context,
                            widgetTheme,
                            storiesAdapter,
                            behavior.heightMultiplier
                        )
                    } else {
                        GridLayoutManager(
                            context,
                            widgetTheme.widgetSpanCount,
                            widgetTheme.widgetType.toOrientation(),
                            false
                        )
                    }
                }
            }
        }

        rootCard.background = GradientDrawable().apply {
            cornerRadius = widgetTheme.widgetBorderRadius
            setStroke(
                widgetTheme.widgetBorderWidth, widgetTheme.widgetBorderColor
            )
            setColor(widgetTheme.widgetBackgroundColor)
        }

        (container.layoutParams as MarginLayoutParams).run {
            // The inner container is inset by the border width on every side, so content never
            // draws over the stroke of the card background.
            val borderWidth = widgetTheme.widgetBorderWidth
            setMargins(
                borderWidth, borderWidth, borderWidth, borderWidth
            )

            container.layoutParams = this
        }

        // With clipToPadding off, items scroll through the leading padding instead of being cut at
        // it.
        recycler.clipToPadding = false
        // Leading horizontal padding is applied to FIXED layouts and carousels; a DYNAMIC grid has
        // none, and no layout has trailing padding.
        val (left, right) = if (widgetLayout == WidgetLayout.FIXED) {
            widgetTheme.widgetHorizontalSpacing to 0
        } else {
            if (widgetTheme.widgetType == WidgetType.CAROUSEL) {
                widgetTheme.widgetHorizontalSpacing to 0
            } else {
                0 to 0
            }
        }

        recycler.setPadding(
            left, widgetTheme.widgetVerticalSpacing, right, widgetTheme.widgetVerticalSpacing
        )

        titleView.run {
            visibility = if (widgetTheme.isWidgetTitleVisible) VISIBLE else GONE
            text = widgetTheme.widgetTitle
            textSize = widgetTheme.widgetTitleSize.toFloat()
            contentDescription = "Stories title"
            setTextColor(widgetTheme.widgetTitleColor)
            Util.getFont(this.context, widgetTheme.widgetTitleFont)?.let {
                typeface = it
            }

            gravity = when (widgetTheme.widgetTitleAlign) {
                TitleAlign.LEFT -> Gravity.START or Gravity.CENTER_VERTICAL
                TitleAlign.RIGHT -> Gravity.END or Gravity.CENTER_VERTICAL
                TitleAlign.CENTER -> Gravity.CENTER
            }

            (LinearLayout.LayoutParams(layoutParams)).run {
                topMargin = widgetTheme.widgetVerticalSpacing
                leftMargin = widgetTheme.widgetHorizontalSpacing
                rightMargin = 0
                bottomMargin = 0
                layoutParams = this
            }
        }

        val borderWidth = widgetTheme.widgetTitleBorderWidth
        if (widgetTheme.isWidgetTitleVisible && borderWidth > 0) {
            headerBorderView.run {
                visibility = VISIBLE
                setBackgroundColor(widgetTheme.widgetTitleBorderColor)

                (LinearLayout.LayoutParams(layoutParams)).run {
                    height = borderWidth
                    topMargin = widgetTheme.widgetVerticalSpacing
                    headerBorderView.layoutParams = this
                }
            }
        } else {
            headerBorderView.visibility = GONE
        }

        errorMessageView.setTextColor(widgetTheme.storyTextColor)
        errorMessageView.setTextColor(widgetTheme.storyTextColor)
        Util.getFont(errorMessageView.context, widgetTheme.storyTextFont)?.let {
            errorMessageView.typeface = it
        }

        // The built-in bar is tinted only when no custom progress view is set, since a custom view
        // replaces it.
        if (widgetTheme.progressBarView == null) {
            progressBar.indeterminateDrawable.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    widgetTheme.progressBarColor, BlendModeCompat.SRC_ATOP
                )
        }

        themeApplied.set(false)
    }

    /**
     * Handles a story seen through a deep link.
     * 
     * @param story The story to handle deep link for.
     */
    internal fun handleStorySeenThroughDeepLink(story: StoryWithSeen) =
        lifecycleScope.launch { HandleSeenDeepLinkContinuation(story, this@StoriesView).invoke() }

    /**
     * Updates UI based on current request status.
     * 
     * Shows/hides progress bar and recycler view based on loading state.
     * 
     * @param status Current request status.
     */
    internal fun updateStatus(status: RequestStatus) {
        // On failure the list is INVISIBLE, not GONE, so it keeps its space in the layout.
        recycler.visibility = if (status == RequestStatus.FAILED) INVISIBLE else VISIBLE

        val progressBarVisibility = if (status == RequestStatus.LOADING) {
            if (widgetTheme.showProgressBarView()) View.VISIBLE else View.GONE
        } else {
            View.GONE
        }

        // A custom progress view takes over the visibility; the built-in bar is then left as it
        // is.
        widgetTheme.progressBarView?.run {
            this.visibility = progressBarVisibility
        } ?: run {
            progressBar.visibility = progressBarVisibility
        }
    }

    /**
     * Retrieves cached widget height.
     * 
     * Used for initial display before widget configuration loads.
     * 
     * @return Cached height in pixels, or default height if not cached.
     */
    private fun getCachedHeight(): Int =
        CalbedexMe.instance.sharedPrefs.getInt("widget-" + getWidgetId() + "-height", 50)

    /**
     * Saves widget height to cache.
     * 
     * @param height Height in pixels to cache.
     */
    private fun setCachedHeight(height: Int) {
        // apply() writes asynchronously, so a read right after a write within the same process
        // still sees the new value.
        CalbedexMe.instance.sharedPrefs.edit().run {
            putInt("widget-" + getWidgetId() + "-height", height)
            apply()
        }
    }

    /**
     * Sets the widget configuration for this view.
     * 
     * @param value Widget configuration to apply.
     */
    fun setConfig(value: CalbedexMeWidgetConfig?) {
        this.config = value
    }

    /**
     * Stores the status and navigation bar configuration of the hosting activity.
     * 
     * @param value Theme configuration to store.
     */
    private fun setThemeConfiguration(value: ThemeConfiguration) {
        this.themeConfiguration = value
    }

    /**
     * Sets the layout direction (RTL/LTR) for the widget.
     * 
     * @param value Content direction to apply.
     */
    private fun setWidgetDirection(value: CalbedexMeContentDirection) {
        when (value) {
            CalbedexMeContentDirection.RTL -> {
                recycler.layoutDirection = View.LAYOUT_DIRECTION_RTL
            }

            CalbedexMeContentDirection.LTR -> {
                recycler.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }

            else -> {}
        }
    }

    /**
     * Configures navigation buttons for accessibility support.
     * 
     * Shows/hides arrow buttons based on accessibility settings and
     * appends accessibility delegates to handle button interactions.
     * 
     * @param enabled Whether TalkBack is enabled.
     */
    private fun setupAccessibilityButtons(enabled: Boolean) {
        if (widgetTheme.widgetType != WidgetType.CAROUSEL) return

        accessibilityButtonsEnabled =
            enabled || widgetTheme.localConfiguration?.widgetScrollNavigationBehaviour == CalbedexMeWidgetScrollNavigationBehaviour.VERTICAL_CENTERED_CONTROLS

        // One press scrolls the list by the full width of the widget.
        val scrollToLeft: () -> Unit = { recycler.smoothScrollBy(-width, 0) }
        val scrollToRight: () -> Unit = { recycler.smoothScrollBy(width, 0) }

        findViewById<AppCompatButton>(R.id.calbedex_me_left_arrow)?.run {
            this@StoriesView.findViewById<FrameLayout>(R.id.calbedex_me_left_container)?.let {
                it.visibility = if (accessibilityButtonsEnabled) VISIBLE else GONE
            }

            this@StoriesView.findViewById<ImageView>(R.id.calbedex_me_left_imageView)?.run {
                contentDescription = "Swipe left"
                ViewCompat.setAccessibilityDelegate(
                    this, AccessibilityActionDelegate("Swipe left", scrollToLeft)
                )
            }


            if (accessibilityButtonsEnabled) {
                // With TalkBack on, the button acts only through its accessibility delegate;
                // otherwise a plain click scrolls.
                if (enabled) {
                    setOnClickListener(null)
                    contentDescription = "Swipe left"
                    ViewCompat.setAccessibilityDelegate(
                        this, AccessibilityActionDelegate("Swipe left", scrollToLeft)
                    )
                } else setOnClickListener {
                    recycler.smoothScrollBy(-this@StoriesView.width, 0)
                }
            }
        }

        findViewById<AppCompatButton>(R.id.calbedex_me_right_arrow)?.run {
            this@StoriesView.findViewById<FrameLayout>(R.id.calbedex_me_right_container)?.let {
                it.visibility = if (accessibilityButtonsEnabled.not()) GONE else VISIBLE
            }

            this@StoriesView.findViewById<ImageView>(R.id.calbedex_me_right_imageView)?.run {
                contentDescription = "Swipe right"
                ViewCompat.setAccessibilityDelegate(
                    this, AccessibilityActionDelegate("Swipe right", scrollToRight)
                )
            }

            if (accessibilityButtonsEnabled) {
                contentDescription = "Swipe right"
                ViewCompat.setAccessibilityDelegate(
                    this, AccessibilityActionDelegate("Swipe right", scrollToRight)
                )

                if (enabled) {
                    setOnClickListener(null)
                    contentDescription = "Swipe right"
                    ViewCompat.setAccessibilityDelegate(
                        this, AccessibilityActionDelegate("Swipe right", scrollToRight)
                    )
                } else setOnClickListener {
                    recycler.smoothScrollBy(this@StoriesView.width, 0)
                }
            }
        }

        // Arrow visibility is refreshed against the current scroll position once the buttons are
        // set up.
        updateArrowVisibility()
    }

    /**
     * Calculates and sets the appropriate widget dimensions based on content and theme.
     * 
     * Computes height including:
     * - Story image height and border sizes
     * - Live/New label space
     * - Story text height (if the text is visible and not inline)
     * - Vertical spacing and border width
     * - Widget title height and border
     * 
     * For FIXED layout, applies calculated height to widget layout.
     * 
     * @param stories Stories to calculate size for.
     */
    internal fun setupWidgetSize(stories: List<StoryWithSeen>?) {
        // A null story list counts as having no live and no new stories.
        val hasLiveStories = stories?.any { story -> story.isLive } ?: false
        val hasNewStories = if (widgetTheme.showNewItemLabel()) {
            stories?.any { story -> story.isNew } ?: false
        } else false

        // The image border uses the widest of the image, live and seen borders that can appear,
        // plus the padding. Example: image 2, live 4, seen 3, padding 1 gives 5.
        val borderSize = (if (hasLiveStories) {
            max(widgetTheme.itemLiveBorderWidth, widgetTheme.storyImageBorderSize)
        } else {
            widgetTheme.storyImageBorderSize
        }).run {
            if (widgetTheme.markItemAsSeen()) {
                max(widgetTheme.itemSeenBorderWidth, this)
            } else this
        }.run {
            widgetTheme.storyBorderPadding + this
        }

        // The border and vertical spacing are counted above and below the image. Example: border
        // 5, spacing 8 gives 26.
        val totalImgSize = ((borderSize + widgetTheme.widgetVerticalSpacing) * 2)

        val liveLabelHeight =
            context.dpi(16 + widgetTheme.itemLiveLabelSize)!!
        val newLabelHeight =
            context.dpi(16 + widgetTheme.itemNewLabelSize)!!
        // Half a label height is reserved when a label is drawn outside the item, taking the
        // larger of the live and new cases.
        val outOfBoundsLabelOffset =
            max(if (hasNewStories && widgetTheme.itemNewLabelPosition == LabelPosition.OUT) (newLabelHeight / 2) else 0,
                if (hasLiveStories && widgetTheme.itemLiveLabelPosition == LabelPosition.OUT) (liveLabelHeight / 2) else 0)

        val itemHeight =
            totalImgSize + outOfBoundsLabelOffset + (if (widgetTheme.storyTextPosition == StoryTextPosition.INLINE || !widgetTheme.isStoryTextVisible) 0 else {
                val convertedInitialHeight = context.dpi(widgetTheme.storyTextSize)
                // The text size is passed through dpi once.
                convertedInitialHeight!!
            }) + widgetTheme.storyImageHeight

        storiesAdapter.itemHeight = itemHeight

        val titleVerticalSpacing = if (widgetTheme.isWidgetTitleVisible) {
            (context.dpi(widgetTheme.widgetTitleSize)
                ?.plus(widgetTheme.widgetVerticalSpacing) ?: 0)
        } else {
            0
        }

        val borderWidth = widgetTheme.widgetTitleBorderWidth
        val titleBorderSpacing =
            if (widgetTheme.isWidgetTitleVisible && borderWidth > 0) {
                widgetTheme.widgetVerticalSpacing + borderWidth
            } else {
                0
            }

        // Total height is the title row, the item, the title border, and the widget border on top
        // and bottom. Example: title 30, item 200, title border 9, widget border 2 gives 243.
        val viewHeight =
            titleVerticalSpacing + itemHeight + titleBorderSpacing + (widgetTheme.widgetBorderWidth * 2)

        // The height is cached for every layout mode, so it can be reused on the next attach.
        setCachedHeight(viewHeight)

        // Only a FIXED layout sets its height and reports it here; DYNAMIC layouts report the size
        // from onSizeChanged.
        if (widgetLayout == WidgetLayout.FIXED) {
            recycler.layoutParams.height = itemHeight
            layoutParams.height = viewHeight

            onSizeChangedCallback?.invoke(this.layoutParams.width, viewHeight)
            sizeChangeListener?.onSizeChange(this.layoutParams.width, viewHeight)
        }
    }

    /**
     * Gets the current widget configuration.
     * 
     * @return Widget configuration or null if not set.
     */
    fun getConfig(): CalbedexMeWidgetConfig? = config

    /**
     * Gets the callback invoked when widget size changes.
     */
    fun getOnSizeChangedCallback(): ((width: Int, height: Int) -> Unit)? = onSizeChangedCallback

    /**
     * Whether the adapter is released and observers are removed on detach.
     */
    fun getReleaseAdapterAndRemoveObserversOnDetachingFromWindow(): Boolean = releaseAdapterOnDetach

    /**
     * Gets the listener for widget size changes.
     */
    fun getSizeListener(): CalbedexMeStoryViewSizeListener? = sizeChangeListener

    /**
     * Whether the cached height is used for initial view display.
     */
    fun getUseCachedHeightForInitialViewDisplaying(): Boolean = useCachedHeight

    /**
     * Gets the widget layout mode.
     */
    fun getWidgetLayout(): WidgetLayout? = widgetLayout

    /**
     * Gets the widget ID for this view.
     * 
     * @return Widget ID as a long value.
     */
    fun getWidgetId(): Long = widgetId.get()

    /**
     * Sets the widget ID.
     * 
     * @param value Widget ID to assign to this view.
     */
    fun setWidgetId(value: Long) {
        widgetId.set(value)
    }

    /**
     * Gets current widget properties from remote configuration.
     * 
     * Converts pixel values to DP units for width, height, and border radius.
     * 
     * @return Widget properties with DP units.
     */
    fun getWidgetProperties(): CalbedexMeWidgetProperties {
        val configuration = widgetTheme.remoteConfiguration

        return CalbedexMeWidgetProperties(
            Util.pixelToDpi(configuration?.itemImgWidth),
            Util.pixelToDpi(configuration?.itemImgHeight),
            Util.pixelToDpi(configuration?.itemRadius),
        )
    }

    /**
     * Loads widget data from the backend/cache.
     * 
     * Loads widget configuration and stories, applies theme, and renders
     * the widget layout. Also loads ads if configured.
     */
    fun load() {
        val widgetId = getWidgetId()
        config?.direction?.run { setWidgetDirection(this) }

        // Each load builds a new repository with the current id and config, so set those before
        // calling load.
        storyRepository = StoriesRepository(
            widgetId, getConfig(), CalbedexMe.instance.database
        )

        // Results are collected in lifecycleScope and stop once the lifecycle falls below CREATED.
        storyRepository.loadData().flowWithLifecycle(lifecycle, Lifecycle.State.CREATED).distinctUntilChanged()
            .flowOn(Dispatchers.IO).onEach { response ->
                when (response) {
                    is Result.Error -> updateStatus(RequestStatus.FAILED)
                    is Result.Loading -> updateStatus(RequestStatus.LOADING)
                    else -> {
                        updateStatus(RequestStatus.SUCCESS)
                        val widgetWithConfig = response.data?.widgetWithConfig
                        val stories = response.data?.stories

                        widgetWithConfig?.let {
                            widgetTheme.remoteConfiguration = it.configuration
                            widgetTheme.widget = it.widget
                            widgetTheme.fonts = it.fonts

                            // The size is computed before the theme is applied and uses the remote
                            // configuration assigned just above.
                            setupWidgetSize(stories)

                            // After the real size is known, a DYNAMIC view leaves the
                            // cached-height placeholder and wraps its content.
                            if (widgetLayout == WidgetLayout.DYNAMIC && useCachedHeight) {
                                layoutParams.height = LayoutParams.WRAP_CONTENT
                            }

                            applyTheme()
                        }

                        DebugLogger.instance.log(
                            "STORIES - widgetId: ${widgetWithConfig?.widget?.id} : STORIES: ${stories?.filter { it.seenAt != null }}\n\n"
                        )

                        // A missing max item count becomes -1, meaning no limit. Example: max 5
                        // with 8 stories shows the first 5.
                        widgetTheme.widgetMaxItem.run {
                            this ?: -1
                        }.let {
                            if (it != -1 && (stories?.size ?: 0) > it) {
                                stories?.subList(0, it)
                            } else {
                                stories
                            }
                        }.run {
                            // The keys and the unfiltered list use every loaded story, while the
                            // shown list may be cut to the max count.
                            val keys = stories?.map { it.story.id }?.toLongArray() ?: LongArray(0)
                            storiesAdapter.submitList(keys, this, stories, NotifyAdapterAction(this@StoriesView))
                        }

                        stories?.let {
                            CalbedexMe.instance.eventListener?.onLoad(it)
                            CalbedexMe.instance.eventListener?.onLoad(widgetId, it)
                        }


                        widgetWithConfig?.adsConfig?.let {
                            // Ads are fetched only for non-CUSTOM providers; CUSTOM ads come from
                            // setCustomAds.
                            if (it.enabled && it.provider != AdsConfigProvider.CUSTOM) {
                                this.storyRepository.loadAds(it)
                                        .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                                        .distinctUntilChanged()
                                    .flowOn(Dispatchers.IO)
                                    .onEach { AdsResponseLoader(this@StoriesView, it).load() }
                                    .launchIn(lifecycleScope)
                            }
                        }

                        recycler.apply {
                            // The list is measured at its current width with unlimited height to
                            // report its full content height.
                            measure(
                                MeasureSpec.makeMeasureSpec(this.width, MeasureSpec.EXACTLY),
                                MeasureSpec.UNSPECIFIED
                            )
                        }.measuredHeight.let {
                            sizeChangeListener?.onContentHeightChange(it)
                        }

                        updateArrowVisibility()
                    }
                }
            }.launchIn(lifecycleScope)
    }

    /**
     * The view supplies its own lifecycle, driven by attach and detach rather than by the host
     * activity.
     */
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    /**
     * Marks a story as presented (viewed in the viewer).
     * 
     * @param presentationEntity Presentation event data.
     */
    internal fun markStoryAsPresented(presentationEntity: PresentationEntity) {
        storiesAdapter.markStoryAsPresented(presentationEntity)
    }

    /**
     * Marks a story as seen after being viewed in the viewer.
     * 
     * @param seenEntity Seen event data.
     */
    fun markStoryAsSeen(seenEntity: SeenEntity) {
        storiesAdapter.markStoryAsSeen(seenEntity)
    }

    /**
     * Called when accessibility state changes (e.g., TalkBack enabled/disabled).
     * 
     * Updates UI to show/hide accessibility buttons based on new state.
     * 
     * @param enabled Whether any accessibility service is now enabled.
     */
    override fun onAccessibilityStateChanged(enabled: Boolean) {
        // Buttons count as TalkBack-driven only when accessibility is enabled and TalkBack is
        // among the services.
        setupAccessibilityButtons(enabled && isTalkBackEnabled())
    }

    /**
     * Called when view is attached to window.
     * 
     * Registers accessibility listeners, event bus observers, and configures
     * initial layout based on widget layout mode.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Lifecycle goes to RESUMED on attach and DESTROYED on detach; the load flows use
        // flowWithLifecycle at CREATED and lifecycleScope, so they stop when the view is released.
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED

        EventBus.addObserver(this)

        accessibilityManager.addAccessibilityStateChangeListener(this)
        // The adapter is detached in onDetachedFromWindow when release is enabled, so a
        // re-attached view puts the same adapter back; the isInitialized checks cover an attach
        // that happens before the fields are assigned.
        if (::recycler.isInitialized && ::storiesAdapter.isInitialized && recycler.adapter == null) {
            recycler.adapter = storiesAdapter
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // rootWindowInsets is only available once the view is attached, so the cutout is read
            // here.
            displayCutout = rootWindowInsets.displayCutout
        }

        // Both modes fill the parent width. FIXED always starts at the cached height, while
        // DYNAMIC starts there only when cached height is enabled.
        if (widgetLayout == WidgetLayout.FIXED) {
            layoutParams.width = LayoutParams.MATCH_PARENT
            layoutParams.height = getCachedHeight()
        } else {
            layoutParams.width = LayoutParams.MATCH_PARENT
            if (useCachedHeight) {
                layoutParams.height = getCachedHeight()
            }
        }
    }

    /**
     * Called when view is detached from window.
     * 
     * When enabled, removes accessibility listeners and event bus observers,
     * releases the adapter and destroys the lifecycle.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // When release is disabled, the EventBus observer, the accessibility listener and the
        // adapter all stay registered after detach, and the lifecycle remains RESUMED.
        if (!releaseAdapterOnDetach) return

        EventBus.removeObserver(this)

        accessibilityManager.removeAccessibilityStateChangeListener(this)
        recycler.adapter = null
        // After DESTROYED the registry cannot move back to an earlier state, so lifecycleScope and
        // flows launched in it stay cancelled even if the view is attached again later.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    /**
     * Called when view size changes.
     * 
     * Notifies listeners of width/height changes for layout adjustments.
     * 
     * @param w New width in pixels.
     * @param h New height in pixels.
     * @param oldw Previous width in pixels.
     * @param oldh Previous height in pixels.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A FIXED layout already reported its computed size in setupWidgetSize, so callbacks here
        // are limited to the other modes.
        if (widgetLayout != WidgetLayout.FIXED) {
            onSizeChangedCallback?.invoke(w, h)
            sizeChangeListener?.onSizeChange(w, h)
        }
    }

    /**
     * Plays a story in an external StoryViewer (for custom views).
     * 
     * Used when integrating StoriesView into apps with custom story display.
     * 
     * @param storyViewer The StoryViewer component to use.
     * @param indexOfStory The story index to start from (default 0).
     */
    fun playStoryInStoryViewer(storyViewer: StoryViewer, indexOfStory: Int = 0) {
        // The playback controller is set up only when the viewer has no bundle yet, so a viewer
        // that is already running keeps its controller.
        if (storyViewer.isStoryBundleEmpty) {
            StoryPagePlaybackController.instance.setup(widgetId.get(), widgetTheme.localConfiguration?.playbackBehaviour)
        }

        // An index out of range leaves the viewer unchanged.
        storiesList.getOrNull(indexOfStory)?.run {
            val bundle = createStoryBundle(this, indexOfStory)
            storyViewer.storyBundle = bundle
        }
    }

    /**
     * Configures audio playback behavior and state.
     *
     * @param behaviour The audio handling behaviour
     * @param defaultState The default audio state
     * @param unmuteOnOutputVolumeChange Whether device volume changes should trigger unmute
     */
    fun setAudioOptions(
        behaviour: StoryAudioBehaviour,
        defaultState: StoryAudioState = StoryAudioState.UNMUTED,
        unmuteOnOutputVolumeChange: Boolean = true
    ) {
        widgetTheme.localConfiguration?.audioBehaviour = behaviour
        widgetTheme.localConfiguration?.audioDefaultState = defaultState
        widgetTheme.localConfiguration?.audioUnmuteOnOutputVolumeChange =
            unmuteOnOutputVolumeChange
    }

    /**
     * Sets custom ads for the widget's ad slots (for CUSTOM provider configuration).
     *
     * @param ads Array of CalbedexMeAd instances to populate the widget ad slots
     */
    fun setCustomAds(ads: Array<CalbedexMeAd>) {
        customAds = ads
    }

    /**
     * Sets dynamic data for personalization.
     *
     * Replaces existing data equal to the new entry, otherwise adds it.
     *
     * @param dynamicIntegrationId Unique identifier for the dynamic data integration configuration
     * @param data JSON object containing the dynamic data for personalization
     */
    fun setDynamicData(dynamicIntegrationId: String, data: JSONObject) {
        CalbedexMeDynamicData(dynamicIntegrationId, data).let { dynamicData ->
            val hasDynamicData =
                widgetTheme.localConfiguration?.dynamicData?.indexOf(dynamicData)?.let {
                    it > -1
                } ?: false

            if (hasDynamicData) {
                widgetTheme.localConfiguration?.dynamicData?.set(
                    widgetTheme.localConfiguration?.dynamicData?.indexOf(dynamicData)!!,
                    dynamicData
                )
            } else {
                widgetTheme.localConfiguration?.dynamicData?.add(dynamicData)
            }
        }
    }

    /**
     * Scrolls to the given story and moves accessibility focus to its item in the widget.
     *
     * @param story [StoryWithSeen] object for the story you want to set focus on.
     */
    fun setFocusOnStoryItem(story: StoryWithSeen) {
        val position =
            storiesAdapter.storiesList.indexOfFirst { it.story.id == story.story.id }
        // A story that is not in the current list is ignored.
        if (position == -1) return

        // Scrolling is posted so it runs after any pending layout pass of the view.
        post {
            scrollToFocusedItem(position)
        }
    }

    /**
     * Sets the grid collection view behavior type
     * @param behaviour behavior type
     */
    fun setGridCollectionViewBehavior(behaviour: CalbedexMeGridCollectionViewBehavior) {
        widgetTheme.localConfiguration?.gridCollectionViewBehavior = behaviour
    }

    /**
     * Sets a callback to be invoked when widget size changes.
     * 
     * Useful for app-level layout adjustments based on widget size.
     * 
     * @param listener Callback function receiving (width: Int, height: Int) in pixels.
     */
    fun setOnSizeChangedCallback(listener: ((width: Int, height: Int) -> Unit)?) {
        this.onSizeChangedCallback = listener
    }

    /**
     * Configures playback behavior for story navigation.
     *
     * @param behaviour The playback behavior to apply
     */
    fun setPlaybackOptions(behaviour: StoryPlaybackBehaviour) {
        widgetTheme.localConfiguration?.playbackBehaviour = behaviour
    }

    /**
     * Sets a custom progress bar view to display during loading.
     * 
     * Replaces the default progress bar with a custom view.
     * Custom view is centered and added to the progress container.
     * 
     * @param view Custom View to use as the progress indicator.
     */
    fun setProgressBarView(view: View) {
        // Each call adds one more view to the container; earlier custom views are not removed.
        widgetTheme.localConfiguration?.progressBarView = view
        progressContainer.run {
            FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
        }.let {
            progressContainer.addView(view, it)
        }
    }

    /**
     * Controls whether adapter is released on detach.
     * 
     * If false, adapter remains attached and listeners and observers are not removed.
     * 
     * @param release Whether to release adapter and remove listeners.
     */
    fun setReleaseAdapterAndRemoveObserversOnDetachingFromWindow(release: Boolean) {
        this.releaseAdapterOnDetach = release
    }

    /**
     * Sets a listener for widget size changes.
     *
     * Listener receives callbacks for:
     * - Size changes: (width: Int, height: Int)
     * - Content height changes: (height: Int)
     *
     * @param listener CalbedexMeStoryViewSizeListener implementation
     */
    fun setSizeListener(listener: CalbedexMeStoryViewSizeListener?) {
        this.sizeChangeListener = listener
    }

    /**
     * Sets styling for live (featured) story items.
     * 
     * Configures container, label and border colors and the border width.
     * 
     * @param style StoryFeaturedStyle containing container, label, and border colors.
     */
    fun setStoryFeaturedStyle(style: StoryFeaturedStyle) {
        widgetTheme.localConfiguration?.itemLiveBackground = style.containerColor
        widgetTheme.localConfiguration?.itemLiveColor = style.labelColor
        widgetTheme.localConfiguration?.itemLiveBorderColor = style.borderColor
        widgetTheme.localConfiguration?.itemLiveBorderWidth = style.borderWidth
    }

    /**
     * Sets the border color for story images.
     * 
     * @param color ARGB color value for story image borders.
     */
    fun setStoryImageBorderColor(color: Int) {
        widgetTheme.localConfiguration?.storyImageBorderColor = color
    }

    /**
     * Sets the border size for story images.
     * 
     * @param size Border width.
     */
    fun setStoryImageBorderSize(size: Int) {
        widgetTheme.localConfiguration?.storyImageBorderSize = size
    }

    /**
     * Configures story image display style.
     * 
     * - CIRCLE: 80x80 with border radius 40
     * - CUSTOM: User-defined height, width, and border radius
     * - any other type or null: 120 wide, 180 high with border radius 10
     * 
     * @param type Type of image display.
     * @param style When type is CUSTOM, specifies height, width, and border radius.
     * @throws NullPointerException if CUSTOM type is selected but style is null.
     */
    fun setStoryImageStyle(type: StoryImageType?, style: StoryImageStyle? = null) {
        when (type) {
            StoryImageType.CIRCLE -> {
                widgetTheme.localConfiguration?.storyImageHeight = Util.pixelToDpi(80)
                widgetTheme.localConfiguration?.storyImageWidth = Util.pixelToDpi(80)
                widgetTheme.localConfiguration?.storyImageBorderRadius = Util.pixelToDpi(40)?.toFloat()
            }

            StoryImageType.CUSTOM -> {
                // CUSTOM requires a style; a null style throws before any value is changed.
                if (style == null) {
                    throw NullPointerException("StoryImageStyle must be provided when 'custom' type is passed.")
                } else {
                    widgetTheme.localConfiguration?.storyImageHeight =
                        Util.pixelToDpi(style.imageHeight)
                    widgetTheme.localConfiguration?.storyImageWidth =
                        Util.pixelToDpi(style.imageWidth)
                    widgetTheme.localConfiguration?.storyImageBorderRadius =
                        Util.pixelToDpi(style.imageBorderRadius)?.toFloat()
                }
            }

            else -> {
                widgetTheme.localConfiguration?.storyImageHeight = Util.pixelToDpi(180)
                widgetTheme.localConfiguration?.storyImageWidth = Util.pixelToDpi(120)
                widgetTheme.localConfiguration?.storyImageBorderRadius = Util.pixelToDpi(10)?.toFloat()
            }
        }
    }

    /**
     * Configures story item text styling.
     * 
     * @param storyTextStyle StoryTextStyle containing text visibility, font, size, and color.
     */
    fun setStoryTextStyle(storyTextStyle: StoryTextStyle) {
        widgetTheme.localConfiguration?.storyTextIsVisible = storyTextStyle.textIsVisible
        widgetTheme.localConfiguration?.storyTextFont = storyTextStyle.textFont
        widgetTheme.localConfiguration?.storyTextSize = storyTextStyle.textSize
        widgetTheme.localConfiguration?.storyTextColor = storyTextStyle.textColor
    }

    /**
     * Sets horizontal padding for story item title text.
     * 
     * @param padding Horizontal padding.
     */
    fun setStoryTitleHorizontalPadding(padding: Int) {
        widgetTheme.localConfiguration?.storyTitleHorizontalPadding = padding
    }

    /**
     * Configures story viewer display properties.
     * 
     * @param flags Intent flags for story viewer activity (e.g., FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS).
     * @param enabledStoryItemPulseAnimation Whether story opening animation is enabled.
     */
    fun setStoryViewerOptions(
        flags: Int? = Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS, enabledStoryItemPulseAnimation: Boolean? = null
    ) {
        storyViewerFlags = flags
        // Null resets animated opening to whatever the theme falls back to.
        widgetTheme.localConfiguration?.animatedStoryOpeningEnabled = enabledStoryItemPulseAnimation
    }

    /**
     * Configures behavior for URL presentation in stories.
     *
     * @param behaviour The behavior type for handling URLs
     */
    fun setURLPresentationBehaviour(behaviour: CalbedexMeURLPresentationBehaviour) {
        widgetTheme.localConfiguration?.urlPresentationBehaviour = behaviour
    }

    /**
     * Whether to use cached height for initial view display.
     * 
     * When TRUE, widget initially displays at previously-calculated height.
     * When FALSE, widget displays with default/dynamic sizing.
     * 
     * @param useCachedHeight Whether to use cached height (default TRUE).
     */
    fun setUseCachedHeightForInitialViewDisplaying(useCachedHeight: Boolean) {
        this.useCachedHeight = useCachedHeight
    }

    /**
     * Sets the widget background color.
     * 
     * @param color ARGB color value for widget background.
     */
    fun setWidgetBackgroundColor(color: Int) {
        widgetTheme.localConfiguration?.widgetBackgroundColor = color
    }

    /**
     * Sets the widget border color.
     * 
     * @param color ARGB color value for widget border.
     */
    fun setWidgetBorderColor(color: Int) {
        widgetTheme.localConfiguration?.widgetBorderColor = color
    }

    /**
     * Sets the widget corner radius.
     * 
     * @param radius Corner radius, converted with [Util.pixelToDpi].
     */
    fun setWidgetBorderRadius(radius: Int) {
        widgetTheme.localConfiguration?.widgetBorderRadius = Util.pixelToDpi(radius)?.toFloat()
    }

    /**
     * Sets the widget border width.
     * 
     * @param width Border width.
     */
    fun setWidgetBorderWidth(width: Int) {
        widgetTheme.localConfiguration?.widgetBorderWidth = width
    }

    /**
     * Sets horizontal spacing between story items.
     * 
     * @param spacing Horizontal spacing.
     */
    fun setWidgetHorizontalSpacing(spacing: Int) {
        widgetTheme.localConfiguration?.widgetHorizontalSpacing = spacing
    }

    /**
     * Sets the widget layout mode.
     * 
     * DYNAMIC: Widget height adjusts to fit content.
     * FIXED: Widget height remains constant with calculated dimensions.
     * 
     * @param value WidgetLayout mode (DYNAMIC or FIXED).
     */
    fun setWidgetLayout(value: WidgetLayout?) {
        // The adapter defaults null to DYNAMIC, while this view keeps the null, so null is treated
        // as not FIXED in the checks here.
        storiesAdapter.widgetLayout = value ?: WidgetLayout.DYNAMIC
        widgetLayout = value
    }

    /**
     * Configures scroll navigation control behavior.
     *
     * @param behaviour The scroll navigation style to apply
     */
    fun setWidgetScrollNavigationOptions(behaviour: CalbedexMeWidgetScrollNavigationBehaviour) {
        widgetTheme.localConfiguration?.widgetScrollNavigationBehaviour = behaviour
    }

    /**
     * Sets the title border color.
     * 
     * Border appears below title and above story items.
     * 
     * @param color ARGB color value for title border.
     */
    fun setWidgetTitleBorderColor(color: Int) {
        widgetTheme.localConfiguration?.widgetTitleBorderColor = color
    }

    /**
     * Sets the title border width.
     * 
     * @param width Border width.
     */
    fun setWidgetTitleBorderWidth(width: Int) {
        widgetTheme.localConfiguration?.widgetTitleBorderWidth = width
    }

    /**
     * Configures widget title display and styling.
     * 
     * @param widgetTitleStyle WidgetTitleStyle containing title visibility, font, size, color, and alignment.
     */
    fun setWidgetTitleStyle(widgetTitleStyle: WidgetTitleStyle) {
        widgetTheme.localConfiguration?.widgetTitleVisible = widgetTitleStyle.titleIsVisible
        widgetTheme.localConfiguration?.widgetTitleFont = widgetTitleStyle.titleFont
        widgetTheme.localConfiguration?.widgetTitleSize = widgetTitleStyle.titleSize
        widgetTheme.localConfiguration?.widgetTitleColor = widgetTitleStyle.titleColor
        widgetTheme.localConfiguration?.widgetTitleAlign = widgetTitleStyle.titleAlign
    }

    /**
     * Sets vertical spacing between story items.
     * 
     * @param spacing Vertical spacing.
     */
    fun setWidgetVerticalSpacing(spacing: Int) {
        widgetTheme.localConfiguration?.widgetVerticalSpacing = spacing
    }

    /**
     * Controls progress bar visibility during loading.
     * 
     * If FALSE, progress bar is hidden during loading state.
     * 
     * @param enabled Whether to show progress bar.
     */
    fun showProgressBarView(enabled: Boolean) {
        widgetTheme.localConfiguration?.showProgressBarView = enabled
    }

    /**
     * Called when a story is closed/dismissed.
     * 
     * Returns early for dynamic GRID layouts.
     * 
     * @param widgetId ID of widget.
     * @param storyId ID of story that was closed.
     */
    internal fun storyClosed(widgetId: Long, storyId: Long) {
        // Dynamic grids return at once; all other layouts continue.
        if (widgetTheme.widgetType == WidgetType.GRID && widgetLayout == WidgetLayout.DYNAMIC) {
            return
        }

        getWidgetId()
    }

    /**
     * Gets the list of loaded stories.
     * 
     * @return Stories of the adapter, or an empty list if the adapter is not created yet.
     */
    private val storiesList: List<StoryWithSeen>
        get() = if (::storiesAdapter.isInitialized) storiesAdapter.storiesList else ArrayList()
}
