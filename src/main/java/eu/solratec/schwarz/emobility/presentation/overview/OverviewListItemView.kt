/*
 * A list row with a leading icon, title, optional subtitle and optional trailing icon, filled from
 * a ViewData by bindViewData. Colors arrive as theme attributes and are resolved through
 * ThemeResolver on each bind. Title and subtitle fall back to listItemTitleColor and
 * listItemSubtitleColor. Each bind resets tints, texts, visibility and both click listeners, so
 * reused rows keep no stale state.
 */
package eu.solratec.schwarz.emobility.presentation.overview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import eu.solratec.schwarz.emobility.R
import dorvatix.binding.OverviewListItemBinding
import dorvatix.common.setTintColor
import dorvatix.theme2.ThemeResolver

class OverviewListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the children sit directly in this layout.
     */
    val binding = OverviewListItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindViewData(
        viewData: ViewData,
        onTrailingClick: (() -> Unit)?,
        onRootClick: (() -> Unit)?,
    ) {
        binding.listItemLeadingIcon.setImageDrawable(
            ContextCompat.getDrawable(binding.root.context, viewData.leadingIcon)
        )

        // Clear the tint from an earlier bind first; with no leadingIconColor the drawable keeps
        // its own colors.
        binding.listItemLeadingIcon.imageTintList = null
        viewData.leadingIconColor?.let {
            binding.listItemLeadingIcon.setTintColor(
                ThemeResolver.getInstance().resolveResourceId(
                    context,
                    it
                )
            )
        }

        binding.listItemTitle.text = viewData.title
        binding.listItemTitle.setTextColor(
            ContextCompat.getColor(
                context,
                ThemeResolver.getInstance()
                    .resolveResourceId(context, viewData.titleColor ?: R.attr.listItemTitleColor)
            )
        )

        binding.listItemSubtitle.text = viewData.subtitle
        // A null subtitle makes this view GONE, so it takes no room.
        binding.listItemSubtitle.isVisible = viewData.subtitle != null
        binding.listItemSubtitle.setTextColor(
            ContextCompat.getColor(
                context,
                ThemeResolver.getInstance()
                    .resolveResourceId(context, viewData.subtitleColor ?: R.attr.listItemSubtitleColor)
            )
        )

        viewData.trailingIcon?.let {
            binding.listItemTrailingIcon.setImageDrawable(
                ContextCompat.getDrawable(binding.root.context, it)
            )
        }

        binding.listItemTrailingIcon.imageTintList = null
        viewData.trailingIconColor?.let {
            binding.listItemTrailingIcon.setTintColor(
                ThemeResolver.getInstance().resolveResourceId(
                    context,
                    it
                )
            )
        }

        // Visibility depends on trailingIcon alone; the listener is set even while hidden and does
        // nothing if onTrailingClick is null.
        binding.listItemTrailingIcon.isVisible = viewData.trailingIcon != null
        binding.listItemTrailingIcon.setOnClickListener { onTrailingClick?.invoke() }

        // Setting a listener makes the row clickable even when onRootClick is null.
        setOnClickListener { onRootClick?.invoke() }
    }


    /**
     * Icons are drawable resources; each color is a theme attribute, where null means the default
     * tint or text color.
     */
    data class ViewData(
        @DrawableRes val leadingIcon: Int,
        @AttrRes val leadingIconColor: Int? = null,
        val title: String,
        @AttrRes val titleColor: Int? = null,
        val subtitle: String? = null,
        @AttrRes val subtitleColor: Int? = null,
        @DrawableRes val trailingIcon: Int? = null,
        @AttrRes val trailingIconColor: Int? = null,
    )
}
