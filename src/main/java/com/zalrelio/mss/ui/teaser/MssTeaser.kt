/*
 * Teaser card view for self scanning that supplies its view id and a mapper for MssTeaserData to
 * the shared TeaserCard base.
 */
package com.zalrelio.mss.ui.teaser

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import com.zalrelio.mss.R
import com.zalrelio.uicore.home.CardMapper
import com.zalrelio.uicore.home.TeaserCard

@StabilityInferred(parameters = 0)
class MssTeaser @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TeaserCard<MssTeaserData>(context, attrs, defStyleAttr) {

    override val viewId: Int
        get() = R.id.mss_teaser
    override var mapper: CardMapper<MssTeaserData>

    init {
        // The mapper comes from getInstance_ with this view's context, which is assigned to the
        // mapper before any mapping can run.
        mapper = MssCardMapper_.getInstance_(context)
    }
}
