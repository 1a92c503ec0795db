package com.zalrelio.zalrelio.concessionaire

import android.provider.Settings
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.crm.CrmStart.texts
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.concessionaire.fragments.ConcessionaireDetailFragment
import com.zalrelio.zalrelio.storefinder.detail.StorePage.homeStorePage
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.views

/** The concessionaire tests' way from a store page to a concessionaire's detail. */
object ConcessionaireStart {

    /** The concessionaire [name] of [storePage]'s list tapped: its detail, once it shows the name. */
    fun AppStart.concessionaireDetail(storePage: FragmentActivity, name: String): ConcessionaireDetailFragment {
        var row: View? = null
        waitFor("the store's concessionaire $name") {
            val list = storePage.findViewById<RecyclerView?>(R.id.rv_concessionaires)
            row = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }.orEmpty().firstOrNull { name in texts(it) }
            row != null
        }
        row!!.performClick()
        var detail: ConcessionaireDetailFragment? = null
        waitFor("$name's detail") {
            detail = storePage.supportFragmentManager.fragments.filterIsInstance<ConcessionaireDetailFragment>().firstOrNull()
            detail?.view?.let { name in texts(it) } == true
        }
        return detail!!
    }

    /**
     * From the start, the home store (DE0001) with one concessionaire, the Corner Bakery with [fields] besides its
     * name, contract and category: the store page (from the home's store line) and the bakery's detail.
     */
    fun AppStart.bakeryDetail(fields: Map<String, Any>): Pair<FragmentActivity, ConcessionaireDetailFragment> {
        network.putStore("DE0001", network.stores.getValue("DE0001") + ("concessionaires" to listOf(
            mapOf("contractName" to "Corner Bakery", "contractNumber" to "C-7",
                "category" to mapOf("id" to "sap-1", "name" to "Bakery", "stepId" to "50")) + fields)))
        // the home's teasers may animate for ever (the daily surprise): animations end at once, as with animations off
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val page = homeStorePage(toMain()) as FragmentActivity
        return page to concessionaireDetail(page, "Corner Bakery")
    }

    /** The row of [detail]'s services list that shows [label], once it is there. */
    fun AppStart.service(detail: ConcessionaireDetailFragment, label: String): View {
        val services = detail.requireView().findViewById<RecyclerView>(R.id.rv_concessionaire_services)
        var row: View? = null
        waitFor("the detail's service $label") {
            row = (0 until services.childCount).map { services.getChildAt(it) }.firstOrNull { label in texts(it) }
            row != null
        }
        return row!!
    }

    /** [detail]'s button labelled [label], once it shows. */
    fun AppStart.button(detail: ConcessionaireDetailFragment, label: String): Button {
        var button: Button? = null
        waitFor("the detail's button $label") {
            button = views(detail.requireView()).filterIsInstance<Button>().firstOrNull { it.text.toString() == label }
            button?.isShown == true
        }
        return button!!
    }
}
