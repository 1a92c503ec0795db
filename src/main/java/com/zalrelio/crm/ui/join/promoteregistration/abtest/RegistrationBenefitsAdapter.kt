/*
 * Shows a fixed list of benefit models in a RecyclerView. Each holder wraps a new
 * RegistrationBenefitView, and binding passes the model at that position to the view's bind.
 */
package com.zalrelio.crm.ui.join.promoteregistration.abtest

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.ui.view.ViewWrapper

class RegistrationBenefitsAdapter(private val data: List<RegistrationBenefitModel>) :
    RecyclerView.Adapter<ViewWrapper<RegistrationBenefitView>>() {

    override fun onBindViewHolder(holder: ViewWrapper<RegistrationBenefitView>, position: Int) {
        holder.view.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewWrapper<RegistrationBenefitView> =
        ViewWrapper(RegistrationBenefitView(parent.context))

    override fun getItemCount(): Int = data.size
}
