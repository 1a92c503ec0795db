/*
 * Styles a coupon card's action button, its condition progress views and its period badge from the
 * coupon's state, unlock conditions and dates. configureButtonAndConditions is the main entry
 * point. It stops when the coupon has no gcn. Otherwise it checks, in order, for a preview coupon,
 * open visits, and a revenue view that reports itself visible, with a plain button as the
 * fallback; the fallback hands off to configureButton, which switches on Coupon.State. In overlay
 * mode, progress views and the preview button open an info dialog through the injected
 * ViewManager. configurePeriodLabel works on its own to set a badge for preview, newly started or
 * soon-expiring coupons.
 */
package com.zalrelio.crm.ui.coupon.helper

import android.content.Context
import android.content.res.ColorStateList
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.crm.R
import com.zalrelio.crm.ui.coupon.conditional.MinimalPurchasesProgressView
import com.zalrelio.crm.ui.coupon.loyalty.CouponProgressRevenueView
import com.zalrelio.ui.dialog.InfoDialog
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.util.LocalePriceFormatter
import com.zalrelio.uicore.util.gone
import com.zalrelio.uicore.util.visible
import com.zalrelio.util.DateUtil
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import java.util.Date

/**
 * Injected bean whose two lateinit fields must be filled before use: viewManager is read only by
 * createInfoDialog, and featuresManager only by configurePeriodLabel.
 */
@EBean
open class CouponUIConfigurator {

    /**
     * Supplies the fragment manager that info dialogs are shown on.
     */
    @Bean
    protected lateinit var viewManager: ViewManager

    /**
     * Its GET_COUPONS_V10 flag picks which ISO 8601 parser configurePeriodLabel uses.
     */
    @Bean
    internal lateinit var featuresManager: FeaturesManager

    /**
     * Each state branch sets the card tint, enabled flag, icon, icon tint, text colour and text,
     * so none of these keep values from an earlier coupon once a branch runs.
     */
    fun configureButton(
        coupon: Coupon?,
        button: MaterialButton,
        cardView: CardView,
        wonCouponButtonBorder: ConstraintLayout?,
    ) {
        button.visible()
        // The button is made visible before this check, so a null coupon or a null gcn leaves it
        // visible but keeps its current styling.
        coupon?.gcn ?: return

        when (coupon.state) {
            Coupon.State.FIX_ACTIVATED -> configureFixActivatedButton(cardView, button)
            Coupon.State.ACTIVATED -> configureActivatedButton(cardView, button, coupon)
            Coupon.State.DEACTIVATED -> configureDeactivatedButton(cardView, button, coupon)
            Coupon.State.FIX_DEACTIVATED -> configureFixDeactivatedButton(cardView, button)
        }
    }

