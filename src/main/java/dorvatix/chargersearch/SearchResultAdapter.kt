/*
 * Lists charge-point search results in sections with sticky headers. Each Pair in sections holds a
 * header title and that section's results. Counts and binds read sections directly on every call,
 * so they see whatever list is assigned at that moment. The create methods build private holders
 * that keep view bindings, and the bind methods cast back to those holders to fill address, name,
 * distance, provider icon and divider.
 */
package dorvatix.chargersearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import eu.solratec.schwarz.emobility.LayoutIds2
import eu.solratec.schwarz.emobility.domain.model.ChargePointSearchResult
import org.zakariya.stickyheaders.SectioningAdapter
import dorvatix.distance.DistanceFormatter
import dorvatix.state.setProviderDrawable
import dorvatix.ui2.ItemBinding
import dorvatix.ui2.TitleBinding

internal class SearchResultAdapter(private val distanceFormatter: DistanceFormatter) : SectioningAdapter() {
    var onItemClick: (chargePoint: ChargePointSearchResult, itemIndex: Int) -> Unit = { _, _ -> }
    var sections: List<Pair<String, List<ChargePointSearchResult>>> = emptyList()

    override fun getNumberOfSections(): Int = sections.size

    /**
     * Every section gets a header, including one with no items.
     */
    override fun doesSectionHaveHeader(sectionIndex: Int): Boolean = true

    /**
     * sectionIndex must be in range of sections, or this throws.
     */
    override fun getNumberOfItemsInSection(sectionIndex: Int): Int = sections[sectionIndex].second.size

    override fun onCreateItemViewHolder(parent: ViewGroup, itemType: Int): ItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        val root = layoutInflater.inflate(LayoutIds2.searchChargerItem, parent, false)
        val binding = ItemBinding.bind(root)
        return ItemHolder(binding)
    }

    override fun onBindItemViewHolder(viewHolder: ItemViewHolder, sectionIndex: Int, itemIndex: Int, itemType: Int) {
        val chargePoint = sections[sectionIndex].second[itemIndex]
        val binding = (viewHolder as ItemHolder).binding
        binding.searchChargerIcon.setProviderDrawable(chargePoint.provider, false)

        binding.address.text = chargePoint.address
        binding.publicName.text = chargePoint.publicName
        // A missing distance leaves the text empty; otherwise the value is converted to Float
        // before formatting.
        binding.distance.text = chargePoint.distance?.let { distanceFormatter.format(it.toFloat()) } ?: ""
        // itemIndex is the position within its section, not across the list; the second item of
        // the third section reports 1.
        binding.root.setOnClickListener { onItemClick.invoke(chargePoint, itemIndex) }

        // The last item of every section but the final one hides its divider.
        binding.searchChargerBottomDivider.visibility = when (sections[sectionIndex].second.last() == chargePoint && sectionIndex != sections.size -1) {
            true -> View.GONE
            false -> View.VISIBLE
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, headerType: Int): HeaderViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = TitleBinding.inflate(layoutInflater, parent)
        return HeaderHolder(binding)
    }

    override fun onBindHeaderViewHolder(viewHolder: HeaderViewHolder, sectionIndex: Int, headerType: Int) {
        val text = sections[sectionIndex].first
        val binding = (viewHolder as HeaderHolder).binding
        binding.title.text = text
    }

    /**
     * Shows the same title layout and text as the section's real header.
     */
    override fun onCreateGhostHeaderViewHolder(parent: ViewGroup): GhostHeaderViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = TitleBinding.inflate(layoutInflater, parent)

        return GhostHeaderHolder(binding)
    }

    override fun onBindGhostHeaderViewHolder(viewHolder: GhostHeaderViewHolder, sectionIndex: Int) {
        val text = sections[sectionIndex].first
        val binding = (viewHolder as GhostHeaderHolder).binding
        binding.title.text = text
    }

    /**
     * The holders keep their bindings so the bind methods reach views through a cast; these casts
     * hold only because the matching create methods return these types.
     */
    private class ItemHolder(val binding: ItemBinding) : ItemViewHolder(binding.root)

    private class HeaderHolder(val binding: TitleBinding) : HeaderViewHolder(binding.root)

    private class GhostHeaderHolder(val binding: TitleBinding): GhostHeaderViewHolder(binding.root)
}
