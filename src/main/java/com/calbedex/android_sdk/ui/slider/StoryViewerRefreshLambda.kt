/*
 * Configures a StoryViewer from its argument bundle and loads its story list into the slider
 * adapter. It reads theme, layout direction, paging orientation, audio and URL settings into the
 * viewer and adapter, then builds a StoriesRepository. If the repository has an enabled ads
 * config, it passes ad stories from the configured provider to merge along with the list shared
 * through SliderActivityDataBridge. That list then replaces the adapter's stories. On a reload the
 * pager is told about the appended items; on a first run the adapter is attached later through a
 * post, at the initial position. An empty list closes the viewer.
 */
package com.calbedex.android_sdk.ui.slider

import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.viewpager2.widget.ViewPager2
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.db.relation.CalbedexMeAd
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.local.CalbedexMeWidgetConfig
import com.calbedex.android_sdk.network.model.Story
import com.calbedex.android_sdk.repository.StoriesRepository
import com.calbedex.android_sdk.repository.mapper.StoriesMapper
import com.calbedex.android_sdk.shared.AdsConfigProvider
import com.calbedex.android_sdk.shared.CalbedexMeContentDirection
import com.calbedex.android_sdk.shared.CalbedexMeDynamicData
import com.calbedex.android_sdk.shared.CalbedexMeURLPresentationBehaviour
import com.calbedex.android_sdk.shared.CalbedexMeWidgetContentType
import com.calbedex.android_sdk.shared.StoryAudioBehaviour
import com.calbedex.android_sdk.shared.StoryAudioState
import com.calbedex.android_sdk.shared.StoryType
import com.calbedex.android_sdk.shared.WidgetExperienceType
import com.calbedex.android_sdk.util.Keys
import com.calbedex.android_sdk.util.ThemeConfiguration
import com.calbedex.android_sdk.util.setThemeSettings
import org.json.JSONObject