    /**
     * The asButtonOverlay flag picks between two layouts. In overlay mode a progress view replaces
     * the button on a blue gradient and can be tapped for an explanation. In inline mode the card
     * is hidden and the progress is drawn on a plain background.
     */
    fun configureButtonAndConditions(
        coupon: Coupon?,
        button: MaterialButton,
        cardView: CardView,
        wonCouponButtonBorder: ConstraintLayout?,
        purchasesProgress: MinimalPurchasesProgressView,
        valueProgressView: CouponProgressRevenueView,
        asButtonOverlay: Boolean,
    ) {
        coupon?.gcn ?: return
        // Preview is checked first, so a preview coupon never shows its unlock conditions.
        if (coupon?.isPreviewActive() == true) {
            configurePreviewButton(
                asButtonOverlay,
                valueProgressView,
                purchasesProgress,
                cardView,
                button,
                coupon
            )
            return
        }
        // A null count is treated as 0: conditionOpenVisits = 3 takes the purchases path, while
        // null or 0 falls through. The revenue view is hidden so that only one progress view
        // shows.
        if ((coupon.conditionOpenVisits ?: 0) > 0) {
            valueProgressView.gone()
            configureMinimalPurchases(
                purchasesProgress,
                coupon,
                asButtonOverlay,
                button,
                cardView
            )
        } else if (valueProgressView.isVisible(coupon)) {
            // Reached only when there are no open visits and the revenue view's isVisible(coupon)
            // returns true; the progress view then takes the button's place.
            button.gone()
            purchasesProgress.gone()
            valueProgressView.visible()
            // Overlay styling uses a white bar and white text on the blue gradient, matching the
            // gradient used in configureMinimalPurchases.
            if (asButtonOverlay) {
                valueProgressView.bind(
                    coupon,
                    R.drawable.curved_progress_bar_white,
                    R.color.kis_white,
                    R.drawable.blue_gradient
                )
                valueProgressView.setOnClickListener {
                    // The dialog text receives three values. The first is the open revenue,
                    // converted with toInt and formatted in the coupon's currency, or null when
                    // there is none. The other two are the start and end dates, each parsed and
                    // then formatted as a disclaimer string; a missing date is passed on as null.
                    createInfoDialog(
                        valueProgressView.context,
                        valueProgressView.context.getString(
                            R.string.loyalty_coupon_revenue_unlock,
                            coupon.conditionOpenRevenue?.let { revenue ->
                                LocalePriceFormatter.formatPricePerLocale(
                                    revenue.toInt(),
                                    null,
                                    valueProgressView.context,
                                    true,
                                    coupon.currency
                                )
                            },
                            DateUtil.germanDateToDisclaimerString(
                                coupon.conditionStartDate?.let { DateUtil.parseDate(it) }
                            ),
                            DateUtil.germanDateToDisclaimerString(
                                coupon.conditionEndDate?.let { DateUtil.parseDate(it) }
                            ),
                        )
                    )
                }
            } else {
                // Inline styling uses a blue bar with dark grey text on a transparent background,
                // and hides the card along with its button.
                valueProgressView.bind(
                    coupon,
                    R.drawable.curved_progress_bar_blue,
                    R.color.kis_secondary_dark_grey,
                    android.R.color.transparent
                )
                cardView.gone()
            }
        } else {
            // Both progress views are hidden first so that only the conditions checked below bring
            // them back.
            button.visible()
            cardView.visible()
            purchasesProgress.gone()
            valueProgressView.gone()

            // Only in inline mode is a visits requirement shown under the button. For example,
            // minimum 5 with open visits null gives initProgress(5, 0, true).
            if ((coupon.conditionMinimumVisits ?: 0) > 0 && !asButtonOverlay) {
                val progress = coupon.conditionMinimumVisits ?: 0
                purchasesProgress.initProgress(
                    progress,
                    coupon.conditionOpenVisits ?: 0,
                    !asButtonOverlay
                )
                purchasesProgress.visible()
            }

            // Uses the same inline revenue styling as the revenue-only branch, but the button
            // stays visible here.
            if ((coupon.conditionMinimumRevenue ?: 0) > 0 && !asButtonOverlay) {
                valueProgressView.bind(
                    coupon,
                    R.drawable.curved_progress_bar_blue,
                    R.color.kis_secondary_dark_grey,
                    android.R.color.transparent
                )
                valueProgressView.visible()
            }
            // This is the only path in this method that styles the button by state; the other
            // paths hide it or replace its look.
            configureButton(coupon, button, cardView, wonCouponButtonBorder)
        }
    }

    /**
     * Calls initProgress with the minimum visits, the open visits (null becomes 0) and the inverse
     * of the overlay flag, then hides the button. In overlay mode the progress view gets the blue
     * gradient; inline, the whole card is hidden.
     */
    private fun configureMinimalPurchases(
        purchasesProgress: MinimalPurchasesProgressView,
        coupon: Coupon,
        asButtonOverlay: Boolean,
        button: MaterialButton,
        cardView: CardView
    ) {
        val progress = coupon.conditionMinimumVisits ?: 0
        purchasesProgress.initProgress(progress, coupon.conditionOpenVisits ?: 0, !asButtonOverlay)
        button.gone()
        if (asButtonOverlay) {
            val background =
                ContextCompat.getDrawable(cardView.context, R.drawable.blue_gradient)?.mutate()
            purchasesProgress.background = background
        } else {
            cardView.gone()
        }
        purchasesProgress.visible()
        if (asButtonOverlay) {
            // The tap explanation is attached only in overlay mode; inline mode sets no listener
            // here.
            purchasesProgress.setOnClickListener {
                createInfoDialog(
                    purchasesProgress.context,
                    purchasesProgress.context.getString(
                        R.string.loyalty_coupon_purchases_unlock,
                        coupon.conditionOpenVisits.toString(),
                        DateUtil.germanDateToDisclaimerString(
                            coupon.conditionStartDate?.let { DateUtil.parseDate(it) }
                        ),
                        DateUtil.germanDateToDisclaimerString(
                            coupon.conditionEndDate?.let { DateUtil.parseDate(it) }
                        ),
                    )
                )
            }
        }
    }

