/*
 * Shows one row per privacy setting group in a RecyclerView, each row a
 * PrivacySettingsCategoryView inside a ViewWrapper. Callers replace the whole list through
 * updateItems and must register the privacy policy callback before rows are bound, because every
 * bind hands that same callback to its row.
 */
package com.zalrelio.consentbanner.ui.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.consentbanner.data.network.gson.PrivacySettingGroup
import com.zalrelio.consentbanner.ui.view.PrivacySettingsCategoryView
import com.zalrelio.consentbanner.ui.view.PrivacySettingsCategoryView_
import com.zalrelio.ui.view.ViewWrapper
import org.androidannotations.annotations.EBean

@EBean
class ConsentBannerDetailAdapter : RecyclerView.Adapter<ViewWrapper<PrivacySettingsCategoryView>>() {

    private val privacyGroups = mutableListOf<PrivacySettingGroup>()
    /**
     * Set through setupPrivacyPolicyListener and read on every bind, so a bind before it is set
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var privacyPolicyListener: () -> Unit

    override fun getItemCount(): Int = privacyGroups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewWrapper<PrivacySettingsCategoryView> {
        return ViewWrapper(PrivacySettingsCategoryView_.build(parent.context))
    }

    fun setupPrivacyPolicyListener(privacyPolicyListener: () -> Unit) {
        this.privacyPolicyListener = privacyPolicyListener
    }

    /**
     * Replaces the owned list's contents with the given items, so later changes to the caller's
     * list don't reach the adapter, then redraws all rows.
     */
    fun updateItems(newItems: List<PrivacySettingGroup>) {
        privacyGroups.clear()
        privacyGroups.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewWrapper<PrivacySettingsCategoryView>, position: Int) {
        val view = holder.view
        val group = privacyGroups[position]
        view.bind(group, privacyPolicyListener)
    }
}