internal class StoryViewerRefreshLambda(
    private val hostViewer: StoryViewer,
    private val reloadRequested: Boolean
) : suspend () -> Unit {
    override suspend fun invoke() {
        with(hostViewer) {
            val theme = storyBundle.getParcelable<ThemeConfiguration>(Keys.ACTIVITY_THEME_CONFIGURATION)
            theme.setThemeSettings(requireActivity().window)
            // StorySeenMarkerLambda reads this flag to decide whether to record seen state, and an
            // absent entry counts as false.
            isInitialized = storyBundle.getBoolean("item_mark_as_seen", false)
            val widgetId = storyBundle.getLong(Keys.WIDGET_ID, 0L)
            // Missing ids default to 0, so without an "id" entry the initial position is found
            // only if some story has id 0.
            val storyId = storyBundle.getLong("id", 0L)
            val topPadding = storyBundle.getInt(Keys.SAFE_AREA_TOP_PADDING, 0)
            val bottomPadding = storyBundle.getInt(Keys.SAFE_AREA_BOTTOM_PADDING, 0)
            storyKey = storyBundle.getString(Keys.QUERY_PARAMS)
            experienceType = WidgetExperienceType.parse(storyBundle.getString("experience_type"))
            val widgetConfig =
                storyBundle.getParcelable<CalbedexMeWidgetConfig>(Keys.WIDGET_CONFIG)
            // A null widget config gives a null direction, which falls back to left-to-right.
            val themeDirection = widgetConfig?.direction
            val isRtl = themeDirection == CalbedexMeContentDirection.RTL
            viewPager2.layoutDirection = if (isRtl) {
                View.LAYOUT_DIRECTION_RTL
            } else {
                View.LAYOUT_DIRECTION_LTR
            }
            // Shorts page vertically with no page transformer. Every other experience type pages
            // horizontally with CubeOutTransformer, which is given the same RTL flag as the pager.
            when (experienceType) {
                WidgetExperienceType.SHORTS -> viewPager2.orientation = ViewPager2.ORIENTATION_VERTICAL

                else -> {
                    viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                    viewPager2.canScrollVertically(-1)
                    viewPager2.setPageTransformer(CubeOutTransformer(isRtl))
                }
            }
            // Short-edge cutout mode needs API 28 (P), so on older devices the window keeps its
            // default cutout handling.
            if (isFullScreenEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                requireActivity().window.attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // Set before the adapter gets its stories, so the adapter already has these settings
            // when the pager first binds pages.
            sliderAdapter.widgetExperienceType = experienceType
            // Elements that are not CalbedexMeDynamicData are dropped; a missing key leaves null.
            sliderAdapter.dynamicData =
                storyBundle.getParcelableArray(Keys.DYNAMIC_DATA)?.filterIsInstance<CalbedexMeDynamicData>()
                    ?.toTypedArray()
            // With a default, getString returns that default for a missing or null entry, so the
            // !! below cannot throw for this value.
            val audioBehaviour = storyBundle.getString(
                Keys.AUDIO_BEHAVIOUR,
                StoryAudioBehaviour.APPLY_CHANGE_FOR_SINGLE_STORY.value
            )
            // valueOf matches the stored string against the enum constant names.
            val urlPresentationBehaviour = CalbedexMeURLPresentationBehaviour.valueOf(
                storyBundle.getString(
                    Keys.URL_PRESENTATION_BEHAVIOUR,
                    CalbedexMeURLPresentationBehaviour.EXTERNAL_BROWSER.value
                )
            )
            sliderAdapter.urlPresentationBehaviour = urlPresentationBehaviour
            // A missing list becomes an empty array rather than null on the adapter.
            val additionalProps =
                storyBundle.getStringArrayList("additional_props_mobile") ?: arrayListOf()
            sliderAdapter.additionalPropsMobile = additionalProps.toTypedArray()
            val audioDefaultState = storyBundle.getString(
                Keys.AUDIO_DEFAULT_STATE,
                StoryAudioState.UNMUTED.value
            )
            val unmuteOnOutputValueChange =
                storyBundle.getBoolean(Keys.AUDIO_UNMUTE_ON_OUTPUT_VALUE_CHANGE, true)
            // The audio control takes the widget id along with the two parsed enums and the unmute
            // flag.
            val storyPageAudioControl =
                StoryPageAudioControl(
                    StoryAudioBehaviour.valueOf(audioBehaviour!!),
                    StoryAudioState.valueOf(audioDefaultState!!),
                    unmuteOnOutputValueChange,
                    widgetId
                )
            sliderAdapter.audioControl = storyPageAudioControl

            //Init repository
            storiesRepository = StoriesRepository(
                widgetId,
                widgetConfig,
                CalbedexMe.instance.database
            )

            //Setup story data
            val stories = SliderActivityDataBridge.instance.stories
            //region Ads
            val adsConfigEntity = storiesRepository.getAdsConfig(widgetId)
            // With no stored ads config, the adapter's adsConfig is left as it was and no ads are
            // merged.
            if (adsConfigEntity != null) {
                sliderAdapter.adsConfig = adsConfigEntity
                if (adsConfigEntity.enabled) {
                    // Set only when ads are enabled, so a disabled config leaves this flag
                    // unchanged.
                    excludeAdsFromIndex = true
                    //Inject ads
                    when (adsConfigEntity.provider) {
                        AdsConfigProvider.CUSTOM -> {
                            // Each bundle element is cast to CalbedexMeAd and converted to a story
                            // model; if there is no custom ads entry, nothing is merged.
                            storyBundle.getParcelableArray(Keys.CUSTOM_ADS)?.let {
                                merge(
                                    stories,
                                    it.map { model -> (model as CalbedexMeAd).getAsCalbedexMeModel() }
                                        .toTypedArray(),
                                    adsConfigEntity
                                )
                            }
                        }

                        AdsConfigProvider.STORIFYME -> {
                            // Each remote Story gets a fresh StoriesMapper for this widget and the
                            // ALL content type, and the mapped result is wrapped in StoryWithSeen.
                            storyBundle.getParcelableArray(Keys.ADS)?.let {
                                merge(
                                    stories,
                                    it.map { model ->
                                        val storiesMapper = StoriesMapper(
                                            widgetId,
                                            "",
                                            CalbedexMeWidgetContentType.ALL.rawValue
                                        )
                                        StoryWithSeen(storiesMapper.fromRemote(model as Story))
                                    }.toTypedArray(),
                                    adsConfigEntity
                                )
                            }
                        }

                        else -> {
                            //One empty ad story per allowed ad slot
                            merge(
                                stories,
                                Array(adsConfigEntity.maxCount) { it }.map {
                                    val storiesMapper = StoriesMapper(
                                        widgetId,
                                        "",
                                        CalbedexMeWidgetContentType.ALL.rawValue
                                    )
                                    // Each placeholder is mapped from a minimal JSON story marked
                                    // published with type AD, so a maxCount of 3 yields three
                                    // identical placeholders.
                                    StoryWithSeen(
                                        storiesMapper.fromRemote(
                                            Story.fromJson(
                                                JSONObject().put("published", true)
                                                    .put("storyType", StoryType.AD)
                                            )
                                        )
                                    )
                                }.toTypedArray(),
                                adsConfigEntity
                            )
                        }
                    }
                }
            }

            //endregion


            val counter = sliderAdapter.stories.size - 0
            // indexOfFirst returns -1 when no story has the requested id, and that -1 is passed
            // unchanged to the adapter and to currentPosition.
            val initialStoryPosition = stories.indexOfFirst { it.story.id == storyId }
            sliderAdapter.safeAreaTopPadding = topPadding
            sliderAdapter.safeAreaBottomPadding = bottomPadding
            sliderAdapter.stories = stories
            sliderAdapter.initialStoryPosition = initialStoryPosition
            sliderAdapter.queryParams = storyKey
            if (reloadRequested) {
                // counter holds the adapter size from before the new list was assigned, so with 5
                // old and 8 new items the range starts at 5 and inserts 3 items.
                viewPager2.adapter?.notifyItemRangeInserted(
                    counter, stories.size - counter
                )
            } else {
                // The position is stored before posting, so setupViewPager reads it when the
                // queued call runs.
                currentPosition.set(initialStoryPosition)
                // Posting defers attaching the adapter until the pager handles its message queue.
                viewPager2.post { setupViewPager(hostViewer) }
            }
            // This runs after either branch, so on a first run the posted setup may still be
            // queued when the viewer is closed.
            if (stories.isEmpty()) {
                closeStoryViewer()
            }
        }
    }

    private companion object {
        /**
         * Attaches the adapter and jumps to the stored position without animation, and must run
         * after currentPosition has been set.
         */
        fun setupViewPager(viewer: StoryViewer) {
            viewer.apply {
                viewPager2.adapter = sliderAdapter
                viewPager2.setCurrentItem(currentPosition.get(), false)
            }
        }
    }
}
