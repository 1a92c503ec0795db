package com.zalrelio.zalrelio.offeralarm.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalrelio.zalrelio.R
import org.androidannotations.annotations.EViewGroup

/**
 * The view is visible in the offer alarm screen when the user has no alarms defined for him/her.
 */

@EViewGroup(R.layout.offer_alarm_empty_view)
open class OfferAlarmEmptyView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr)
