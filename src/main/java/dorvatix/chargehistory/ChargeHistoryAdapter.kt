/*
 * Feeds charge history into a sticky-header list. The list data is a list of sections, each a
 * header title paired with its wrapped charge entries. The count methods and every bind method
 * index into that list by section and item index. Item rows are inflated and their child views
 * checked one by one, then filled from the formatter's icon, date, currency and text helpers.
 * Header and ghost header rows share one text layout and show the section title, and a tap on a
 * row reports the entry's tracking position rather than its adapter position.
 */
package dorvatix.chargehistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobIconKey
import java.math.RoundingMode
import org.zakariya.stickyheaders.SectioningAdapter
import dorvatix.binding.ChargeLogItemBinding
import dorvatix.binding.TextItemBinding
import dorvatix.map.ChargeItemFormatter
import dorvatix.model.ChargeLogHistory
import dorvatix.theme2.ThemeResolver

/**
 * The formatter supplies every display helper the item bind uses: the icon asset provider, the
 * date and currency formatters and the localized literals.
 */
class ChargeHistoryAdapter(
    private val formatter: ChargeItemFormatter,
) : SectioningAdapter() {

    /**
     * Wrapper around a charge log entry that carries its original list position
     * for analytics tracking.
     */
    data class ChargeLogItemHistory(
        val chargeLog: ChargeLogHistory,
        val trackingPosition: Int,
    )

    /**
     * A plain property with no custom setter. Assigning a new list does not redraw anything by
     * itself: the counts and binds simply read whatever list is current, so indices come from the
     * list at bind time.
     */
    var sections: List<Pair<String, List<ChargeLogItemHistory>>> = listOf()

    /**
     * A default listener that does nothing, so a row tap can invoke onItemClick without a null
     * check before a real listener is assigned.
     */
    private object NoOpItemClick : (ChargeLogHistory, Int) -> Unit {
        override fun invoke(chargeLog: ChargeLogHistory, position: Int) = Unit
    }

    var onItemClick: (charge: ChargeLogHistory, position: Int) -> Unit = NoOpItemClick

    override fun onCreateItemViewHolder(parent: ViewGroup, itemUserType: Int): SectioningAdapter.ItemViewHolder {
        // Inflated with attachToRoot false, because the list attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.y, parent, false)
        // Looks up every child view; the first missing one is reported by its resource name.
        var id = R.id.Y
        val chargeLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
        if (chargeLabel != null) {
            id = R.id.J1
            val header = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
            if (header != null) {
                id = R.id.K1
                val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                if (icon != null) {
                    id = R.id.N1
                    val kw = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                    if (kw != null) {
                        id = R.id.W2
                        val place = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                        if (place != null) {
                            id = R.id.g3
                            val price = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                            if (price != null) {
                                id = R.id.h3
                                val processingDescription = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                if (processingDescription != null) {
                                    id = R.id.X3
                                    val separator = ViewBindings.findChildViewById<View>(view, id)
                                    if (separator != null) {
                                        id = R.id.t4
                                        val time = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                        if (time != null) {
                                            // The root view is cast to ConstraintLayout, so the
                                            // layout's root must be one. Any other root type
                                            // throws ClassCastException here.
                                            val binding = ChargeLogItemBinding(
                                                view as ConstraintLayout,
                                                chargeLabel,
                                                header,
                                                icon,
                                                kw,
                                                place,
                                                price,
                                                processingDescription,
                                                separator,
                                                time,
                                            )
                                            return ItemHolder(binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, headerUserType: Int): SectioningAdapter.HeaderViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TextItemBinding.inflate(inflater, parent)

        return HeaderHolder(binding)
    }

    override fun onCreateGhostHeaderViewHolder(parent: ViewGroup): SectioningAdapter.GhostHeaderViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TextItemBinding.inflate(inflater, parent)
        return GhostHeaderHolder(binding)
    }

    override fun onBindItemViewHolder(
        viewHolder: SectioningAdapter.ItemViewHolder,
        sectionIndex: Int,
        itemIndex: Int,
        itemUserType: Int,
    ) {
        // This throws if sections was replaced with a shorter list and the old indices are still
        // in use.
        val wrappedCharge = sections[sectionIndex].second[itemIndex]
        val charge = wrappedCharge.chargeLog
        val holder = viewHolder as ItemHolder
        holder.binding.apply {
            val drawable = formatter.assetProvider.getIcon(SchwarzEmobIconKey.EMOBILITY)
            icon.setImageResource(drawable)

            // The pattern gives the day of month and the month name, for example "05 March".
            header.text = formatter.dateFormatter.format(charge.chargeDate, "dd MMMM").toString()
            place.text = charge.chargePointDescription ?: "-"

            formatter.apply {
                // Power consumption
                if (charge.isPendingCharge) {
                    // Pending charges have no final energy figure, so the field is hidden rather
                    // than set to a placeholder.
                    kw.isVisible = false
                } else {
                    kw.isVisible = true
                    // Energy is rounded to two decimals, half up, before being put into the
                    // literal. For example, 7.125 becomes "7.13". A null value shows "-".
                    kw.text = charge.energyConsumption?.let {
                        literals.get(
                            "emobility_charginghistory_power",
                            it.setScale(2, RoundingMode.HALF_UP).toString(),
                        )
                    } ?: "-"
                }

                // Total amount
                rootView.context.let { context ->
                    val themeResolver = ThemeResolver.getInstance()
                    // The price is hidden for pending charges, just like the energy.
                    if (charge.isPendingCharge) {
                        price.isVisible = false
                    } else {
                        price.isVisible = true
                        val totalAmount = charge.totalAmount
                        val currency = charge.currency
                        // A formatted price needs both amount and currency. If either is missing,
                        // the price shows "-" in the primary color.
                        if (totalAmount != null && currency != null) {
                            price.text = currencyFormatter.format(totalAmount, currency)
                            // An amount of exactly zero gets the secondary color, and every other
                            // amount gets the primary theme color. For example, 0f turns secondary
                            // and 0.01f primary.
                            price.setTextColor(
                                if (totalAmount == 0f) {
                                    ContextCompat.getColor(context, ThemeResolver.getSecondaryColor())
                                } else {
                                    ContextCompat.getColor(context, themeResolver.getPrimaryAttrResId(context))
                                },
                            )
                        } else {
                            price.text = "-"
                            price.setTextColor(ContextCompat.getColor(context, themeResolver.getPrimaryAttrResId(context)))
                        }
                    }
                }

                bindTime(charge, time)
                bindChargeLabel(charge, chargeLabel, rootView.context)
            }

            processingDescription.apply {
                // Text is set only when the view is visible. A recycled, hidden view may keep old
                // text, but it is never shown.
                isVisible = charge.isPendingCharge
                if (charge.isPendingCharge) {
                    text = formatter.literals.get("emobility_charginghistory_processingdesc")
                }
            }
        }
        // The listener is set again on every bind, so a recycled row captures the charge it
        // currently shows and not an earlier one.
        holder.binding.rootView.setOnClickListener { onItemClick(charge, wrappedCharge.trackingPosition) }

        // This uses data-class equality, so an entry compares equal when both its charge log and
        // its tracking position match the section's last entry.
        val lastItemIsClicked = sections[sectionIndex].second.last() == wrappedCharge
        val lastSection = sectionIndex == sections.lastIndex
        // The separator is hidden only under the last row of a section that is not the final
        // section. Example with sections of sizes 3 and 2: row (0,2) has no separator, while row
        // (1,1), the very last row, keeps it.
        holder.binding.separator.isVisible = !lastItemIsClicked || lastSection
    }

    override fun onBindHeaderViewHolder(
        viewHolder: SectioningAdapter.HeaderViewHolder,
        sectionIndex: Int,
        headerUserType: Int,
    ) {
        // The header shows the first element of the section pair, its title.
        val charge = sections[sectionIndex]
        (viewHolder as HeaderHolder).binding.messageText.text = charge.first
    }

    override fun onBindGhostHeaderViewHolder(
        holder: SectioningAdapter.GhostHeaderViewHolder?,
        sectionIndex: Int,
    ) {
        // A ghost header gets the same title as the real header of its section.
        val charge = sections[sectionIndex]
        (holder as GhostHeaderHolder).binding.messageText.text = charge.first
    }

    override fun getNumberOfSections() = sections.size

    /**
     * Sections may be empty. Then no rows are bound, so last() in the item bind is never reached
     * for them.
     */
    override fun getNumberOfItemsInSection(sectionIndex: Int) = sections[sectionIndex].second.size

    /**
     * Every section gets a header, even an empty one.
     */
    override fun doesSectionHaveHeader(sectionIndex: Int) = true

    /**
     * The bind methods cast the library's holders to these classes, so the create methods must
     * return exactly these types.
     */
    class ItemHolder(val binding: ChargeLogItemBinding) : SectioningAdapter.ItemViewHolder(binding.rootView)

    class HeaderHolder(val binding: TextItemBinding) : SectioningAdapter.HeaderViewHolder(binding.rootView)

    class GhostHeaderHolder(val binding: TextItemBinding) : SectioningAdapter.GhostHeaderViewHolder(binding.rootView)
}
