/*
 * A reusable list row that inflates its child views into itself and exposes properties whose
 * setters push each value straight into those views. Several setters share the right drawable's
 * visibility: the action button, small detail and switch can each hide it. The init block reads
 * XML attributes into these properties in a set order, then applyColorAttributes reads the same
 * attributes again to colour the title, description and left drawable from the theme.
 */
package eu.solratec.schwarz.payments.presentation.customviews

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.databinding.PaymentsSdkNewPaymentsListItemComponentBinding
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.ReactChanges
import eu.solratec.schwarz.payments.theme.ThemeManager
import kotlin.properties.Delegates

class PaymentListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is inflated with this layout as parent, so the row's child views live directly
     * inside this ConstraintLayout.
     */
    private val binding: PaymentsSdkNewPaymentsListItemComponentBinding = PaymentsSdkNewPaymentsListItemComponentBinding
        .inflate(LayoutInflater.from(context), this)

    var title: String by Delegates.observable("") { _, _, newValue ->
        binding.listItemTitle.text = newValue
    }

    var titleColor: Int by ReactChanges(0) { newTitleColor ->
        binding.listItemTitle.setTextColor(newTitleColor)
    }

    /**
     * True keeps the title to one line ending in an ellipsis; false lifts the line limit entirely.
     */
    var titleOneLined: Boolean by Delegates.observable(false) { _, _, newValue ->
        if (newValue) {
            binding.listItemTitle.ellipsize = TextUtils.TruncateAt.END
            binding.listItemTitle.maxLines = 1
        } else {
            binding.listItemTitle.ellipsize = null
            binding.listItemTitle.maxLines = Integer.MAX_VALUE
        }
    }

    /**
     * An empty description is GONE rather than blank, so it takes no vertical space.
     */
    var description: CharSequence by ReactChanges("") { newValue ->
        binding.listItemDescription.apply {
            visibility = if (newValue.isEmpty()) GONE else VISIBLE
            text = newValue
        }
    }

    /**
     * Resource id 0 means no icon: the view is hidden and its image cleared by
     * setImageResource(0).
     */
    var leftDrawable: Int by Delegates.observable(0) { _, _, newValue ->
        binding.leftDrawable.apply {
            visibility = if (newValue == 0) GONE else VISIBLE
            setImageResource(newValue)
            invalidate()
        }
    }

    /**
     * Any colour makes the left icon visible, even if no image was set.
     */
    var leftDrawableColor: Int by ReactChanges(0) { newLeftDrawableColor ->
        binding.leftDrawable.apply {
            visibility = VISIBLE
            setColorFilter(newLeftDrawableColor)
        }
    }

    /**
     * The observer does not run for this initial value, which is why init loads the default
     * drawable into the view by hand.
     */
    var rightDrawable: Int by Delegates.observable(R.drawable.default_right_drawable) { _, _, newValue ->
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
        // Every assignment hides the right drawable, even an empty string.
        binding.rightDrawable.visibility = View.GONE
    }

    var smallDetail: String by Delegates.observable("") { _, _, newValue ->
        binding.smallDetail.apply {
            visibility = if (newValue.isEmpty()) GONE else VISIBLE
            text = newValue
        }
        // Unlike the button, only a non-empty detail hides the right drawable; an empty one leaves
        // its visibility alone.
        if (newValue.isEmpty().not()) binding.rightDrawable.visibility = View.GONE
    }

    var isLastItem: Boolean by Delegates.observable(false) { _, _, newValue ->
        val constraintSet = ConstraintSet().apply {
            // Cloning copies all current constraints so that only indentedView's start edge moves;
            // for example true attaches it to lastItemStartAnchor with margin 0.
            clone(this@PaymentListItem)
            connect(
                R.id.indentedView,
                ConstraintSet.START,
                if (newValue) R.id.lastItemStartAnchor else R.id.itemStartAnchor,
                ConstraintSet.START,
                0
            )
        }
        constraintSet.applyTo(this)
    }

    var isBottomSeparatorVisible: Boolean by Delegates.observable(true) { _, _, newValue ->
        binding.listItemSeparator.visibility = when (newValue) {
            true -> VISIBLE
            false -> GONE
        }
    }

    var listSwitch: Boolean by ReactChanges(false) { newValue ->
        binding.listItemSwitch.visibility = when (newValue) {
            true -> VISIBLE
            false -> GONE
        }

        // The switch and the right drawable are kept mutually exclusive.
        binding.rightDrawable.visibility = when (newValue) {
            true -> GONE
            false -> VISIBLE
        }
    }

    var checkSwitch: Boolean by ReactChanges(false) { newValue ->
        binding.listItemSwitch.run {
            // The listener is removed first so that setting isChecked from code does not report a
            // change back to the caller.
            setOnCheckedChangeListener(null)
            isChecked = newValue
            // This listener reads listSwitchListener on each toggle, so it always calls whatever
            // listener is current at that moment.
            setOnCheckedChangeListener { _, isChecked -> listSwitchListener.invoke(isChecked) }
        }
    }

    var isSwitchEnabled: Boolean by ReactChanges(true) { newValue ->
        binding.listItemSwitch.isEnabled = newValue
    }

    /**
     * Assigning a listener replaces the switch's checked-change listener directly.
     */
    var listSwitchListener: (Boolean) -> Unit by ReactChanges({ _ -> }) { listener ->
        binding.listItemSwitch.setOnCheckedChangeListener { _, isChecked ->
            listener.invoke(isChecked)
        }
    }

    /**
     * Declared before init, so it is already set when init and applyColorAttributes read theme
     * colours.
     */
    private val themeManager = ThemeManager.getInstance()

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        context.obtainStyledAttributes(attrs, R.styleable.PaymentListItem, defStyleAttr, defStyleRes).apply {
            // A missing attribute becomes an empty string.
            title = getString(R.styleable.PaymentListItem_title) ?: ""

            // Only an explicit attribute sets titleColor here; the theme fallback is applied later
            // in applyColorAttributes.
            if (hasValue(R.styleable.PaymentListItem_titleColor))
                titleColor = getColor(R.styleable.PaymentListItem_titleColor, themeManager.getPrimaryColor(context))

            titleOneLined = getBoolean(R.styleable.PaymentListItem_titleOneLined, false)
            description = getString(R.styleable.PaymentListItem_description) ?: ""
            listItemButton = getString(R.styleable.PaymentListItem_listItemButton) ?: ""

            // The XML drawable goes straight onto the view, bypassing the leftDrawable property,
            // which takes only a resource id.
            if (hasValue(R.styleable.PaymentListItem_leftDrawable)) {
                binding.leftDrawable.apply {
                    visibility = VISIBLE
                    setImageDrawable(getDrawable(R.styleable.PaymentListItem_leftDrawable))
                    invalidate()
                }
            }

            // The colour is resolved as a resource id into a ColorStateList; default_tint is used
            // when no resource id can be read.
            if (hasValue(R.styleable.PaymentListItem_leftDrawableColor))
                binding.leftDrawable.imageTintList = ContextCompat.getColorStateList(
                    context,
                    getResourceId(R.styleable.PaymentListItem_leftDrawableColor, R.color.default_tint)
                )

            if (hasValue(R.styleable.PaymentListItem_rightDrawable)) {
                binding.rightDrawable.setImageDrawable(getDrawable(R.styleable.PaymentListItem_rightDrawable))
            } else {
                binding.rightDrawable.apply {
                    setImageDrawable(ContextCompat.getDrawable(binding.rightDrawable.context, R.drawable.default_right_drawable))
                }
            }

            // Restores the right drawable after the listItemButton assignment above hid it; the
            // smallDetail and listSwitch assignments below may change it again.
            binding.rightDrawable.visibility = VISIBLE

            smallDetail = getString(R.styleable.PaymentListItem_smallDetail) ?: ""
            isLastItem = getBoolean(R.styleable.PaymentListItem_lastItem, false)
            isBottomSeparatorVisible = getBoolean(R.styleable.PaymentListItem_bottomSeparatorVisible, true)
            listSwitch = getBoolean(R.styleable.PaymentListItem_listSwitch, false)
            // The TypedArray must be recycled once all attributes have been read.
            recycle()
        }
        // Runs after the attributes are applied, so the left drawable is tinted only if an image
        // was loaded above.
        applyColorAttributes(attrs, defStyleAttr, defStyleRes)
    }

    fun setBadgeRight(badge: Boolean) {
        binding.icBadge.visibility = if (badge) VISIBLE else GONE
    }

    fun setBadgeLeft(badge: Boolean) {
        binding.icBadgeImage.visibility = if (badge) VISIBLE else GONE
    }

    fun setOnButtonClickListener(listener: (View) -> Unit) {
        binding.listItemButton.setOnClickListener { listener.invoke(it) }
    }

    /**
     * Reads the styled attributes again: the title falls back to the theme's primary colour, the
     * description to its accent colour and the left icon tint to its border colour.
     */
    fun applyColorAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        context.obtainStyledAttributes(attrs, R.styleable.PaymentListItem, defStyleAttr, defStyleRes)
            .apply {
                binding.listItemTitle.setTextColor(
                    getColor(R.styleable.PaymentListItem_titleColor, themeManager.getPrimaryColor(context))
                )
                binding.listItemDescription.setTextColor(
                    getColor(R.styleable.PaymentListItem_descriptionColor, themeManager.getAccentColor(context))
                )
                // Without an image there is nothing to tint, because no left drawable attribute or
                // property was set.
                if (this@PaymentListItem.binding.leftDrawable.drawable != null) {
                    DrawableCompat.setTint(
                        this@PaymentListItem.binding.leftDrawable.drawable,
                        getColor(R.styleable.PaymentListItem_leftDrawableColor, themeManager.getBorderColor(context))
                    )
                }
                recycle()
            }
    }
}
