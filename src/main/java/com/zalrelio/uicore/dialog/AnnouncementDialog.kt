package com.zalrelio.uicore.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalrelio.ui.dialog.KLDialog
import com.zalrelio.uicore.R
import com.zalrelio.uicore.databinding.AnnouncementDialogBinding
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.visible
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg

@EFragment
class AnnouncementDialog : KLDialog() {

    // MARK: Properties
    var binding: AnnouncementDialogBinding? = null

    @Bean
    lateinit var viewManager: ViewManager

    @FragmentArg
    var title: String? = null

    @FragmentArg
    var buttonText: String? = null

    @FragmentArg
    var announcementImage: Int? = null

    // Read from the fragment arguments, so the items survive the fragment's recreation.
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val announcementItems: List<AnnouncementDialogItem>?
        get() = arguments?.getSerializable(ANNOUNCEMENT_ITEMS_ARG) as? List<AnnouncementDialogItem>
    private var announcementDialogAdapter: AnnouncementDialogItemAdapter? = null

    val resultBundle = Bundle()

    // MARK: KLDialog
    override fun isCancelableOnTouchOutside() = false
    /**
     * The announcement can be closed only through the primary button, and only when button text
     * was given.
     */
    override fun isCancelableByUser() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching; the dialog framework attaches the root view.
        binding = AnnouncementDialogBinding.inflate(inflater, container, false)

        // Runs before the view is returned, while the binding already exists.
        setupDialog()

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the views are not held after the view is destroyed; every later access goes
        // through a null check.
        binding = null
    }

    // MARK: Methods
    private fun setupAnnouncementDialog() {
        // Nothing is set up when the view binding is gone or no items were given.
        binding?.let {
            announcementItems?.let { announcementItems ->
                announcementDialogAdapter = AnnouncementDialogItemAdapter(announcementItems)
                it.announcementContainer.adapter = announcementDialogAdapter
                it.announcementContainer.layoutManager =
                    LinearLayoutManager(it.announcementContainer.context)
            }
            announcementImage?.let { image ->
                it.announcementDisplayImage.setImageResource(image)
            }
        }
    }

    fun onPrimaryButtonClick() {
        // The result is only recorded in this bundle; the dialog itself does not deliver it
        // anywhere.
        resultBundle.putBoolean("Primary Button Clicked", true)
        safeDismiss()
    }

    // MARK: Life Cycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null title clears the title text.
        binding?.textTitle?.text = title
        setupAnnouncementDialog()
        // A null button text hides the primary button, as documented on createDialog.
        if (buttonText != null) {
            binding?.buttonPrimary?.text = buttonText
            binding?.buttonPrimary?.let { safeButtonPrimary ->
                safeButtonPrimary.visible()
            }
            binding?.buttonPrimary?.setOnClickListener {
                onPrimaryButtonClick()
            }
        } else {
            binding?.buttonPrimary?.let { safeButtonPrimary ->
                safeButtonPrimary.gone()
            }
        }

    }
    companion object {
        const val SHARED_KEY_SHOW_ANNOUNCEMENT_DIALOG = "showAnnouncementDialog"
        private const val ANNOUNCEMENT_ITEMS_ARG = "announcementItems"
        /**
         * Factory method for the class. The fragment arguments must be set using this method.
         *
         * @param title as a string
         * @param announcementItems a list of objects that will define the texts and icons displayed in
         * the announcement dialog.
         * @param buttonText as a string. If null the button will not show up in UI.
         */
        fun createDialog(title: String, announcementItems: List<AnnouncementDialogItem>, buttonText: String?): AnnouncementDialog {
            // The generated builder stores only title, button text and image as fragment
            // arguments; the item list is added to them here.
            val instance = AnnouncementDialog_.builder()
                .announcementImage(R.drawable.announcement_image)
                .title(title)
                .buttonText(buttonText)
                .build()
            instance.arguments?.putSerializable(ANNOUNCEMENT_ITEMS_ARG, ArrayList(announcementItems))
            return instance
        }
    }
}
