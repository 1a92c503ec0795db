/*
 * Binds three kinds of profile list rows: section headers, main items with icons and badges, and
 * sub items shown as link text. onCreateViewHolder picks a holder by comparing the view type with
 * layout resource IDs. onBindViewHolder picks the binding by the item's class and casts
 * holder.binding to match, so each position's view type and item class must agree or the cast
 * throws. Holders are recycled across items, so every optional view is reset before it is filled.
 */
package com.zalrelio.profile.profile

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.zalrelio.profile.R
import com.zalrelio.profile.data.MainItem
import com.zalrelio.profile.data.SubItem
import com.zalrelio.profile.databinding.ProfileMainItemViewBinding
import com.zalrelio.profile.databinding.ProfileSectionHeaderItemBinding
import com.zalrelio.profile.databinding.ProfileSubItemViewBinding
import com.zalrelio.profile.main.MainHeaderItem
import com.zalrelio.profile.main.MainHeaderViewHolder
import com.zalrelio.profile.main.MainItemViewHolder
import com.zalrelio.profile.sub.SubItemViewHolder
import com.zalrelio.ui.baserecyclerview.BaseItem
import com.zalrelio.ui.baserecyclerview.BaseRecyclerAdapter
import com.zalrelio.ui.baserecyclerview.BaseViewHolder
import com.zalrelio.ui.imageViewWithBadge.BadgeState
import com.zalrelio.ui.util.initBackgroundColor
import com.zalrelio.ui.util.visible
import androidx.core.content.ContextCompat

class ProfileAdapter : BaseRecyclerAdapter<BaseItem>() {

    override fun onBindViewHolder(holder: BaseViewHolder<BaseItem>, position: Int) {
        val item = getItem(position)
        holder.bind {
            when (item) {
                is MainHeaderItem -> {
                    val binding = holder.binding as ProfileSectionHeaderItemBinding
                    binding.apply {
                        // title is a string resource ID. The resolved text is also copied into the
                        // content description so screen readers read the same words.
                        sectionHeaderTitle.text = root.context.getString((item).title)
                        sectionHeaderTitle.contentDescription = sectionHeaderTitle.text

                        // Flagging the title as a heading lets screen-reader users jump between
                        // sections.
                        ViewCompat.setAccessibilityHeading(sectionHeaderTitle, true)
                        sectionHeaderTitle.importantForAccessibility =
                            View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    }
                }

                is MainItem -> {
                    val binding = holder.binding as ProfileMainItemViewBinding
                    binding.apply {
                        icon.setImageDrawable(
                            ContextCompat.getDrawable(
                                root.context,
                                item.iconId
                            )
                        )
                        // The badge on the icon is built from notificationCount alone, separately
                        // from badgeContent below.
                        icon.attachBadgeDrawable(BadgeState(item.notificationCount))

                        // Hidden first so a recycled row does not keep the previous item's end
                        // icon. It is shown again only when endIconId is non-null.
                        endIconImageView.visibility = View.GONE
                        item.endIconId?.let {
                            endIconImageView.setImageDrawable(
                                ContextCompat.getDrawable(
                                    root.context, it
                                )
                            )
                            endIconImageView.visible()
                        }
                        text.text = root.resources.getText(item.textId)

                        // A labelId of 0 means no label. Setting null clears any drawable left
                        // from an earlier binding of this view.
                        if (item.labelId != 0) {
                            label.setImageDrawable(
                                ContextCompat.getDrawable(
                                    root.context,
                                    item.labelId
                                )
                            )
                        } else {
                            label.setImageDrawable(null)
                        }
                        // Uses the same reset-then-show pattern as the end icon. The text badge
                        // appears only when badgeContent is non-null, tinted with
                        // badgeBackgroundColorResId resolved without a theme.
                        badgeTextView.visibility = View.GONE
                        item.badgeContent?.let {
                            badgeTextView.apply {
                                text = it
                                this.background.setTint(
                                    resources.getColor(
                                        item.badgeBackgroundColorResId,
                                        null
                                    )
                                )
                                visible()
                            }
                        }

                        // The oval counter at the end follows the same pattern, keyed on
                        // badgeCounterOvalEnd.
                        badgeOvalEndTextView.visibility = View.GONE
                        item.badgeCounterOvalEnd?.let {
                            badgeOvalEndTextView.apply {
                                text = it
                                visible()
                            }
                        }

                        rootLayout.apply {
                            setOnClickListener(item.clickListener)
                            // The row description starts as the item's text, which was set above,
                            // so the order of these assignments matters.
                            contentDescription = binding.text.text
                            // Announce the row as a button.
                            accessibilityDelegate = object : View.AccessibilityDelegate() {
                                override fun onInitializeAccessibilityNodeInfo(
                                    host: View,
                                    info: AccessibilityNodeInfo
                                ) {
                                    super.onInitializeAccessibilityNodeInfo(host, info)
                                    info.className = Button::class.java.name
                                }
                            }

                            // Extends the description with the count. For example, text Messages
                            // with notificationCount 3 becomes "Messages, 3 notifications".
                            if (item.notificationCount > 0
                                || item.badgeContent != null
                            ) {
                                this.contentDescription =
                                    "${contentDescription}, ${item.notificationCount} notifications"
                            }
                        }

                        // The icon is hidden from accessibility so the row, which already carries
                        // the text and count, is read as one element.
                        icon.contentDescription = null
                        icon.importantForAccessibility =
                            View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    }
                }

                is SubItem -> {
                    val binding = holder.binding as ProfileSubItemViewBinding
                    binding.apply {
                        // stringId is a string resource. The text is centred horizontally.
                        text.text = root.resources.getString(item.stringId)
                        text.gravity = Gravity.CENTER_HORIZONTAL

                        rootLayout.apply {
                            setOnClickListener(item.clickListener)
                            initBackgroundColor(
                                R.color.kis_more_menu_grey
                            )

                            // The localized suffix is appended both to the content description
                            // and, in the delegate, to the node text, so both read the same. For
                            // example, text Help becomes Help followed by a space and the suffix.
                            val linkAccessibilitySuffix =
                                root.context.getString(R.string.accessibility_link_suffix)
                            contentDescription = "${binding.text.text} $linkAccessibilitySuffix"
                            // Announce the row as a clickable link text.
                            accessibilityDelegate = object : View.AccessibilityDelegate() {
                                override fun onInitializeAccessibilityNodeInfo(
                                    host: View,
                                    info: AccessibilityNodeInfo
                                ) {
                                    super.onInitializeAccessibilityNodeInfo(host, info)
                                    info.className = TextView::class.java.name
                                    info.text = "${binding.text.text} $linkAccessibilitySuffix"
                                    // Because the class is reported as TextView rather than
                                    // Button, the explicit click action tells accessibility
                                    // services the row can still be activated.
                                    info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK)
                                }
                            }

                            // Focusable and clickable so the whole row, not only its text,
                            // receives focus and click events.
                            isFocusable = true
                            isClickable = true
                            importantForAccessibility =
                                View.IMPORTANT_FOR_ACCESSIBILITY_YES
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseItem> {
        // View types are compared with layout resource IDs. Any value other than these three
        // layouts throws IllegalStateException.
        val holder: BaseViewHolder<BaseItem> = if (viewType == R.layout.profile_section_header_item) {
            MainHeaderViewHolder(parent)
        } else if (viewType == R.layout.profile_main_item_view) {
            MainItemViewHolder(parent)
        } else if (viewType == R.layout.profile_sub_item_view) {
            SubItemViewHolder(parent)
        } else {
            throw IllegalStateException("view Type needs to be declared")
        }

        return holder
    }
}
