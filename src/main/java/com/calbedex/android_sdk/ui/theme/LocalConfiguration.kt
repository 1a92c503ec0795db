/*
 * Holds optional appearance and behaviour overrides for a stories widget. Every value is null
 * until set, except dynamicData, which starts as an empty list. An instance is built in one of two
 * ways: named arguments to the primary constructor, or a StoriesView styled-attribute array passed
 * to the secondary constructor. The secondary constructor starts from all defaults and fills only
 * a subset of the fields from that array. A null field means no value was supplied on whichever
 * path built the instance.
 */
package com.calbedex.android_sdk.ui.theme

import android.content.res.TypedArray
import android.view.View

import com.calbedex.android_sdk.R
import com.calbedex.android_sdk.shared.LabelPosition
import com.calbedex.android_sdk.shared.CalbedexMeDynamicData
import com.calbedex.android_sdk.shared.CalbedexMeGridCollectionViewBehavior
import com.calbedex.android_sdk.shared.CalbedexMeURLPresentationBehaviour
import com.calbedex.android_sdk.shared.CalbedexMeWidgetScrollNavigationBehaviour
import com.calbedex.android_sdk.shared.StoryAudioBehaviour
import com.calbedex.android_sdk.shared.StoryAudioState
import com.calbedex.android_sdk.shared.StoryPlaybackBehaviour
import com.calbedex.android_sdk.shared.StoryTextPosition
import com.calbedex.android_sdk.shared.TextAlign
import com.calbedex.android_sdk.shared.WidgetType
import com.calbedex.android_sdk.util.Util

/**
 * Every parameter has a default, so LocalConfiguration() yields all overrides null and an empty
 * dynamicData list. That default list is created anew on each construction, so two instances only
 * share one if a caller passes the same list. Every property is a var except itemTextAlign, a val
 * that can only be given here, so it is always null on the attribute path. The attribute
 * constructor also leaves these at their defaults: the title text and alignment, text position,
 * fonts, label positions, progress view, audio, playback, navigation, URL and grid behaviours, and
 * both poster flags.
 */