    /**
     * In overlay mode this shows a grey card with an enabled, icon-free preview button whose tap
     * explains the start date. In inline mode it only hides the card, and the progress views are
     * left as they were.
     */
    private fun configurePreviewButton(
        asButtonOverlay: Boolean,
        valueProgressView: CouponProgressRevenueView,
        purchasesProgress: MinimalPurchasesProgressView,
        cardView: CardView,
        button: MaterialButton,
        coupon: Coupon
    ) {
        if (asButtonOverlay) {
            valueProgressView.gone()
            purchasesProgress.gone()
            cardView.visible()
            // mutate() before setTint keeps the tint on this card instead of on every drawable
            // that shares the background's state.
            cardView.background.mutate()
                .setTint(ContextCompat.getColor(cardView.context, R.color.kis_menu_grey))
            button.visible()
            button.isEnabled = true
            button.icon = null
            button.text = button.context.getString(R.string.loyalty_coupon_preview_button)
            button.setTextColor(ContextCompat.getColor(button.context, R.color.kis_secondary_grey))
            button.setOnClickListener {
                createInfoDialog(
                    button.context,
                    button.context.getString(
                        R.string.loyalty_coupon_preview_dialog,
                        DateUtil.parseDateStringToGermanDateString(coupon.startDate)
                    )
                )
            }
        } else {
            cardView.gone()
        }
    }

    /**
     * Builds a warning dialog with an empty title, the given text and an OK label. It is shown
     * only when the ViewManager has a fragment manager; otherwise nothing happens.
     */
    private fun createInfoDialog(context: Context, infoText: String) {
        val infoDialog = InfoDialog.createWarningDialog(
            "",
            infoText,
            context.getString(R.string.ok)
        )
        viewManager.contextDependentFragmentManager?.let {
            infoDialog.show(it, infoDialog.tag)
        }
    }

    /**
     * Disabled button on a light success card, with a dark grey check icon and dark grey text.
     */
    private fun configureFixActivatedButton(cardView: CardView, button: MaterialButton) {
        cardView.background.mutate()
            .setTint(ContextCompat.getColor(cardView.context, R.color.success_light))
        button.isEnabled = false
        button.icon = ContextCompat.getDrawable(button.context, R.drawable.ic_check)
        button.iconTint = ColorStateList.valueOf(
            ContextCompat.getColor(
                button.context,
                R.color.kis_secondary_dark_grey
            )
        )
        button.setTextColor(
            ContextCompat.getColor(
                button.context,
                R.color.kis_secondary_dark_grey
            )
        )
        button.text = button.resources.getString(R.string.loyalty_coupon_button_always_activate)
    }

    /**
     * Disabled button on a white card, with a green plus icon and lighter grey text.
     */
    private fun configureFixDeactivatedButton(cardView: CardView, button: MaterialButton) {
        cardView.background.mutate()
            .setTint(ContextCompat.getColor(cardView.context, R.color.kis_white))
        button.isEnabled = false
        button.text = button.resources.getString(R.string.loyalty_coupon_button_activate)
        button.icon = ContextCompat.getDrawable(button.context, R.drawable.ic_plus)
        button.iconTint =
            ColorStateList.valueOf(ContextCompat.getColor(button.context, R.color.success_green))
        button.setTextColor(ContextCompat.getColor(button.context, R.color.kis_lighter_grey))
    }

    /**
     * Enabled button on a green card, with a white check icon and white text. Buyable coupons add
     * coupon.loyaltyPoints to the label.
     */
    private fun configureActivatedButton(
        cardView: CardView,
        button: MaterialButton,
        coupon: Coupon
    ) {
        cardView.background.mutate()
            .setTint(ContextCompat.getColor(cardView.context, R.color.success_green))
        button.isEnabled = true
        button.icon = ContextCompat.getDrawable(button.context, R.drawable.ic_check)
        button.iconTint =
            ColorStateList.valueOf(ContextCompat.getColor(button.context, R.color.kis_white))
        button.setTextColor(ContextCompat.getColor(button.context, R.color.kis_white))
        button.text = if (!coupon.isBuyable()) {
            button.context.resources.getString(R.string.loyalty_coupon_button_activated)
        } else {
            button.context.resources.getString(
                R.string.loyalty_coupon_button_activated_points,
                coupon.loyaltyPoints
            )
        }
    }

