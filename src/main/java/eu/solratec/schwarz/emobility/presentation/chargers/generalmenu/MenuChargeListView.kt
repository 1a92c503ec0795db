/*
 * A self-inflating list panel of charge logs that receives its texts and a log formatter through a
 * subcomponent, which it builds in init from the context's component. The host calls bind once to
 * set localized texts and to wire row and "view all" clicks to its own callbacks. After that it
 * switches between three states with showLoading, showChargeLogs and showEmpty, each of which sets
 * the visibility of the title, list, empty panel and shimmer placeholder.
 */
package eu.solratec.schwarz.emobility.presentation.chargers.generalmenu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import eu.solratec.schwarz.emobility.databinding.MenuChargeListViewBinding
import eu.solratec.schwarz.emobility.di.ComponentProvider
import eu.solratec.schwarz.emobility.domain.model.ChargeLog
import eu.solratec.schwarz.emobility.presentation.chargers.utils.ChargeLogsFormatter
import eu.solratec.schwarz.emobility.requirements.Literals

class MenuChargeListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: MenuChargeListViewBinding = MenuChargeListViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Assigned in init only after injection, because its constructor needs the injected formatter.
     */
    private var adapter: ChargeLogListAdapter
    lateinit var literals: Literals
    lateinit var chargeLogsFormatter: ChargeLogsFormatter

    /**
     * inject() must come first: chargeLogsFormatter is lateinit, so building the adapter before
     * injection would throw UninitializedPropertyAccessException.
     */
    init {
        inject()
        adapter = ChargeLogListAdapter(chargeLogsFormatter)
        binding.chargingList.adapter = adapter
    }

    private fun inject() {
        ComponentProvider.getComponent(context).menuChargeListViewSubcomponentFactory().create(this).inject(this)
    }

    fun bind(onViewAll: () -> Unit, onChargeLogHistoryClick: (ChargeLog) -> Unit) {
        // The row position the adapter reports is dropped; only the clicked log reaches the
        // caller.
        adapter.setOnChargeLogClickListener { item, position ->
            onChargeLogHistoryClick(item)
        }
        // Requires literals, so bind is only usable after init has injected them.
        binding.chargermapMenuChargeLogHistoryTitle.text = literals.get("emobility_chargermap_charges")
        binding.chargermapMenuChargeLogHistoryViewAll.text = literals.get("emobility_chargermap_morecharges")
        binding.chargermapMenuChargeLogHistoryEmptyTitle.text = literals.get("emobility_chargermap_emptychargestitle")
        binding.chargermapMenuChargeListEmptyDescription.text = literals.get("emobility_chargermap_emptychargesdescription")

        binding.chargermapMenuChargeLogHistoryViewAll.setOnClickListener {
            onViewAll()
        }
    }

    fun showChargeLogs(state: MenuStates.ChargeLogsState) {
        adapter.setChargeLogs(state.chargeLogs)
        // The "view all" link appears only when the state asks for it, for example when more logs
        // exist than are listed.
        binding.chargermapMenuChargeLogHistoryViewAll.visibility = if (state.showViewAll) VISIBLE else GONE
        binding.chargermapMenuChargeLogHistoryTitle.visibility = VISIBLE
        binding.chargingList.visibility = VISIBLE
        binding.chargermapMenuChargeListEmpty.visibility = GONE
        binding.loadingChargeList.visibility = GONE
        // Full refresh that redraws every row from the list just handed to the adapter.
        adapter.notifyDataSetChanged()
    }

    /**
     * Leaves the title and "view all" visibility as the previous state set them, so after
     * showLoading the title stays hidden.
     */
    fun showEmpty() {
        binding.chargingList.visibility = GONE
        binding.chargermapMenuChargeListEmpty.visibility = VISIBLE
        binding.loadingChargeList.visibility = GONE
    }

    /**
     * Leaves the "view all" link as it was and starts the shimmer animation on the placeholder.
     */
    fun showLoading() {
        binding.chargermapMenuChargeLogHistoryTitle.visibility = GONE
        binding.chargingList.visibility = GONE
        binding.chargermapMenuChargeListEmpty.visibility = GONE
        binding.loadingChargeList.visibility = VISIBLE
        binding.loadingChargeList.startShimmer()
    }


    // Component
    interface MenuChargeListViewSubcomponent {
        fun inject(view: MenuChargeListView)

        interface MenuChargeListViewSubcomponentFactory {
            fun create(view: MenuChargeListView): MenuChargeListViewSubcomponent
        }
    }

}
