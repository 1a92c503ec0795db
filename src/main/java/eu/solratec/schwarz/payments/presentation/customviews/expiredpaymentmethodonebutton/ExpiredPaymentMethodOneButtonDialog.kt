/*
 * Shows a centred dialog card with a themed brand image, a title and a description taken from
 * fragment arguments, plus a dismiss button and a row of extra buttons. newInstance stores title,
 * description and the image-crop flag in the arguments Bundle, and the getters read them back only
 * when the view is bound. Callers register the positive action and extra buttons on the instance
 * before the view is created, because bindViews reads the button list once in onViewCreated. The
 * dismiss button runs the positive action and then closes the dialog, while each extra button runs
 * only its own listener.
 */
package eu.solratec.schwarz.payments.presentation.customviews.expiredpaymentmethodonebutton

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import eu.solratec.schwarz.payments.Drawables
import eu.solratec.schwarz.payments.databinding.CardSimpleBinding
import eu.solratec.schwarz.payments.presentation.customviews.DialogButton
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getColorCompat
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getScreenWidth
import eu.solratec.schwarz.payments.theme.ThemeManager

/**
 * A simple dialog that shows an image, a title, a description and a row of buttons.
 */
class ExpiredPaymentMethodOneButtonDialog : DialogFragment() {

    companion object ExpiredPaymentMethodFactory {
        private const val ARG_TITLE: String = "arg_title"
        private const val ARG_DESC: String = "arg_desc"
        private const val ARG_IMAGE_ZOOM_CENTER: String = "arg_image_zoom_center"

        fun newInstance(
            title: String?,
            description: String?,
            imageZoomCenter: Boolean
        ): ExpiredPaymentMethodOneButtonDialog =
            ExpiredPaymentMethodOneButtonDialog().apply {
                // Title and description may be null here, but the title and description getters
                // throw a NullPointerException when reading a null value.
                arguments = bundleOf(
                    ARG_TITLE to title,
                    ARG_DESC to description,
                    ARG_IMAGE_ZOOM_CENTER to imageZoomCenter
                )
            }
    }

    private var _binding: CardSimpleBinding? = null
    private val theme = ThemeManager.instance
    /**
     * Read only once, when the view is bound, so buttons added after onViewCreated do not appear.
     */
    private val buttons: MutableList<DialogButton> = mutableListOf()

    /**
     * Action invoked with this dialog when the dismiss button is clicked.
     */
    private var positiveAction: ((ExpiredPaymentMethodOneButtonDialog) -> Unit)? = null

    /**
     * Sets the action invoked when the dismiss button is clicked.
     *
     * @param positiveAction [ExpiredPaymentMethodOneButtonDialog].
     */
    fun setPositiveAction(positiveAction: ((ExpiredPaymentMethodOneButtonDialog) -> Unit)?) {
        this.positiveAction = positiveAction
    }

    private fun handlePositiveClick(view: View) {
        // The action runs before dismiss, so the callback still receives a dialog that is showing.
        positiveAction?.invoke(this)
        dismiss()
    }

    /**
     * Resolved from the theme when the fragment is constructed, not per view.
     */
    private val imageResId = theme.getTitleBrandRes()

    /**
     * requireArguments throws IllegalStateException when no arguments are set, and the non-null
     * assertion throws when the title is missing.
     */
    private val title: String
        get() = requireArguments().getString(ARG_TITLE)!!

    private val description: String
        get() = requireArguments().getString(ARG_DESC)!!

    /**
     * A missing key reads as false, which keeps the layout's own scale type.
     */
    private val isImageZoomCenter: Boolean
        get() = requireArguments().getBoolean(ARG_IMAGE_ZOOM_CENTER)

    /**
     * Valid only between onCreateView and onDestroyView, since _binding is null outside that
     * window.
     */
    private val binding: CardSimpleBinding
        get() = _binding!!

    /**
     *
     * Add a button to the dialog.
     *
     * @param name of the button.
     * @param listener callback that will be invoked when the button is clicked.
     */
    fun addButton(name: String, listener: () -> Unit) {
        buttons.add(
            DialogButton(
                name = name,
                buttonType = DialogButton.ButtonType.POSITIVE,
                onClickListener = listener
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.getPaymentsComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applying the theme before super.onCreate makes its text-size attributes available to
        // views inflated later.
        activity?.setTheme(theme.getTextSizeRes())
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = CardSimpleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding the destroyed view hierarchy.
        this._binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val screenWidth = requireContext().getScreenWidth()
            // For a screen 1080 px wide, the dialog is 972 px wide, and its height wraps the
            // content.
            val percentage = 0.90
            window.setLayout(
                (screenWidth * percentage).toInt(),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            window.setGravity(Gravity.CENTER)
            // A transparent window background lets the card layout's own background and corners
            // show.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        binding.dismissButton.setOnClickListener { handlePositiveClick(it) }
    }

    private fun bindViews() {
        with(binding) {
            subtitle.text = title
            desc.text = description
            image.setImageResource(imageResId)
            if (isImageZoomCenter) {
                image.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }
        addButtons()
    }

    private fun addButtons() {
        with(binding.container) {
            // The weight sum equals the button count and each button has weight 1, so three
            // buttons each take a third of the width. An empty list adds no views.
            weightSum = buttons.size.toFloat()
            buttons.forEach { button ->
                val params = LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f
                )
                params.gravity = Gravity.CENTER_VERTICAL
                addView(createButton(button), params)
            }
        }
    }

    private fun createButton(button: DialogButton): Button {
        val context = requireContext()
        // The wrapper applies the theme's padding style resource to the button created from it.
        val contextThemeWrapper = ContextThemeWrapper(
            context,
            theme.getPaddingRes()
        )
        return Button(contextThemeWrapper).apply {
            // Trimming removes leading and trailing characters at or below the space character,
            // which includes control characters.
            text = button.name.trim { it <= ' ' }
            setTextColor(context.getColorCompat(android.R.color.white))
            setBackgroundColor(theme.getHintColor(requireContext()))
            setOnClickListener { view -> onButtonClick(button, view) }
            // Assigning background replaces the drawable set by setBackgroundColor, so the
            // dialog-button drawable is what is shown.
            background = ContextCompat.getDrawable(
                this.context,
                Drawables.dialogButtonBackground
            )
        }
    }

    private fun onButtonClick(button: DialogButton, view: View) {
        // Only the button's listener runs here. The dialog stays open unless that listener closes
        // it.
        button.onClickListener.invoke()
    }

}
