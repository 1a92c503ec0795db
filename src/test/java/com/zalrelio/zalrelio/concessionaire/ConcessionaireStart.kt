package com.zalrelio.zalrelio.concessionaire

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.crm.CrmStart.texts
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.concessionaire.fragments.ConcessionaireDetailFragment
import com.zalrelio.zalrelio.testsupport.AppStart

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
}