class LocalConfiguration(

    // Widget properties

    var widgetBackgroundColor: Int? = null,
    var widgetBorderWidth:     Int? = null,
    var widgetBorderColor:     Int? = null,
    var widgetBorderRadius:    Float? = null,

    var widgetTitleVisible:     Boolean? = null,
    var widgetTitle:            String? = null,
    var widgetTitleFont:        String? = null,
    var widgetTitleSize:        Int? = null,
    var widgetTitleColor:       Int? = null,
    var widgetTitleAlign:       TitleAlign? = null,
    var widgetTitleBorderWidth: Int? = null,
    var widgetTitleBorderColor: Int? = null,

    // Item properties

    var widgetHorizontalSpacing: Int? = null,
    var widgetVerticalSpacing:   Int? = null,
    var itemsGap:                Int? = null,

    var storyImageHeight:            Int? = null,
    var storyImageWidth:             Int? = null,
    var storyImageBorderRadius:      Float? = null,
    var storyImageBorderSize:        Int? = null,
    var storyImageBorderColor:       Int? = null,
    var itemBorderPadding:           Int? = null,

    var storyTitleHorizontalPadding: Int? = null,

    var storyTextIsVisible:   Boolean? = null,
    var storyTextFont:        String? = null,
    var storyTextSize:        Int? = null,
    var storyTextColor:       Int? = null,
    val itemTextAlign:       TextAlign? = null,
    var storyTextPosition:    StoryTextPosition? = null,

    // Story properties

    var progressBarColor: Int? = null,

    var supportedFonts: List<CustomFont>? = null,

    // Item settings

    var itemMarkAsSeen: Boolean? = null,
    var itemSeenOpacity: Int? = null,
    var itemSeenBorderColor: Int? = null,
    var itemSeenBorderWidth: Int? = null,

    // Live item

    var itemLiveLabel:         String? = null,
    var itemLiveBackground:    Int? = null,
    var itemLiveColor:         Int? = null,
    var itemLiveLabelSize:     Int? = null,
    var itemLiveBorderWidth:   Int? = null,
    var itemLiveBorderColor:   Int? = null,
    var itemLiveLabelPosition: LabelPosition? = null,

    // New item

    var itemNewLabelShow:     Boolean? = null,
    var itemNewLabel:         String? = null,
    var itemNewBackground:    Int? = null,
    var itemNewColor:         Int? = null,
    var itemNewLabelSize:     Int? = null,
    var itemNewLabelPosition: LabelPosition? = null,

    // General properties

    var gridColumnCount: Int? = null,
    var widgetType: WidgetType? = null,
    var maxItems: Int? = null,

    // Animated opening

    var itemOpeningAnimationDurationInMillis: Int? = null,
    var animatedStoryOpeningEnabled: Boolean? = null,

    // Story progress bar

    var showProgressBarView: Boolean? = null,
    var progressBarView: View? = null,

    // Audio

    var audioBehaviour: StoryAudioBehaviour? = null,
    var audioDefaultState: StoryAudioState? = null,
    var audioUnmuteOnOutputVolumeChange: Boolean? = null,

    // Story Playback

    var playbackBehaviour: StoryPlaybackBehaviour? = null,

    // Widget management

    var widgetScrollNavigationBehaviour: CalbedexMeWidgetScrollNavigationBehaviour? = null,

    // URL Presentation

    var urlPresentationBehaviour: CalbedexMeURLPresentationBehaviour? = null,

    // Grid collection view

    var gridCollectionViewBehavior: CalbedexMeGridCollectionViewBehavior? = null,

    // Dynamic Data

    var dynamicData: ArrayList<CalbedexMeDynamicData> = ArrayList(),

    ) {

    /** Whether story items play their poster video; off unless set. */
    var isVideoPosterEnabled: Boolean? = null

    /** Whether story items animate GIF posters; on unless set to false. */
    var isGifPosterEnabled: Boolean? = null

    // Delegates to this() first, so every field starts at its default and only the attributes read
    // below overwrite it. Each assignment is independent of the others, so their order does not
    // matter. The indices come from R.styleable.StoriesView, so the array must have been obtained
    // for that styleable. The array is not recycled here; the code that obtained it keeps that
    // duty. gridColumnCount is read from the spanCount attribute. The widget type string, which
    // may be null, is handed to WidgetType.parse to pick the enum value.
    constructor(attributes: TypedArray) : this() {
        // with(Util) brings Util's TypedArray helpers into scope so they can be called on
        // attributes. Inside this block, this means Util, so each assignment is qualified with
        // this@LocalConfiguration to make it target this configuration's field.
        with(Util) {
            // Colours go through getColorOnNull and sizes through getDimensionOrNull, and each
            // helper's nullable result is stored as is, with no fallback applied here.
            this@LocalConfiguration.widgetBackgroundColor =
                attributes.getColorOnNull(R.styleable.StoriesView_widgetBackgroundColor)
            this@LocalConfiguration.widgetBorderWidth =
                attributes.getDimensionOrNull(R.styleable.StoriesView_widgetBorderWidth)
            this@LocalConfiguration.widgetBorderColor =
                attributes.getColorOnNull(R.styleable.StoriesView_widgetBorderColor)
            // Both radii are read as floats to match the Float type of widgetBorderRadius and
            // storyImageBorderRadius, while widths, sizes and spacings are Int.
            this@LocalConfiguration.widgetBorderRadius =
                attributes.getFloatOrNull(R.styleable.StoriesView_widgetBorderRadius)

            // Title visibility is a nullable Boolean, so null here stays distinct from false and
            // leaves the choice to whatever reads the field.
            this@LocalConfiguration.widgetTitleVisible =
                attributes.getBooleanOrNull(R.styleable.StoriesView_widgetTitleIsVisible)
            this@LocalConfiguration.widgetTitleFont =
                attributes.getStringOrNull(R.styleable.StoriesView_widgetTitleFont)
            this@LocalConfiguration.widgetTitleSize =
                attributes.getDimensionOrNull(R.styleable.StoriesView_widgetTitleSize)
            this@LocalConfiguration.widgetTitleColor =
                attributes.getColorOnNull(R.styleable.StoriesView_widgetTitleColor)
            this@LocalConfiguration.widgetTitleBorderColor =
                attributes.getColorOnNull(R.styleable.StoriesView_widgetTitleBorderColor)
            this@LocalConfiguration.widgetTitleBorderWidth =
                attributes.getDimensionOrNull(R.styleable.StoriesView_widgetTitleBorderWidth)

            this@LocalConfiguration.widgetHorizontalSpacing =
                attributes.getDimensionOrNull(R.styleable.StoriesView_widgetHorizontalSpacing)
            this@LocalConfiguration.widgetVerticalSpacing =
                attributes.getDimensionOrNull(R.styleable.StoriesView_widgetVerticalSpacing)
            this@LocalConfiguration.itemsGap =
                attributes.getDimensionOrNull(R.styleable.StoriesView_itemsGap)

            this@LocalConfiguration.storyImageHeight =
                attributes.getDimensionOrNull(R.styleable.StoriesView_storyImageHeight)
            this@LocalConfiguration.storyImageWidth =
                attributes.getDimensionOrNull(R.styleable.StoriesView_storyImageWidth)
            this@LocalConfiguration.storyImageBorderRadius =
                attributes.getFloatOrNull(R.styleable.StoriesView_storyImageBorderRadius)
            this@LocalConfiguration.storyImageBorderColor =
                attributes.getColorOnNull(R.styleable.StoriesView_storyImageBorderColor)
            this@LocalConfiguration.storyImageBorderSize =
                attributes.getDimensionOrNull(R.styleable.StoriesView_storyImageBorderSize)

            this@LocalConfiguration.itemBorderPadding =
                attributes.getDimensionOrNull(R.styleable.StoriesView_itemBorderPadding)
            this@LocalConfiguration.storyTitleHorizontalPadding =
                attributes.getDimensionOrNull(R.styleable.StoriesView_storyTitleHorizontalPadding)

            this@LocalConfiguration.storyTextIsVisible =
                attributes.getBooleanOrNull(R.styleable.StoriesView_storyTextIsVisible)
            this@LocalConfiguration.storyTextFont =
                attributes.getStringOrNull(R.styleable.StoriesView_storyTextFont)
            this@LocalConfiguration.storyTextSize =
                attributes.getDimensionOrNull(R.styleable.StoriesView_storyTextSize)
            this@LocalConfiguration.storyTextColor =
                attributes.getColorOnNull(R.styleable.StoriesView_storyTextColor)

            // Only the bar colour comes from attributes; showProgressBarView and progressBarView
            // stay null on this path.
            this@LocalConfiguration.progressBarColor =
                attributes.getColorOnNull(R.styleable.StoriesView_progressBarColor)

            // Item Seen Settings
            this@LocalConfiguration.itemSeenOpacity = attributes.getIntOrNull(R.styleable.StoriesView_itemSeenOpacity)
            // The seen-state group reads opacity above as a plain integer rather than a dimension.
            // itemMarkAsSeen, which belongs with this group, has no attribute read and stays null
            // here.
            this@LocalConfiguration.itemSeenBorderColor =
                attributes.getColorOnNull(R.styleable.StoriesView_itemSeenBorderColor)
            this@LocalConfiguration.itemSeenBorderWidth =
                attributes.getDimensionOrNull(R.styleable.StoriesView_itemSeenBorderWidth)

            // Live Item
            this@LocalConfiguration.itemLiveLabel = attributes.getStringOrNull(R.styleable.StoriesView_itemLiveLabel)
            // Live label text, colours, size and border all come from attributes, but
            // itemLiveLabelPosition does not, so it remains null on this path.
            this@LocalConfiguration.itemLiveBackground =
                attributes.getColorOnNull(R.styleable.StoriesView_itemLiveBackground)
            this@LocalConfiguration.itemLiveColor = attributes.getColorOnNull(R.styleable.StoriesView_itemLiveColor)
            this@LocalConfiguration.itemLiveLabelSize =
                attributes.getDimensionOrNull(R.styleable.StoriesView_itemLiveLabelSize)
            this@LocalConfiguration.itemLiveBorderWidth =
                attributes.getDimensionOrNull(R.styleable.StoriesView_itemLiveBorderWidth)
            this@LocalConfiguration.itemLiveBorderColor =
                attributes.getColorOnNull(R.styleable.StoriesView_itemLiveBorderColor)

            // New Item
            this@LocalConfiguration.itemNewLabelShow =
                attributes.getBooleanOrNull(R.styleable.StoriesView_itemNewLabelShow)
            // As with the live label, itemNewLabelPosition has no attribute read and stays null
            // here.
            this@LocalConfiguration.itemNewLabel = attributes.getStringOrNull(R.styleable.StoriesView_itemNewLabel)
            this@LocalConfiguration.itemNewBackground =
                attributes.getColorOnNull(R.styleable.StoriesView_itemNewBackground)
            this@LocalConfiguration.itemNewColor = attributes.getColorOnNull(R.styleable.StoriesView_itemNewColor)
            this@LocalConfiguration.itemNewLabelSize =
                attributes.getDimensionOrNull(R.styleable.StoriesView_itemNewLabelSize)

            // Grid Column Count
            this@LocalConfiguration.gridColumnCount = attributes.getIntOrNull(R.styleable.StoriesView_spanCount)

            // Widget Type
            this@LocalConfiguration.widgetType =
                WidgetType.parse(attributes.getStringOrNull(R.styleable.StoriesView_widgetType))

            // Max items
            this@LocalConfiguration.maxItems = attributes.getIntOrNull(R.styleable.StoriesView_maxItems)

            // Animated Story Opening
            this@LocalConfiguration.animatedStoryOpeningEnabled =
                attributes.getBooleanOrNull(R.styleable.StoriesView_animatedStoryOpeningEnabled)
            // The duration and animatedStoryOpeningEnabled are stored independently. A duration
            // may be set while the flag is null or false, and neither value is checked against the
            // other here.
            this@LocalConfiguration.itemOpeningAnimationDurationInMillis =
                attributes.getDimensionOrNull(R.styleable.StoriesView_itemOpeningAnimationDurationInMillis)
        }
    }
}
