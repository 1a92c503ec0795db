/*
 * Builds a list row on a ConstraintLayout with a title, description, right image, button, small
 * detail text, switch and badge, filled from XML attributes at construction and changeable later
 * through properties. Each property setter writes straight into the bound child views, and several
 * setters also change the right image's visibility, so the order of assignment decides what is
 * shown. The init block reads the styled attributes, assigns properties in a fixed order, then
 * applies text colors from a second read of the same attributes.
 */
package eu.solratec.schwarz.payments.presentation.customviews

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.databinding.PaymentsSdkPaymentsListItemComponentNoDrawableBinding
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.ReactChanges
import eu.solratec.schwarz.payments.theme.ThemeManager
import kotlin.properties.Delegates

/**
 * defStyleRes is not passed to the ConstraintLayout constructor; it is used only when reading
 * styled attributes.
 */
class ListItemNoDrawable @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        PaymentsSdkPaymentsListItemComponentNoDrawableBinding.inflate(LayoutInflater.from(context), this)
    private val themeManager = ThemeManager.getInstance()
    /**
     * Delegates.observable runs its callback after every assignment, even with an unchanged value,
     * but not for the initial value.
     */
    var title: String by Delegates.observable("") { _, _, newValue -> binding.listItemTitle.text = newValue }
    var titleColor: Int by ReactChanges(0) {
        binding.listItemTitle.setTextColor(it)
    }
    var titleOneLined: Boolean by Delegates.observable(false) { _, _, newValue ->
        binding.listItemTitle.apply {
            // For example, true cuts a long title to one line ending in an ellipsis, and false
            // restores unlimited wrapping.
            if (newValue) {
                ellipsize = TextUtils.TruncateAt.END
                maxLines = 1
            } else {
                ellipsize = null
                maxLines = Integer.MAX_VALUE
            }
        }

    }

    var description: CharSequence by ReactChanges<CharSequence>("") {
        binding.listItemDescription.apply {
            visibility = if (it.isEmpty()) {
                GONE
            } else {
                VISIBLE
            }
            text = it
        }
    }
    /**
     * Because the initial value never triggers the callback, the default image is set directly in
     * init rather than here. A value of 0 hides the image and clears it through
     * setImageResource(0).
     */
    var rightDrawable: Int by Delegates.observable(R.drawable.list_item_default_right_drawable) { _, _, newValue ->
        binding.rightDrawable.apply {
            visibility = if (newValue == 0) GONE else VISIBLE
            setImageResource(newValue)
        }
    }
    var listItemButton: String by Delegates.observable("") { _, _, newValue ->
        binding.listItemButton.apply {
            visibility = if (newValue.isEmpty()) GONE else VISIBLE
            text = newValue
        }
        // The right image is hidden on every assignment, even an empty one, so later code that
        // wants it visible must set it again.
        binding.rightDrawable.visibility = GONE
    }
    var smallDetail: String by Delegates.observable("") { _, _, newValue ->
        binding.listItemSmallDetail.apply {
            visibility = if (newValue.isEmpty()) GONE else VISIBLE
            text = newValue
        }
        // Unlike the button setter, this one hides the right image only when the text is
        // non-empty.
        if (newValue.isNotEmpty()) binding.rightDrawable.visibility = GONE
    }

    // Re-anchors the start edge of the aligned view depending on whether this is the last item
    var isLastItem: Boolean by Delegates.observable(false) { _, _, newValue ->
        ConstraintSet().apply {
            // Cloning copies the current constraints of all children, so connect changes only the
            // start edge of startAlignedView, with margin 0, before applyTo writes them back.
            clone(this@ListItemNoDrawable)
            connect(
                R.id.startAlignedView,
                ConstraintSet.START,
                if (newValue) R.id.lastItemStartAnchor else R.id.itemStartAnchor,
                ConstraintSet.START,
                0,
            )
        }.applyTo(this@ListItemNoDrawable)
    }
    var listSwitch: Boolean by ReactChanges(false) {
        binding.listItemSwitch.visibility = if(it) VISIBLE else GONE
        binding.rightDrawable.visibility = if(!it) VISIBLE else GONE
    }
    var checkSwitch: Boolean by ReactChanges(false) {
        binding.listItemSwitch.apply {
            // Removing the listener first keeps the programmatic isChecked change from reporting
            // to the listener.
            setOnCheckedChangeListener(null)
            isChecked = it
            // This lambda reads listSwitchListener on every toggle, so it calls whichever listener
            // is current at that moment.
            setOnCheckedChangeListener { compoundButton, checked -> listSwitchListener.invoke(checked) }
        }
    }
    var checkSwitchContentDescription: String by ReactChanges("") { binding.listItemSwitch.contentDescription = it }
    var isSwitchEnabled: Boolean by ReactChanges(true) { value ->
        binding.listItemSwitch.isEnabled = value
    }
    var listSwitchListener: (Boolean) -> Unit by ReactChanges<(Boolean) -> Unit>({}) { listener ->
        binding.listItemSwitch.setOnCheckedChangeListener { _, b -> listener.invoke(b) }
    }

    init {
        View.inflate(context, R.layout.list_item_no_drawable, this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        context.obtainStyledAttributes(
            attrs,
            R.styleable.ListItemNoDrawable,
            defStyleAttr,
            defStyleRes
        ).apply {
            // A missing attribute becomes an empty string, which hides the matching view in
            // setters that check for emptiness.
            title = getString(R.styleable.ListItemNoDrawable_title) ?: ""
            // titleColor is assigned only when the attribute is present, so its fallback value is
            // never used here.
            if (hasValue(R.styleable.ListItemNoDrawable_titleColor)) {
                titleColor = getColor(R.styleable.ListItemNoDrawable_titleColor, themeManager.getPrimaryColor(context))
            }
            titleOneLined = getBoolean(R.styleable.ListItemNoDrawable_titleOneLined, false)
            description = getString(R.styleable.ListItemNoDrawable_description) ?: ""
            // Assigning the button text hides the right image. The block below then sets that
            // image and makes it visible again, so this order matters.
            listItemButton = getString(R.styleable.ListItemNoDrawable_listItemButton) ?: ""
            with(binding.rightDrawable) {
                if (hasValue(R.styleable.ListItemNoDrawable_rightDrawable)) {
                    setImageDrawable(getDrawable(R.styleable.ListItemNoDrawable_rightDrawable))
                } else {
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            context, R.drawable.list_item_default_right_drawable
                        )
                    )
                }
                visibility = VISIBLE
            }
            // Coming after the right image is made visible, non-empty detail text hides that image
            // again.
            smallDetail = getString(R.styleable.ListItemNoDrawable_smallDetail) ?: ""
            isLastItem = getBoolean(R.styleable.ListItemNoDrawable_isLastItem, false)
            listSwitch = getBoolean(R.styleable.ListItemNoDrawable_listSwitch, false)
            recycle()
        }
        // The title color set here bypasses the titleColor property and falls back to the theme's
        // primary color when the attribute is absent.
        applyTextColors(attrs, defStyleAttr, defStyleRes)
    }

    /**
     * A separate TypedArray is obtained and recycled here, so this method can be called outside
     * init.
     */
    fun applyTextColors(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val styledAttrs =
            context.obtainStyledAttributes(attrs, R.styleable.ListItemNoDrawable, defStyleAttr, defStyleRes)

        styledAttrs.setTitleTextColor()
        styledAttrs.setDescriptionTextColor()
        styledAttrs.recycle()
    }

    private fun TypedArray.setTitleTextColor() {
        binding.listItemTitle.setTextColor(
            getColor(
                R.styleable.ListItemNoDrawable_titleColor,
                themeManager.getPrimaryColor(context)
            )
        )
    }

    private fun TypedArray.setDescriptionTextColor() {
        // Without a descriptionColor attribute, the description uses the theme manager's border
        // color.
        binding.listItemDescription.setTextColor(
            getColor(
                R.styleable.ListItemNoDrawable_descriptionColor,
                themeManager.getBorderColor(context)
            )
        )
    }

    fun setBadgeRight(badge: Boolean) {
        binding.icBadge.visibility = if (badge) VISIBLE else GONE
    }

    fun setOnButtonClickListener(listener: (View) -> Unit) {
        // Each call replaces the button's previous click listener.
        binding.listItemButton.setOnClickListener { listener.invoke(it) }
    }
}
