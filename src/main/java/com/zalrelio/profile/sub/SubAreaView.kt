/*
 * Shows a list of sub items through a recycler adapter, a row of social media icons and an app
 * version label. At construction, the recycler is wired to the adapter and the version label is
 * filled from CoreConfig. The label gets extra bottom padding when the loyalty program is on, is
 * read by screen readers as plain text, and counts taps. Five taps, each within one second of the
 * one before, call debugMenuListener. That listener is read only when the fifth tap lands, so it
 * can be set after construction. buildSocialMediaItems and buildSubPrimaryItems replace their
 * content on each call.
 */
package com.zalrelio.profile.sub

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalrelio.common.CoreConfig
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.extensions.openUrlIntent
import com.zalrelio.profile.R
import com.zalrelio.profile.data.SocialMediaItem
import com.zalrelio.profile.data.SubItem
import com.zalrelio.profile.databinding.ProfileSubAreaBinding
import com.zalrelio.profile.profile.ProfileAdapter
import com.zalrelio.ui.baserecyclerview.initialize
import com.zalrelio.ui.util.dpToPx

internal class SubAreaView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Added as bottom padding to the version label, and only when the loyalty program is enabled.
     */
    private val paddingBottomOnLoyalty = 100.dpToPx()
    /**
     * Right padding after each social icon, which spaces the icons in the row.
     */
    private val paddingSocialIcons = 25.dpToPx()
    private val binding = ProfileSubAreaBinding
        .inflate(LayoutInflater.from(context), this, true)

    private val profileAdapter by lazy {
        ProfileAdapter()
    }
    /**
     * Lazy, so the lookup first runs inside init through configAppVersion.
     */
    private val settingsPersister: SettingsPersister? by lazy {
        SettingsPersister_.getInstance_(context)
    }
    private val coreConfig: CoreConfig? by lazy { CoreConfig_.getInstance_(context) }

    /**
     * When this is null, taps are still counted but reaching five does nothing.
     */
    var debugMenuListener: (() -> Unit)? = null

    /**
     * Kotlin runs initializers in textual order, so binding, the paddings and the lazy delegates
     * above must be declared before this block.
     */
    init {
        binding.moreSubRecyclerView.initialize(profileAdapter)

        configAppVersion()
    }

    /**
     * These initializers run after init, which does no harm because the click listener reads these
     * fields only when a tap happens.
     */
    private var tapCount = 0
    private var lastTapTime = 0L

    /**
     * A tap less than 1000 ms after the previous one increments the count, and a longer gap
     * restarts it at 1. The first tap always restarts, because lastTapTime starts at 0. For
     * example, taps at 0, 400, 800, 1200 and 1600 ms give counts 1 to 5 and fire the listener. A
     * further tap at 3000 ms restarts the count at 1.
     */
    private fun addDebugMenuListener() = with(binding) {
        versionCode.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastTapTime < 1000) {
                tapCount++
                if (tapCount == 5) {

                    // show secret menu
                    debugMenuListener?.invoke()

                    // After this reset, the next quick tap increments the count to 1, so a full
                    // new series of five taps is needed.
                    tapCount = 0
                }
            } else {
                tapCount = 1
            }
            lastTapTime = currentTime
        }
    }

    private fun configAppVersion() = with(binding) {
        versionCode.text =
            versionCode.context.resources.getString(R.string.more_oax_app_version) +
            " ${coreConfig?.appVersionName} ${coreConfig?.appVersionCode}"
        // Only the bottom padding changes; start, top and end keep their current values. Nothing
        // happens when settingsPersister or homeStore is null.
        settingsPersister?.homeStore?.let {
            if (it.isLoyaltyProgramEnabled) {
                versionCode.setPadding(
                    versionCode.paddingStart,
                    versionCode.paddingTop,
                    versionCode.paddingEnd,
                    paddingBottomOnLoyalty
                )
            }
        }

        versionCode.apply {
            contentDescription = versionCode.context.getString(
                R.string.accessibility_app_version,
                coreConfig?.appVersionName,
                coreConfig?.appVersionCode
            )
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES

            // The label has a click listener for the debug menu, but this delegate reports it as a
            // non-clickable TextView, so accessibility services offer no click.
            accessibilityDelegate = object : AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // Announce as plain text and disable the click action
                    info.isClickable = false
                    info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK)
                    info.className = TextView::class.java.name
                }
            }
        }
        addDebugMenuListener()
    }

    /**
     * A null list clears the container and adds nothing. Every call removes the icons from the
     * previous call.
     */
    fun buildSocialMediaItems(subSocialItems: List<SocialMediaItem>?) {
        val views = subSocialItems?.map { item ->
            ImageView(context).apply {
                setImageResource(item.iconId)
                setOnClickListener { item.url.openUrlIntent(context) }
                setPadding(0, 0, paddingSocialIcons, 0)
                contentDescription = context.getString(R.string.accessibility_zalrelio_platform_link, item.getAccessibilityDescription())
                // Reports each icon to accessibility services as a Button, so it is announced as
                // actionable.
                accessibilityDelegate = object : AccessibilityDelegate() {
                    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.className = Button::class.java.name
                    }
                }

                isFocusable = true
                isClickable = true
                importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }

        binding.socialIconsContainer.removeAllViews()
        views?.forEach {
            binding.socialIconsContainer.addView(it)
        }
    }

    /**
     * A null list leaves the adapter's current items in place, while an empty list is passed to
     * refreshItems.
     */
    fun buildSubPrimaryItems(subItems: List<SubItem>?) {
        subItems?.let { profileAdapter.refreshItems(it) }
    }
}
