/*
 * Builds one configurable row of a payments list by inflating a bound layout into a
 * ConstraintLayout and exposing properties whose setters push values straight into the child
 * views. Construction runs three steps in order: it sets default layout params, reads XML
 * attributes into those properties, then reads the same attributes again to set text colors and
 * the left icon tint, using ThemeManager colors as fallbacks. The right arrow is shared state: the
 * button, small-detail and switch setters each hide or show it, so the last of them to run decides
 * its visibility.
 */
package eu.solratec.schwarz.payments.presentation.customviews

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import android.util.AttributeSet
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.databinding.PaymentsSdkPaymentsListItemComponentBinding
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.ReactChanges
import eu.solratec.schwarz.payments.theme.ThemeManager
import kotlin.properties.Delegates

/**
 * defStyleRes is used only for attribute lookups; the superclass constructor receives attrs and
 * defStyleAttr alone.
 */
class ListItem(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    /**
     * Declared before the delegated properties and the init block, because every property callback
     * writes into these views; the layout's views are attached directly to this view.
     */
    private val binding: PaymentsSdkPaymentsListItemComponentBinding =
        PaymentsSdkPaymentsListItemComponentBinding.inflate(
            LayoutInflater.from(getContext()),
            this
        )
    private val themeManager: ThemeManager = ThemeManager.getInstance()

    var title by Delegates.observable("") { _, _, newValue ->
        binding.listItemTitle.text = newValue
    }

    var titleColor by ReactChanges(0) { colorInt: Int ->
        binding.listItemTitle.setTextColor(colorInt)
    }

    /**
     * True limits the title to one line ending in an ellipsis; false removes the ellipsis and
     * allows unlimited lines.
     */
    var titleOneLined by Delegates.observable(false) { _, _, newValue ->
        binding.listItemTitle.run {
            if (newValue) {
                ellipsize = TextUtils.TruncateAt.END
                maxLines = 1
            } else {
                ellipsize = null
                maxLines = Integer.MAX_VALUE
            }
        }
    }

    /**
     * An empty description sets the view to GONE, so it takes no space and the rows below move up.
     */
    var description by ReactChanges<CharSequence>("") { newValue: CharSequence ->
        binding.listItemDescription.run {
            visibility = if (newValue.isEmpty()) GONE else VISIBLE
            text = newValue
        }
    }

    var expiredTag by Delegates.observable<CharSequence>("") { _, _, newValue ->
        binding.listItemExpiredTag.run {
            visibility = if (newValue.isEmpty()) GONE else VISIBLE
            title = newValue
        }
    }

    var expiredTagColor by ReactChanges(0) { colorInt: Int -> binding.listItemExpiredTag.titleColor = colorInt }

    /**
     * Zero means no icon: the view is hidden, and setImageResource(0) clears the old image.
     */
    var leftDrawable by Delegates.observable(0) { _, _, newValue ->
        binding.listItemLeftDrawable.run {
            visibility = if (newValue == 0) GONE else VISIBLE
            setImageResource(newValue)
            invalidate()
        }
    }

    /**
     * Setting a color makes the icon visible even when leftDrawable is zero.
     */
    var leftDrawableColor by ReactChanges(0) { colorInt: Int ->
        binding.listItemLeftDrawable.run {
            visibility = VISIBLE
            setColorFilter(colorInt)
        }
    }

    /**
     * readAttributes never assigns this property; applyRightDrawable sets the view directly, so
     * the property keeps its default until code assigns it.
     */
    var rightDrawable by Delegates.observable(R.drawable.ic_list_item_right) { _, _, newValue ->
        binding.rightDrawable.run {
            visibility = if (newValue == 0) GONE else VISIBLE
            setImageResource(newValue)
        }
    }

    var listItemButton by Delegates.observable("") { _, _, newValue ->
        binding.listItemButton.run {
            visibility = if (newValue.isEmpty()) GONE else VISIBLE
            text = newValue
        }

        // Any assignment, even an empty string, hides the arrow; during construction
        // applyRightDrawable runs afterwards and shows it again.
        binding.rightDrawable.visibility = GONE
    }

    var smallDetail by Delegates.observable("") { _, _, newValue ->
        binding.listItemSmallDetail.run {
            visibility = if (newValue.isEmpty()) GONE else VISIBLE
            text = newValue
        }

        // An empty detail leaves the arrow as it is; only non-empty text hides it.
        if (newValue.isEmpty()) {
            return@observable
        }

        binding.rightDrawable.visibility = GONE
    }

    // The separator starts further left on the last item of a list.
    var isLastItem by Delegates.observable(false) { _, _, newValue: Boolean ->
        val constraintSet = ConstraintSet()
        // Cloning copies this layout's current constraints, so applying the set changes only the
        // separator's start anchor and nothing else.
        constraintSet.clone(this)
        constraintSet.connect(
            R.id.listItemSeparator, ConstraintSet.START,
            if (newValue) R.id.listItemStart else R.id.listItemTextStart, ConstraintSet.START, 0
        )
        constraintSet.applyTo(this)
    }

    var isBottomSeparatorVisible by Delegates.observable(true) { _, _, newValue: Boolean ->
        binding.listItemSeparator.visibility = if (newValue) VISIBLE else GONE
    }

    /**
     * The switch and the arrow are exclusive: true shows the switch and hides the arrow, false
     * does the opposite.
     */
    var listSwitch by ReactChanges(false) { checked: Boolean ->
        binding.listItemSwitch.visibility = if (checked) VISIBLE else GONE
        binding.rightDrawable.visibility = if (!checked) VISIBLE else GONE
    }

    var checkSwitch by ReactChanges(false) { checked: Boolean ->
        binding.listItemSwitch.setOnCheckedChangeListener(null)
        binding.listItemSwitch.isChecked = checked
        binding.listItemSwitch.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            listSwitchListener.invoke(isChecked)
        }
    }

    var isSwitchEnabled by ReactChanges(true) { enabled: Boolean ->
        binding.listItemSwitch.isEnabled = enabled
    }

    /**
     * The default is a no-op; each new listener replaces the one installed on the switch.
     */
    var listSwitchListener by ReactChanges(
        { _: Boolean -> },
        { newValue ->
            binding.listItemSwitch.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
                newValue.invoke(isChecked)
            }
        })

    /**
     * The order matters: the tint pass must follow readAttributes, because setLeftDrawableTint
     * only tints a drawable that applyLeftDrawableAttributes has already set.
     */
    init {
        initLayoutParams()
        readAttributes(attrs, defStyleAttr, defStyleRes)
        applyThemeTints(attrs, defStyleAttr, defStyleRes)
    }

    private fun initLayoutParams() {
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Used as the default when the view is added without layout params of its own.
        setLayoutParams(layoutParams)
    }

    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        context.obtainStyledAttributes(attrs, R.styleable.ListItem, defStyleAttr, defStyleRes)
            .apply {
                // A missing string attribute yields null, which is turned into an empty string so
                // that the empty-string rules of the setters apply.
                title = getString(R.styleable.ListItem_title) ?: ""
                applyTitleColorAttribute(this)
                titleOneLined = getBoolean(R.styleable.ListItem_titleOneLined, false)
                description = getString(R.styleable.ListItem_description) ?: ""
                listItemButton = getString(R.styleable.ListItem_buttonText) ?: ""
                applyLeftDrawableAttributes(this)
                applyRightDrawable(this)
                smallDetail = getString(R.styleable.ListItem_smallDetail) ?: ""
                isLastItem = getBoolean(R.styleable.ListItem_lastItem, false)
                isBottomSeparatorVisible = getBoolean(R.styleable.ListItem_bottomSeparatorVisible, true)
                listSwitch = getBoolean(R.styleable.ListItem_listSwitch, false)
                // The TypedArray is recycled here and must not be used after this call.
                recycle()
            }
    }

    private fun applyRightDrawable(typedArray: TypedArray) {
        with(binding.rightDrawable) {
            // Without a rightDrawable attribute the default arrow is loaded, and the view is made
            // visible in both cases.
            if (typedArray.hasValue(R.styleable.ListItem_rightDrawable)) {
                setImageDrawable(typedArray.getDrawable(R.styleable.ListItem_rightDrawable))
            } else {
                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_list_item_right))
            }

            visibility = VISIBLE
        }
    }

    private fun applyLeftDrawableAttributes(typedArray: TypedArray) {
        if (typedArray.hasValue(R.styleable.ListItem_leftDrawable)) {
            binding.listItemLeftDrawable.run {
                visibility = VISIBLE
                setImageDrawable(typedArray.getDrawable(R.styleable.ListItem_leftDrawable))
                invalidate()
            }
        }

        if (typedArray.hasValue(R.styleable.ListItem_leftDrawableTint)) {
            // getResourceId resolves a color resource into a state list; setLeftDrawableTint later
            // also tints the drawable itself with a plain color.
            binding.listItemLeftDrawable.imageTintList = ContextCompat.getColorStateList(
                context,
                typedArray.getResourceId(R.styleable.ListItem_leftDrawableTint, R.color.list_item_left_drawable_tint)
            )
        }
    }

    private fun applyTitleColorAttribute(it: TypedArray) {
        // titleColor is set only when the attribute exists, so the title keeps its layout color
        // until the tint pass runs.
        if (it.hasValue(R.styleable.ListItem_titleColor)) {
            titleColor =
                it.getColor(R.styleable.ListItem_titleColor, themeManager.getPrimaryColor(context))
        }
    }

    /**
     * Opens its own TypedArray over the same styleable, so it can be called again with other
     * attributes to restyle the row.
     */
    fun applyThemeTints(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        context.obtainStyledAttributes(attrs, R.styleable.ListItem, defStyleAttr, defStyleRes)
            .apply {
                setTitleTextColor(this)
                setDescriptionTextColor(this)
                setLeftDrawableTint(this)
                recycle()
            }
    }

    private fun setLeftDrawableTint(typedArray: TypedArray) {
        // No left drawable means there is nothing to tint; mutate() stops the tint from reaching
        // other users of the same drawable.
        if (binding.listItemLeftDrawable.drawable != null) {
            DrawableCompat.setTint(
                binding.listItemLeftDrawable.drawable.mutate(),
                typedArray.getColor(
                    R.styleable.ListItem_leftDrawableTint,
                    themeManager.getBorderColor(context)
                )
            )
        }
    }

    /**
     * Applies on every call, so a row without a titleColor attribute gets the theme's primary
     * color.
     */
    private fun setTitleTextColor(typedArray: TypedArray) {
        binding.listItemTitle
            .setTextColor(
                typedArray.getColor(
                    R.styleable.ListItem_titleColor,
                    themeManager.getPrimaryColor(context)
                )
            )
    }

    /**
     * Without a descriptionColor attribute, the description gets the theme border color.
     */
    private fun setDescriptionTextColor(typedArray: TypedArray) {
        binding.listItemDescription
            .setTextColor(
                typedArray.getColor(
                    R.styleable.ListItem_descriptionColor,
                    themeManager.getBorderColor(context)
                )
            )
    }

    /**
     * True shows the left badge image and false removes it from the layout.
     */
    fun setBadgeLeft(badge: Boolean) {
        binding.icBadgeImage
            .setVisibility(if (badge) View.VISIBLE else View.GONE)
    }

    fun setBadgeRight(badge: Boolean) {
        binding.icBadge
            .setVisibility(if (badge) View.VISIBLE else View.GONE)
    }

    fun setOnButtonClickListener(listener: (View) -> Unit) {
        // Each call replaces the button's previous click listener.
        binding.listItemButton.setOnClickListener { listener.invoke(it) }
    }
}
