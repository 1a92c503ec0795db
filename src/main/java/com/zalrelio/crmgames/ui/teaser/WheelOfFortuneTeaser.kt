/*
 * A teaser card view for the wheel game that supplies its layout id and, when constructed, takes
 * its card mapper from the generated WheelOfFortuneCardMapper_ accessor.
 */
package com.zalrelio.crmgames.ui.teaser

import android.content.Context
import android.util.AttributeSet

import com.zalrelio.crmgames.R
import com.zalrelio.uicore.home.CardMapper
import com.zalrelio.uicore.home.TeaserCard

import org.androidannotations.annotations.EViewGroup

@EViewGroup
class WheelOfFortuneTeaser @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    TeaserCard<WheelOfFortuneTeaserData>(
        context,
        attrs,
        defStyleAttr
    ) {

    override val viewId: Int
        get() = R.id.wheel_of_fortune_teaser

    override lateinit var mapper: CardMapper<WheelOfFortuneTeaserData>

    init {
        // This runs after the TeaserCard constructor, so the lateinit mapper is set only once
        // construction reaches this subclass.
        mapper = WheelOfFortuneCardMapper_.getInstance_(context)
    }
}
