/*
 * Shows customer-service contact details from the home store's country config: the email, the
 * formatted hotline, and one opening-hours row for each day group that has hours. The layout is
 * inflated in init, the AfterViews hook, which also reads countryConfigDao. Only when
 * customerService is present does init fill the fields and wire the phone and mail icons to start
 * dialer and email activities. Otherwise the fields stay unfilled and the icons do nothing.
 */
package com.zalrelio.zalrelio.helpcontactfeedback.views

import android.content.Context
import android.content.Intent
import android.net.MailTo
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalrelio.common.model.countryConfig.CustomerServiceContactInfoWrapper
import com.zalrelio.dao.CountryConfigDao
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.ViewContactBinding
import com.zalrelio.ui.util.SystemUtil
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class ContactView : ConstraintLayout {

    protected open var binding: ViewContactBinding? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr)

    @Bean
    protected open lateinit var countryConfigDao: CountryConfigDao

    /**
     * A null email or hotline shows as empty text. Each non-null opening-hours value appends one
     * row in workday, Saturday, Sunday order; existing rows are never cleared.
     */
    private fun setCountryConfigData(customerService: CustomerServiceContactInfoWrapper) {
        binding?.contactEmail?.text = customerService.serviceEmail ?: ""
        binding?.customerContactPhoneNumber?.text = customerService.serviceHotline?.hotlineFormatted ?: ""

        customerService.openingHoursWorkdays?.let {
            ContactOpenHoursView_.build(context).apply {
                bind(context.getString(R.string.contact_open_text_one), it)
            }.also { binding?.openTimesContainer?.addView(it) }
        }

        customerService.openingHoursSaturday?.let {
            ContactOpenHoursView_.build(context).apply {
                bind(context.getString(R.string.contact_open_text_two), it)
            }.also { binding?.openTimesContainer?.addView(it) }
        }

        customerService.openingHoursSunday?.let {
            ContactOpenHoursView_.build(context).apply {
                bind(context.getString(R.string.sunday), it)
            }.also { binding?.openTimesContainer?.addView(it) }
        }
    }

    @AfterViews
    protected open fun init() {
        // Inflation happens here and not in the constructors, so binding stays null until init
        // runs, and every binding access uses safe calls.
        binding = ViewContactBinding.inflate(LayoutInflater.from(context), this, true)

        countryConfigDao.countryConfigForHomeStore?.customerService?.let { customerService ->
            setCountryConfigData(customerService)
            binding?.icPhone?.setOnClickListener {
                // A missing hotline link gives an empty-string phone intent.
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
                // Activity.
                context.startActivity(SystemUtil.newRawPhoneIntent(customerService.serviceHotline?.hotlineLink ?: "").apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK })
            }
            binding?.icMail?.setOnClickListener {
                // With no email the tap is ignored. Otherwise the address is prefixed with the
                // mailto scheme and parsed, and uri.to supplies the recipient for the email
                // intent.
                val email = customerService.serviceEmail ?: return@setOnClickListener
                val uri = MailTo.parse(EMAIL + email)
                context.startActivity(SystemUtil.newEmailIntent(uri.to).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK })
            }
        }
    }

    companion object {
        /**
         * Scheme prefix that MailTo.parse expects at the start of its input.
         */
        private const val EMAIL = "mailto:"
    }
}
