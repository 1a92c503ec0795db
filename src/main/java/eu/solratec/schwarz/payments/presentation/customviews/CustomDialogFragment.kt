/*
 * Shows a themed card dialog with a title, a description, an icon and a row of equal-width
 * buttons. Callers get an instance from newInstance, which stores the texts, zoom flag and mode in
 * the arguments bundle. Before the dialog is shown, they register buttons with addPositiveButton
 * or addNegativeButton and may set a close listener. onViewCreated reads the arguments back, fills
 * the inflated CardContentBinding and builds one Button per registered DialogButton. onStart then
 * sizes and centres the dialog window. ThemeManager supplies the activity theme, button style,
 * colours and drawables.
 */
package eu.solratec.schwarz.payments.presentation.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment

import eu.solratec.schwarz.payments.databinding.CardContentBinding
import eu.solratec.schwarz.payments.presentation.customviews.DialogButton.ButtonType
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getColorCompat
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getScreenWidth
import eu.solratec.schwarz.payments.theme.ThemeManager

class CustomDialogFragment : DialogFragment() {

    private val theme: ThemeManager = ThemeManager.getInstance()
    private var _binding: CardContentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding: CardContentBinding
        get() = _binding!!
    /**
     * Read only once, in onViewCreated, so buttons added after the view exists are never shown.
     */
    private val buttons = ArrayList<DialogButton>()
    private var onCloseListener: ((CustomDialogFragment) -> Unit)? = null

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        context.getPaymentsComponent().inject(this)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the host activity already has the ThemeManager style when
        // this fragment's views are inflated.
        this.activity?.setTheme(theme.getThemeStyle())
        super.onCreate(savedInstanceState)
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CardContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment does not keep destroyed views while it lives on
        // without a view.
        _binding = null
    }

    public override fun onStart() {
        super.onStart()
        // Runs after the base onStart, which shows the dialog, so the window exists to be resized
        // here.
        dialog?.let { dialog ->
            dialog.window?.let { window ->
                window.setLayout((requireContext().getScreenWidth() * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                window.setGravity(Gravity.CENTER)
                // Clears the window's default background so only the inflated layout is drawn.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        binding.image.setOnClickListener(::onCloseClick)
    }

    private fun bindViews() {
        binding.subtitle.text = getTitle()
        binding.title.text = getDescription()
        binding.icon.setImageResource(getImageResource())
        // With the flag false, the icon keeps the scale type set in the layout.
        if (isImageZoomCenter()) binding.icon.scaleType = ImageView.ScaleType.CENTER_CROP
        addButtons()
    }

    private fun addButtons() {
        // Each button gets width 0 and weight 1 against a sum equal to the button count, so two
        // buttons get half the row each. With no buttons, the sum is 0 and nothing is added.
        binding.container.weightSum = buttons.size.toFloat()
        buttons.forEach { button ->
            val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F)
            layoutParams.gravity = Gravity.CENTER_VERTICAL
            binding.container.addView(button.createButton(), layoutParams)
        }
    }

    private fun DialogButton.createButton(): Button {
        val context = requireContext()
        // The ContextThemeWrapper applies the theme's button style, and the white background set
        // below replaces the style's background.
        return Button(ContextThemeWrapper(context, theme.getButtonStyle())).apply {
            text = name.trim()
            setTextColor(context.getColorCompat(getButtonTextColor()))
            setBackgroundColor(context.getColorCompat(android.R.color.white))
            // The click only runs the caller's callback, so the dialog stays open unless that
            // callback dismisses it.
            setOnClickListener { this@createButton.onClickListener.invoke() }
        }
    }

    /**
     * Returns a colour resource id, which createButton resolves with getColorCompat.
     */
    private fun DialogButton.getButtonTextColor() =
        when (type) {
            ButtonType.POSITIVE -> theme.getPrimaryColorId(requireContext())
            ButtonType.NEGATIVE -> theme.getBorderColorId(requireContext())
        }

    private fun onCloseClick(view: View) {
        // The listener runs before dismiss, so it still receives the fragment while it is showing.
        this.onCloseListener?.invoke(this)
        dismiss()
    }

    fun setOnCloseListener(listener: ((CustomDialogFragment) -> Unit)?) {
        this.onCloseListener = listener
    }

    fun addNegativeButton(text: String, onClickListener: () -> Unit) {
        buttons.add(DialogButton(text, ButtonType.NEGATIVE, onClickListener))
    }

    fun addPositiveButton(text: String, onClickListener: () -> Unit) {
        buttons.add(DialogButton(text, ButtonType.POSITIVE, onClickListener))
    }

    /**
     * These accessors use !!, so a null title or description passed to newInstance throws when
     * bindViews runs.
     */
    private fun getTitle() = requireArguments().getString(ARG_TITLE)!!
    private fun getDescription() = requireArguments().getString(ARG_DESC)!!
    private fun isImageZoomCenter() = requireArguments().getBoolean(ARG_IMAGE_ZOOM_CENTER)

    @Suppress("DEPRECATION")
    private fun getImageResource(): Int {
        val bundle = requireArguments()
        // From API 33 the typed getParcelable is used. Older versions use the deprecated untyped
        // call, which the suppression covers.
        val mode = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(ARG_MODE, CustomDialogMode::class.java)
        } else {
            bundle.getParcelable<CustomDialogMode>(ARG_MODE)
        }
        // A missing mode throws here. ADD_PAYMENT_METHOD shows the theme icon, and every other
        // mode shows the logo.
        return if (mode!! == CustomDialogMode.ADD_PAYMENT_METHOD) theme.getIconDrawable() else theme.getLogoDrawable()
    }

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_DESC = "arg_desc"
        private const val ARG_IMAGE_ZOOM_CENTER = "arg_image_zoom_center"
        private const val ARG_MODE = "arg_mode"

        /**
         * The values go into the arguments bundle rather than into fields, so the framework
         * restores them when it recreates the fragment.
         */
        internal fun newInstance(
            title: String?,
            desc: String?,
            imageZoomCenter: Boolean,
            mode: CustomDialogMode
        ): CustomDialogFragment {
            val fragment = CustomDialogFragment()
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putString(ARG_DESC, desc)
            args.putBoolean(ARG_IMAGE_ZOOM_CENTER, imageZoomCenter)
            args.putParcelable(ARG_MODE, mode)
            fragment.arguments = args
            return fragment
        }

    }

}
