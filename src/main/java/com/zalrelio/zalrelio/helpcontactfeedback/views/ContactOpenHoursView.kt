/*
 * A frame view that inflates one opening-hours row into itself. bind fills in the period label and
 * the time text, and calling it again overwrites both.
 */
package com.zalrelio.zalrelio.helpcontactfeedback.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zalrelio.zalrelio.databinding.ViewContactOpenHoursBinding
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class ContactOpenHoursView : FrameLayout {

    /**
     * Only the one-argument constructor sets this; bind writes through it with safe calls.
     */
    protected open var binding: ViewContactOpenHoursBinding? = null

    constructor(context: Context) : super(context) {
        binding = ViewContactOpenHoursBinding.inflate(LayoutInflater.from(context), this, true)
    }

    open fun bind(periodText: String, openTime: String) {
        binding?.period?.text = periodText
        binding?.openTime?.text = openTime
    }
}
