/*
 * Row view for one main item. Its layout is inflated once, after views are injected. bind first
 * unbinds, then stores the new badge configurator and fills in the icon, text, click listener and
 * badge. unbind passes the badge layout to the stored configurator through onRemove and then
 * forgets the configurator, so each bound configurator gets at most one onRemove call.
 */
package com.zalrelio.more.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.zalrelio.more.databinding.MoreMainItemViewBinding
import com.zalrelio.uicore.commonview.BadgeConfigurator

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup

@EViewGroup
internal open class MainMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MainView {

    private var binding: MoreMainItemViewBinding? = null
    private var badgeConfigurator: BadgeConfigurator? = null

    @AfterViews
    protected open fun init() {
        if (binding == null) {
            // The null check keeps repeated afterViews calls from adding a second copy of the
            // layout.
            binding = MoreMainItemViewBinding.inflate(LayoutInflater.from(context), this, true)
        }
    }

    override fun bind(
        @DrawableRes iconId: Int,
        @StringRes textId: Int,
        listener: View.OnClickListener?,
        badgeConfigurator: BadgeConfigurator?
    ) {
        // Unbinding first lets a recycled row release the previous item's badge before the new
        // badge is configured.
        unbind()
        this.badgeConfigurator = badgeConfigurator

        // Skipped entirely before init, while the binding is null, yet the new badge configurator
        // is still kept.
        binding?.let {
            it.icon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    iconId
                )
            )
            // getText keeps any styling stored in the string resource.
            it.text.text = resources.getText(textId)
            it.rootLayout.setOnClickListener(listener)
            badgeConfigurator?.configure(context, it.badgeLayout)
        }
    }

    /**
     * onRemove may receive a null layout before init; clearing the field makes repeat calls
     * no-ops.
     */
    override fun unbind() {
        badgeConfigurator?.let { badgeConfigurator ->
            badgeConfigurator.onRemove(context, binding?.badgeLayout)
            this.badgeConfigurator = null
        }
    }
}
