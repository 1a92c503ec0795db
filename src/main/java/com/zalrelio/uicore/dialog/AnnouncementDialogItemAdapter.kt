/*
 * Shows each AnnouncementDialogItem as a row with a header, a body text and an icon, using the
 * announcement_dialog_item layout.
 */
package com.zalrelio.uicore.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.uicore.R
import com.zalrelio.uicore.databinding.AnnouncementDialogItemBinding

class AnnouncementDialogItemAdapter(
    private var announcementItems: List<AnnouncementDialogItem>
): RecyclerView.Adapter<AnnouncementDialogItemAdapter.AnnouncementViewHolder>() {
    inner class AnnouncementViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val binding = AnnouncementDialogItemBinding.bind(itemView)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnnouncementViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.announcement_dialog_item, parent, false)
        return AnnouncementViewHolder(view)
    }

    override fun onBindViewHolder(holder: AnnouncementViewHolder, position: Int) {
        // RecyclerView passes only positions below getItemCount, so this index stays within the
        // list.
        val item = announcementItems[position]
        val binding = holder.binding
        // header and text hold string resource ids and are turned into text here, at bind time,
        // through the row's resources; an id that does not exist makes getString throw.
        binding.announcementHeader.text = holder.itemView.resources.getString(item.header)
        binding.announcementText.text = holder.itemView.resources.getString(item.text)
        binding.announcementIcon.setImageResource(item.icon)
    }

    override fun getItemCount(): Int {
        // Nothing in this class reassigns the list, so the count stays fixed; an empty list shows
        // no rows.
        return announcementItems.count()
    }
}
