/*
 * Feeds a sticky-header list of charge-point search results grouped into titled sections. sections
 * holds (title, items) pairs. The section count, item counts, header texts and ghost-header texts
 * are all read from it on demand. Assigning it does not by itself refresh the list. Item rows are
 * built by looking up each child view by id, and headers use a shared text layout. A tap on a row
 * reaches itemClickListener through the private listener. It passes the result and its index
 * within its own section.
 */
package dorvatix.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.domain.model.ChargePointSearchResult
import org.zakariya.stickyheaders.SectioningAdapter
import dorvatix.binding.ItemChargerSearchBinding
import dorvatix.binding.TextItemBinding
import dorvatix.common.setProviderIcon
import dorvatix.distance.DistanceFormatter

/**
 * The index is the position inside the tapped item's section, not in the whole list.
 */
typealias ChargePointSearchClickListener = (chargePoint: ChargePointSearchResult, index: Int) -> Unit

class ChargerSearchAdapter(private val distanceFormatter: DistanceFormatter) : SectioningAdapter() {

  /**
   * Each pair is the header text and that section's results, in display order.
   */
  var sections: List<Pair<String, List<ChargePointSearchResult>>> = emptyList()

  var itemClickListener: ChargePointSearchClickListener = { _, _ -> }

  class ItemHolder(val binding: ItemChargerSearchBinding) : ItemViewHolder(binding.rootView)

  class HeaderHolder(val binding: TextItemBinding) : HeaderViewHolder(binding.rootView)

  class GhostHeaderHolder(val binding: TextItemBinding) : GhostHeaderViewHolder(binding.rootView)

  override fun onCreateItemViewHolder(parent: ViewGroup, itemType: Int): ItemHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_charger_search, parent, false)
    /**
     * Throws ClassCastException if the layout's root is not a ConstraintLayout.
     */
    val rootView = view as ConstraintLayout
    // Look up each child view in turn; the id of the first missing one is reported
    var id = R.id.addressText
    val addressText = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
    if (addressText != null) {
      id = R.id.bottomDivider
      val bottomDivider = ViewBindings.findChildViewById<View>(view, id)
      if (bottomDivider != null) {
        id = R.id.distanceText
        val distanceText = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
        if (distanceText != null) {
          id = R.id.iconImage
          val iconImage = ViewBindings.findChildViewById<ImageView>(view, id)
          if (iconImage != null) {
            id = R.id.nameText
            val nameText = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
            if (nameText != null) {
              val binding = ItemChargerSearchBinding(rootView, addressText, bottomDivider, distanceText, iconImage, nameText)
              return ItemHolder(binding)
            }
          }
        }
      }
    }
    /**
     * Reached only when one lookup returned null. id still holds the id that failed.
     */
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun onBindItemViewHolder(
    viewHolder: ItemViewHolder, sectionIndex: Int, itemIndex: Int, itemIndexAbsolute: Int) {

    // Both indices come from SectioningAdapter and are relative to sections.
    val item = sections[sectionIndex].second[itemIndex]

    viewHolder as ItemHolder
    viewHolder.binding.run {
      iconImage.setProviderIcon(item.provider, false)
      addressText.text = item.address
      nameText.text = item.publicName
      // A missing distance leaves the text empty. Otherwise the value is converted to Float before
      // formatting.
      distanceText.text = item.distance?.let {
        distanceFormatter.formatDistance(it.toFloat())
      } ?: ""
      // Passes itemIndex, the position within the section, so the same index can occur in several
      // sections.
      rootView.setOnClickListener { listener(item, itemIndex, it) }
      // The divider is hidden only on the last item of a section that is not the final section.
      // For example, with two sections the first section's last row has no divider but the
      // second's keeps it. The comparison uses ==, so any item equal to the section's last item is
      // treated the same way.
      bottomDivider.visibility = if(sections[sectionIndex].second.last() == item && sectionIndex != sections.size - 1) View.GONE else View.VISIBLE
    }
  }

  override fun onCreateHeaderViewHolder(
    parent: ViewGroup, headerType: Int): HeaderHolder {
    val binding =
      TextItemBinding.inflate(LayoutInflater.from(parent.context), parent)
    return HeaderHolder(binding)
  }

  override fun onBindHeaderViewHolder(
    viewHolder: HeaderViewHolder, sectionIndex: Int, headerIndex: Int) {
    val section = sections[sectionIndex]
    viewHolder as HeaderHolder
    viewHolder.binding.messageText.text = section.first
  }

  /**
   * The ghost header uses the same layout as the real header, so both show the same text.
   */
  override fun onCreateGhostHeaderViewHolder(parent: ViewGroup): GhostHeaderHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = TextItemBinding.inflate(inflater, parent)
    return GhostHeaderHolder(binding)
  }

  override fun onBindGhostHeaderViewHolder(
    viewHolder: GhostHeaderViewHolder, sectionIndex: Int) {
    val section = sections[sectionIndex]

    viewHolder as GhostHeaderHolder
    viewHolder.binding.run {
      messageText.text = section.first
    }
  }

  override fun getNumberOfSections() = sections.size

  /**
   * Every section gets a header, even one with no items.
   */
  override fun doesSectionHaveHeader(sectionIndex: Int) = true

  override fun getNumberOfItemsInSection(sectionIndex: Int) = sections[sectionIndex].second.size


  private fun listener(chargePoint: ChargePointSearchResult, index: Int, view: View) {
    itemClickListener.invoke(chargePoint, index)
  }
}
