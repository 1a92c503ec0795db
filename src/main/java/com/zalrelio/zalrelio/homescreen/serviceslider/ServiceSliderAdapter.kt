/*
 * Supplies the home screen's service slider cards to a RecyclerView. The adapter builds each card
 * through ServiceSliderViewHolder and, on bind, fills it from a ServiceItem: it sets the
 * data-binding variable, sizes and shows or hides the badge, and wires up the click. A tap sends
 * the item's click listener and the tapped view to the sliderOnClick callback given at
 * construction.
 */
package com.zalrelio.zalrelio.homescreen.serviceslider

import android.view.ViewGroup
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.databinding.ServiceSliderItemBinding
import com.zalrelio.ui.baserecyclerview.BaseItem
import com.zalrelio.ui.baserecyclerview.BaseRecyclerAdapter
import com.zalrelio.ui.baserecyclerview.BaseViewHolder
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.initBackground
import com.zalrelio.ui.util.visible

class ServiceSliderAdapter(
    private val sliderOnClick: (ClickedServiceItem) -> Unit
) : BaseRecyclerAdapter<BaseItem>() {

    /**
     * Positions holding anything other than a ServiceItem are left unbound. The badge view is set
     * on every bind, shown or hidden, so a recycled card never keeps the previous item's badge.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<BaseItem>, position: Int) {
        val item = getItem(position)
        holder.bind {
            if (item is ServiceItem) {
                (holder.binding as ServiceSliderItemBinding).apply {
                    serviceItem = item
                    // Applies the data binding right away, so the card shows this item before the
                    // manual badge changes below run.
                    executePendingBindings()
                    item.badgeValue?.let {
                        // A three-character badge such as "100" gets the wider background, while
                        // "99" or "5" keeps the normal one. A null badge hides the view.
                        if (it.length > 2) {
                            tvBadge.initBackground(R.drawable.slider_badge_background_three_chars)
                        } else {
                            tvBadge.initBackground(R.drawable.slider_badge_background)
                        }
                        tvBadge.text = item.badgeValue
                        tvBadge.visible()
                    } ?: tvBadge.gone()

                    innerCardView.setOnClickListener {
                        // The click listener sits on the inner card, and the clicked view goes
                        // along with the item's own listener.
                        sliderOnClick(ClickedServiceItem(item.clickListener, it))
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseItem> {
        return when (viewType) {
            // Only the slider item layout id is accepted as a view type. Any other value throws
            // IllegalStateException.
            R.layout.service_slider_item -> ServiceSliderViewHolder(parent)
            else -> error("view Type needs to be declared")
        }
    }
}
