/*
 * Binds the payment teaser data type to a teaser card, giving it a view id and its mapper.
 */
package com.zalrelio.mpay.ui.teaser

import android.content.Context
import android.util.AttributeSet

import com.zalrelio.mpay.R
import com.zalrelio.uicore.home.CardMapper
import com.zalrelio.uicore.home.TeaserCard

import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class MPayTeaser @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TeaserCard<MPayTeaserData>(context, attrs, defStyleAttr) {

    override val viewId: Int
        get() = R.id.mpay_teaser

    /**
     * Obtained through the bean accessor rather than a constructor so the mapper's injected
     * context and image loader are set.
     */
    override var mapper: CardMapper<MPayTeaserData> = MPayCardMapper_.getInstance_(context)
}