    /**
     * Enabled button on a white card. A buyable coupon gets the loyalty points icon with iconTint
     * null, so the icon keeps its own colours; any other coupon gets a plus icon tinted dark grey.
     */
    private fun configureDeactivatedButton(
        cardView: CardView,
        button: MaterialButton,
        coupon: Coupon,
    ) {
        cardView.background.mutate()
            .setTint(ContextCompat.getColor(cardView.context, R.color.kis_white))
        button.isEnabled = true
        button.icon = ContextCompat.getDrawable(
            button.context,
            if (coupon.isBuyable()) R.drawable.ic_loyalty_points else R.drawable.ic_plus
        )
        button.iconTint = if (coupon.isBuyable()) null else ColorStateList.valueOf(
            ContextCompat.getColor(
                button.context,
                R.color.kis_secondary_dark_grey
            )
        )
        button.setTextColor(
            ContextCompat.getColor(
                button.context,
                R.color.kis_secondary_dark_grey
            )
        )

        // For a buyable coupon with null loyaltyPoints, the let returns null and the text is set
        // to null. Otherwise toInt of the points picks the plural form, for example 1 versus 50
        // under the locale's rules.
        button.text = if (!coupon.isBuyable()) {
            button.context.resources.getString(R.string.loyalty_coupon_button_activate)
        } else {
            coupon.loyaltyPoints?.let {
                button.context.resources.getQuantityString(
                    R.plurals.loyalty_coupon_button_activate_points_plural,
                    it.toInt(),
                    coupon.loyaltyPoints
                )
            }
        }
    }

    /**
     * The badge is chosen in this order: preview, new (0 to 2 days since start), expiring (0 to 2
     * days before end), and otherwise hidden. Both dates are parsed before the gcn check, and if
     * either fails to parse the badge is hidden.
     */
    fun configurePeriodLabel(coupon: Coupon?, textView: TextView) {
        val dateFormatter =
            if (featuresManager.isFeatureEnabled(RemoteConfigKeys.GET_COUPONS_V10)) DateUtil::parseISO8601DateInUTC else DateUtil::parseISO8601Date
        val itemStartDate = dateFormatter.invoke(coupon?.startDate)
        val itemEndDate = dateFormatter.invoke(coupon?.endDate)
        coupon?.gcn ?: return
        if (itemStartDate == null || itemEndDate == null) {
            textView.gone()
            return
        }

        var text: String? = null
        if (coupon?.isPreviewActive() == true) {
            text = textView.context.getString(
                R.string.loyalty_coupon_preview_period,
                DateUtil.parseDateNoYearString(coupon.startDate, true)
            )
            // A blank string resource hides the badge instead of showing an empty pill; the same
            // check repeats in the other branches.
            if (text.isBlank()) {
                textView.gone()
                return
            }
            textView.visible()
            textView.background.mutate()
                .setTint(ContextCompat.getColor(textView.context, R.color.kis_lighter_grey))
            textView.setTextColor(
                ContextCompat.getColor(
                    textView.context,
                    R.color.kis_secondary_dark_grey
                )
            )
        } else {
            // Negative results are allowed, so a coupon starting in the future gives a negative
            // value and skips the new badge. A coupon that started one day ago, as counted by
            // DateUtil.getDifferenceDays, gives 1 and shows it.
            val daysAfterActivation = DateUtil.getDifferenceDays(
                itemStartDate,
                Date(System.currentTimeMillis()),
                isWithNegativeResult = true
            )
            if (daysAfterActivation in 0..2L) {
                text = textView.context.getString(R.string.loyalty_coupon_period_new)
                if (text.isBlank()) {
                    textView.gone()
                    return
                }
                textView.visible()
                textView.background.mutate()
                    .setTint(ContextCompat.getColor(textView.context, R.color.success_green))
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.kis_white))
            } else {
                // Reached only when the coupon is not new, so a coupon that is both new and near
                // its end shows the new badge. For example, an end two days away gives 2 and shows
                // the expire badge, while an end in the past gives a negative value.
                val daysBeforeExpiration = DateUtil.getDifferenceDays(
                    Date(System.currentTimeMillis()),
                    itemEndDate,
                    isWithNegativeResult = true
                )
                if (daysBeforeExpiration in 0..2L) {
                    text = textView.context.getString(R.string.loyalty_coupon_period_expire)
                    if (text.isBlank()) {
                        textView.gone()
                        return
                    }
                    textView.visible()
                    textView.background.mutate()
                        .setTint(ContextCompat.getColor(textView.context, R.color.kis_warning_yellow))
                    textView.setTextColor(
                        ContextCompat.getColor(
                            textView.context,
                            R.color.kis_secondary_dark_grey
                        )
                    )
                } else {
                    // Covers coupons that are neither new nor about to expire, including those
                    // already past their end date.
                    textView.gone()
                    return
                }
            }
        }
        // Reached only after a branch has made the badge visible and styled it; every hiding path
        // returns before this line.
        textView.text = text
    }

}
