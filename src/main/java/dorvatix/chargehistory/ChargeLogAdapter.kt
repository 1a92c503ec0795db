/*
 * Feeds charge history into a sticky-header SectioningAdapter. Each Pair in sections becomes one
 * section: the first value is the header title and the second lists the rows. Every count and bind
 * reads sections directly. Each row is filled through the injected ChargeFormatter, and a tap
 * hands the row's log and tracking position to onChargeClicked.
 */
package dorvatix.chargehistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobIconKey
import org.zakariya.stickyheaders.SectioningAdapter
import dorvatix.chargemap.ChargeFormatter
import dorvatix.model2.ChargeLogHistory
import dorvatix.theme2.ThemeResolver
import dorvatix.ui2.ChargeLogItemBinding
import dorvatix.ui2.TitleBinding
import java.math.RoundingMode

class ChargeLogAdapter(private val chargeLogsFormatter: ChargeFormatter) : SectioningAdapter() {

    /**
     * Assigning a new list does not notify the adapter by itself, so the caller has to trigger the
     * refresh.
     */
    var sections = listOf<Pair<String, List<ChargeLogItemHistory>>>()
    /**
     * Defaults to a no-op, so taps made before a listener is assigned do nothing.
     */
    var onChargeClicked: (ChargeLogHistory, Int) -> Unit = ChargeLogAdapterNoop

    override fun getNumberOfSections(): Int {
        return sections.size
    }

    override fun getNumberOfItemsInSection(sectionIndex: Int): Int {
        return sections[sectionIndex].second.size
    }

    /**
     * Every section gets a header, even a section with no items.
     */
    override fun doesSectionHaveHeader(sectionIndex: Int): Boolean {
        return true
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, itemType: Int): SectioningAdapter.ItemViewHolder {
        return ItemHolder(ChargeLogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The ghost header and the real header both use TitleBinding and receive the same section
     * title when bound.
     */
    override fun onCreateGhostHeaderViewHolder(parent: ViewGroup): SectioningAdapter.GhostHeaderViewHolder {
        return GhostHeaderHolder(TitleBinding.inflate(LayoutInflater.from(parent.context), parent))
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, headerType: Int): SectioningAdapter.HeaderViewHolder {
        return HeaderHolder(TitleBinding.inflate(LayoutInflater.from(parent.context), parent))
    }

    override fun onBindItemViewHolder(viewHolder: SectioningAdapter.ItemViewHolder, sectionIndex: Int, itemIndex: Int, itemType: Int) {
        // log keeps the trackingPosition that the click callback needs; item is the record whose
        // fields are displayed.
        val log = sections[sectionIndex].second[itemIndex]
        val item = log.chargeLog

        (viewHolder as ItemHolder).apply {
            binding.apply {
                icon.setImageResource(chargeLogsFormatter.assetProvider.getIcon(SchwarzEmobIconKey.EMOBILITY))
                // The pattern "dd MMMM" gives a two-digit day followed by the month name.
                header.text = chargeLogsFormatter.dateFormatter.format(item.chargeDate, "dd MMMM").toString()
                // A missing charge point description shows "-".
                place.text = item.chargePointDescription ?: "-"

                // Pending charges hide the energy and price views and show the processing text.
                // Other charges make them visible again, so a recycled holder shows the right views.
                if (item.isPendingCharge) {
                    kw.gone()
                } else {
                    kw.visible()
                    // Energy is rounded half-up to two decimals (for example, 12.345 becomes
                    // 12.35) and then placed into the localized power text; a null value shows
                    // "-".
                    kw.text = item.energyConsumption?.let {
                        chargeLogsFormatter.literals.get("emobility_charginghistory_power", it.setScale(2, RoundingMode.HALF_UP).toString())
                    } ?: "-"
                }

                val context = root.context
                val theme = ThemeResolver.getInstance()
                if (item.isPendingCharge) {
                    price.gone()
                } else {
                    price.visible()
                    // A price is formatted only when both amount and currency are present;
                    // otherwise "-" is shown in the accent color.
                    if (item.totalAmount != null && item.currency != null) {
                        price.text = chargeLogsFormatter.currencyFormatter.format(item.totalAmount!!.toFloat(), item.currency!!)
                        price.setTextColor(
                            if (item.totalAmount == 0.0f) {
                                ContextCompat.getColor(context, ThemeResolver.getOnPrimaryColor())
                            } else {
                                ContextCompat.getColor(context, theme.resolveAccentColor(context))
                            }
                        )
                    } else {
                        price.text = "-"
                        price.setTextColor(ContextCompat.getColor(context, theme.resolveAccentColor(context)))
                    }
                }

                // The formatter fills the time and label views for every charge, whether pending
                // or not.
                chargeLogsFormatter.bindChargeTime(item, time)
                chargeLogsFormatter.bindChargeLabel(item, chargeLabel, root.context)
                if (item.isPendingCharge) {
                    // The processing text is shown only for pending charges, and it is hidden
                    // again on other rows, so recycled holders stay consistent.
                    processingDescription.visible()
                    processingDescription.text = chargeLogsFormatter.literals.get("emobility_charginghistory_processingdesc")
                } else {
                    processingDescription.gone()
                }

                // The listener is replaced on each bind, so a recycled holder reports the row it
                // currently shows.
                root.setOnClickListener { onChargeClicked(item, log.trackingPosition) }
                // Hides the separator on the last row of every section except the final one. With
                // sections of sizes 2 and 3, row 1 of section 0 hides its separator, but row 2 of
                // section 1 keeps it. The comparison is structural equality, so an earlier row
                // equal to the last one also hides its separator.
                separator.visibility = if (sections[sectionIndex].second.last() == log && sectionIndex != sections.size - 1) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onBindHeaderViewHolder(viewHolder: SectioningAdapter.HeaderViewHolder, sectionIndex: Int, headerType: Int) {
        (viewHolder as HeaderHolder).apply {
            binding.title.text = sections[sectionIndex].first
        }
    }

    override fun onBindGhostHeaderViewHolder(viewHolder: SectioningAdapter.GhostHeaderViewHolder, sectionIndex: Int) {
        (viewHolder as GhostHeaderHolder).apply {
            binding.title.text = sections[sectionIndex].first
        }
    }

    class ItemHolder(val binding: ChargeLogItemBinding) : SectioningAdapter.ItemViewHolder(binding.root)

    class HeaderHolder(val binding: TitleBinding) : SectioningAdapter.HeaderViewHolder(binding.root)

    class GhostHeaderHolder(val binding: TitleBinding) : SectioningAdapter.GhostHeaderViewHolder(binding.root)

    /**
     * Pairs a charge log with the position that is passed back through onChargeClicked.
     */
    data class ChargeLogItemHistory(val chargeLog: ChargeLogHistory, val trackingPosition: Int)

    /**
     * A stateless shared default listener that ignores both arguments.
     */
    object ChargeLogAdapterNoop: (ChargeLogHistory, Int) -> Unit {
        override fun invoke(p1: ChargeLogHistory, p2: Int) {
            // noop
        }
    }
}
