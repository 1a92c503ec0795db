/*
 * Builds the profile screen by inflating its layout into itself and forwarding data to two child
 * areas. configPrimaryAreas splits one mixed list by runtime type: MainItem entries go to the main
 * area, SubItem entries go to the sub area, and entries of any other type are dropped. Social
 * icons and the debug callback are passed to the sub area separately.
 */
package com.zalrelio.profile.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalrelio.profile.ProfileItem
import com.zalrelio.profile.data.MainItem
import com.zalrelio.profile.data.SocialMediaItem
import com.zalrelio.profile.data.SubItem
import com.zalrelio.profile.databinding.ProfileViewOaxBinding

class ProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated views become children of this ConstraintLayout.
     */
    private val binding = ProfileViewOaxBinding
        .inflate(LayoutInflater.from(context), this, true)

    private fun buildMainPrimaryArea(mainMoreItems: List<MainItem>) = binding.moreMainArea.buildItems(mainMoreItems)

    private fun buildSubPrimaryArea(subMoreItems: List<SubItem>) = binding.moreSubArea.buildSubPrimaryItems(subMoreItems)

    fun buildSubSecondaryArea(subSocialItems: List<SocialMediaItem>?, debugMenuListener: () -> Unit) {
        binding.moreSubArea.buildSocialMediaItems(subSocialItems)
        binding.moreSubArea.debugMenuListener = debugMenuListener
    }

    /**
     * Both areas are rebuilt on every call, and an empty filter result is still passed on.
     */
    fun configPrimaryAreas(profileItems: List<ProfileItem>) {
        buildMainPrimaryArea(profileItems.filterIsInstance<MainItem>())
        buildSubPrimaryArea(profileItems.filterIsInstance<SubItem>())
    }
}
