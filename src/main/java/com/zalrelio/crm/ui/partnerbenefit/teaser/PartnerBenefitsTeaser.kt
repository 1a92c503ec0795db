/*
 * Shows the partner-benefits teaser as a TeaserCard under the partner_benefits_teaser view id. Its
 * content comes from a PartnerBenefitsCardMapper obtained through the generated getInstance_
 * factory with this view's context.
 */
package com.zalrelio.crm.ui.partnerbenefit.teaser

import android.content.Context
import android.util.AttributeSet
import com.zalrelio.crm.R
import com.zalrelio.uicore.home.CardMapper
import com.zalrelio.uicore.home.TeaserCard
import org.androidannotations.annotations.EViewGroup

@EViewGroup
class PartnerBenefitsTeaser @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TeaserCard<PartnerBenefitsTeaserData>(context, attrs, defStyleAttr) {

    override var mapper: CardMapper<PartnerBenefitsTeaserData> = PartnerBenefitsCardMapper_.getInstance_(context)

    override val viewId: Int
        get() = R.id.partner_benefits_teaser
}
