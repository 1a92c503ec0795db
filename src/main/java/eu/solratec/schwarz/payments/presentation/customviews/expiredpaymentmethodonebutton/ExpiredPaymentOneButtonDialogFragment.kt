/*
 * Shows a centered dialog whose title, description and image zoom flag come from the arguments
 * that newInstance stores, plus any buttons registered through addButton before the view exists.
 * onCreateView creates the binding. onViewCreated fills in the texts and the image, turns each
 * registered DialogButton into an equally wide Button, and makes the logo image call the optional
 * dismiss listener and then dismiss. onStart sizes and centers the window. The binding is only
 * usable between onCreateView and onDestroyView.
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
import androidx.fragment.app.DialogFragment

import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.databinding.PaymentsSdkExpiredPaymentMethodOneButtonDialogFragmentBinding
import eu.solratec.schwarz.payments.presentation.customviews.DialogButton
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getColorCompat
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getScreenWidth
import eu.solratec.schwarz.payments.theme.ThemeManager

internal class ExpiredPaymentOneButtonDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it holds views only while the
     * fragment's view exists.
     */
    private var _binding: PaymentsSdkExpiredPaymentMethodOneButtonDialogFragmentBinding? = null

    private var dismissListener: ((ExpiredPaymentOneButtonDialogFragment) -> Unit)? = null

    private val themeManager = ThemeManager.getInstance()

    /**
     * Filled by addButton and read once, by addButtons during onViewCreated, so buttons added
     * after the view is created never appear.
     */
    private val buttons = ArrayList<DialogButton>()
    /**
     * Resolved once, when the fragment object is constructed, from the shared ThemeManager
     * instance.
     */
    private val iconRes = themeManager.getLogoDrawable()

    private fun addButtons() {
        // The weight sum equals the button count and each button gets weight 1 with zero width, so
        // they share the row equally; with 2 buttons each takes half.
        getBinding().buttonLayout.weightSum = buttons.size.toFloat()

        buttons.forEach { button ->
            val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
            params.gravity = Gravity.CENTER_VERTICAL
            getBinding().buttonLayout.addView(createButton(button), params)
        }
    }

    private fun populateUi() {
        getBinding().messageText.text = getTitle()
        getBinding().titleText.text = getDescription()

        getBinding().closeIcon.setImageResource(iconRes)
        // Without the flag, the image keeps whatever scale type the layout declares.
        if (isZoomCenter) {
            getBinding().closeIcon.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        addButtons()
    }

    /**
     * The double-bang throws a NullPointerException when the fragment was created without
     * newInstance, or without this key.
     */
    private fun getTitle(): String = requireArguments().getString("arg_title")!!

    private fun createButton(button: DialogButton): Button {
        // The ContextThemeWrapper applies the theme manager's dialog style to this button only,
        // not to the rest of the dialog.
        val customButton = Button(ContextThemeWrapper(requireContext(), themeManager.getDialogStyle()))
        customButton.text = button.name.trim()
        customButton.setTextColor(requireContext().getColorCompat(android.R.color.white))
        customButton.setBackgroundColor(themeManager.getStatusBarColor(requireContext()))
        customButton.setOnClickListener {
            button.onClickListener.invoke()
        }
        customButton.background = ContextCompat.getDrawable(customButton.context, R.drawable.dialog_button_background)
        return customButton
    }

    /**
     * Throws a NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun getBinding(): PaymentsSdkExpiredPaymentMethodOneButtonDialogFragmentBinding =
        _binding!!

    private fun getDescription(): String = requireArguments().getString("arg_desc")!!

    private val isZoomCenter: Boolean
        get() = requireArguments().getBoolean("arg_image_zoom_center")

    fun setDismissListener(listener: ((ExpiredPaymentOneButtonDialogFragment) -> Unit)?) {
        dismissListener = listener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.getPaymentsComponent()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The button style is set on the host activity before super.onCreate, so it is in place
        // before this fragment's creation runs.
        activity?.setTheme(themeManager.getButtonStyle())
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = PaymentsSdkExpiredPaymentMethodOneButtonDialogFragmentBinding.inflate(
        inflater,
        container,
        false
    ).also {
        _binding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The width is 90 percent of the screen width, truncated; a 1080 pixel wide screen
            // gives 972.
            val width = (requireContext().getScreenWidth() * 0.9).toInt()
            setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateUi()
        // The listener runs before dismiss, and receives this fragment as its argument.
        getBinding().logoImage.setOnClickListener { _ ->
            dismissListener?.invoke(this)
            dismiss()
        }
    }

    /**
     * Adds a button to the dialog.
     * @param text The text of the button.
     * @param onClickListener The listener that will be called when the button is clicked.
     */
    fun addButton(text: String, onClickListener: () -> Unit) {
        // Every button added here gets the POSITIVE type, whatever its text.
        buttons.add(DialogButton(
            name = text,
            type = DialogButton.ButtonType.POSITIVE,
            onClickListener = onClickListener
        ))
    }

    companion object {
        fun newInstance(
            title: String,
            description: String,
            isZoomCenter: Boolean
        ): ExpiredPaymentOneButtonDialogFragment {
            val fragment = ExpiredPaymentOneButtonDialogFragment()
            // These keys must match the ones read by getTitle, getDescription and isZoomCenter.
            fragment.arguments = Bundle().apply {
                putString("arg_title", title)
                putString("arg_desc", description)
                putBoolean("arg_image_zoom_center", isZoomCenter)
            }
            return fragment
        }
    }
}
