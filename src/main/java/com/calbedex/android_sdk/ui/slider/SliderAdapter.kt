/*
 * Feeds a ViewPager2 one StoryPageFragment per story, built from its position in an internal list
 * plus settings shared by all pages. audioControl and urlPresentationBehaviour must be assigned
 * before the first page is created. The touch-event reference is fixed at construction and passed
 * unchanged to every page.
 */
package com.calbedex.android_sdk.ui.slider

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calbedex.android_sdk.db.entity.AdsConfigEntity
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.shared.CalbedexMeDynamicData
import com.calbedex.android_sdk.shared.CalbedexMeURLPresentationBehaviour
import com.calbedex.android_sdk.shared.WidgetExperienceType
import java.lang.ref.WeakReference

class SliderAdapter : FragmentStateAdapter {
    private val storyList = ArrayList<StoryWithSeen>()
    private val storyPageTouchEvents: WeakReference<StoryPageTouchEvents>?
    var queryParams: String? = null
    var initialStoryPosition: Int? = null
    var adsConfig: AdsConfigEntity? = null
    /**
     * Because this is lateinit, reading audioControl before it is assigned throws
     * UninitializedPropertyAccessException, and createFragment reads it for every page.
     */
    private lateinit var _audioControl: StoryPageAudioControl
    private lateinit var _urlPresentationBehaviour: CalbedexMeURLPresentationBehaviour
    var audioControl: StoryPageAudioControl
        get() = _audioControl
        set(value) {
            _audioControl = value
        }
    var urlPresentationBehaviour: CalbedexMeURLPresentationBehaviour
        get() = _urlPresentationBehaviour
        set(value) {
            _urlPresentationBehaviour = value
        }
    var dynamicData: Array<CalbedexMeDynamicData>? = null
    var widgetExperienceType: WidgetExperienceType? = null
    var additionalPropsMobile: Array<String>? = null
    var safeAreaTopPadding: Int = 0
    var safeAreaBottomPadding: Int = 0

    constructor(
        activity: AppCompatActivity,
        storyPageTouchEvents: WeakReference<StoryPageTouchEvents>?
    ) : super(activity) {
        this.storyPageTouchEvents = storyPageTouchEvents
    }

    constructor(
        fragment: Fragment,
        storyPageTouchEvents: WeakReference<StoryPageTouchEvents>?
    ) : super(fragment) {
        this.storyPageTouchEvents = storyPageTouchEvents
    }

    override fun createFragment(position: Int): Fragment {
        val story = storyList[position]
        // Only the page at initialStoryPosition is flagged; for example, with 2 only position 2 is
        // flagged, and when it is null no page is.
        val isInitialStory = initialStoryPosition != null && initialStoryPosition == position
        // Each call reads the current property values, so later changes only affect pages created
        // afterwards; a null widgetExperienceType is passed as STORY.
        return StoryPageFragment.newInstance(
            story,
            queryParams,
            position,
            isInitialStory,
            adsConfig,
            audioControl,
            urlPresentationBehaviour,
            storyPageTouchEvents,
            dynamicData,
            widgetExperienceType ?: WidgetExperienceType.STORY,
            safeAreaTopPadding,
            safeAreaBottomPadding,
            additionalPropsMobile
        )
    }

    override fun getItemCount(): Int {
        return storyList.size
    }

    /**
     * The getter hands out the internal list itself rather than a copy.
     */
    var stories: List<StoryWithSeen>
        get() = storyList
        set(value) = setStories(value)

    /**
     * The property setter already compiles to setStories, so this function needs another JVM name
     * to avoid a signature clash.
     */
    @JvmName("replaceStories")
    fun setStories(value: List<StoryWithSeen>) {
        // Elements are copied into the adapter's own list, so later edits to the caller's list do
        // not reach the pager.
        storyList.clear()
        if (value.isNotEmpty()) {
            storyList.addAll(value)
        }
    }
}
