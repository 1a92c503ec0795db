/*
 * A ConstraintLayout that inflates a profile sub-section with three parts: a recycler list fed
 * through ProfileAdapter, a row of clickable social icons, and an app version label. Construction
 * wires the recycler to the adapter and fills the version text at once. The owner then calls
 * buildSocialMediaItems and buildSubPrimaryItems, in any order, to supply the content.
 */
package com.zalrelio.profile.sub

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalrelio.common.CoreConfig
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.extensions.BrowserExtensions
import com.zalrelio.profile.R
import com.zalrelio.profile.data.SocialMediaItem
import com.zalrelio.profile.data.SubItem
import com.zalrelio.profile.databinding.ProfileSubAreaBinding
import com.zalrelio.profile.profile.ProfileAdapter
import com.zalrelio.ui.baserecyclerview.initialize
import com.zalrelio.ui.util.dpToPx

class SubArea(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Bottom padding for the version label, applied only when the loyalty program is enabled.
     */
    private val paddingBottomOnLoyalty = dpToPx(100)
    private val paddingSocialIcons = dpToPx(25)
    private var binding =
        ProfileSubAreaBinding.inflate(LayoutInflater.from(context), this, true)
    private val profileAdapter: ProfileAdapter by lazy { ProfileAdapter() }
    private val settingsPersister: SettingsPersister? by lazy {
        SettingsPersister_.getInstance_(
            context
        )
    }
    private val coreConfig: CoreConfig? by lazy { CoreConfig_.getInstance_(context) }

    init {
        binding.moreSubRecyclerView.initialize(profileAdapter)
        configAppVersion()
    }

    private fun configAppVersion() {
        binding.versionCode.apply {
            // Both config values go through safe calls, so a null CoreConfig puts the word null
            // into the label in place of each number.
            text = "${context.resources.getString(R.string.more_oax_app_version)} " +
                    "${coreConfig?.appVersionName} ${coreConfig?.appVersionCode}"
            // The comparison with true treats a null persister, store or flag as disabled, which
            // keeps the default padding.
            if (settingsPersister?.homeStore?.isLoyaltyProgramEnabled == true) {
                // Only the bottom padding changes; the current start, top and end padding are
                // passed back unchanged.
                setPadding(paddingStart, paddingTop, paddingEnd, paddingBottomOnLoyalty)
            }
        }
    }

    fun buildSocialMediaItems(socialMediaItems: List<SocialMediaItem>?) {
        val images = socialMediaItems?.map { profileItem ->
            ImageView(context).apply {
                setImageResource(profileItem.iconId)

                setOnClickListener {
                    BrowserExtensions.openUrlIntent(profileItem.url, context)
                }

                // Right padding alone spaces the icons apart and leaves the last one with trailing
                // space.
                setPadding(0, 0, paddingSocialIcons, 0)
            }
        }

        binding.socialIconsContainer.apply {
            // Clearing first makes repeated calls replace the icons instead of appending. A null
            // list leaves the container empty.
            removeAllViews()
            images?.forEach { addView(it) }
        }
    }

    fun buildSubPrimaryItems(subItems: List<SubItem>?) {
        // A null list leaves the adapter's current rows untouched, unlike the icon row, which is
        // cleared.
        subItems?.let {
            profileAdapter.refreshItems(it)
        }
    }
}
