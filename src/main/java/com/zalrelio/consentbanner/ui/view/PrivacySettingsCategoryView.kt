/*
 * Renders one privacy setting category: a name, an HTML description with clickable links, a master
 * switch and a collapsible list of per-service checkboxes. bind fills it from a
 * PrivacySettingGroup and reads each service's stored value from the view model. It needs init to
 * have inflated the layout first. The switch and the checkboxes keep each other in step. Clicking
 * the switch checks or unchecks every service row. Each row change, through onCheckedChanged,
 * writes the value back to the view model and recomputes the switch.
 */
package com.zalrelio.consentbanner.ui.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.zalrelio.consentbanner.data.network.gson.PrivacySettingGroup
import com.zalrelio.consentbanner.data.network.gson.Service
import com.zalrelio.consentbanner.databinding.ItemPrivacySettingsCategoryViewBinding
import com.zalrelio.consentbanner.ui.ConsentBannerViewModel
import com.zalrelio.consentbanner.util.TextViewHtmlHelper
import com.zalrelio.consentbanner.util.TextViewLinkHandler
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
class PrivacySettingsCategoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CheckBoxItemChanged {

    companion object {
        private val TAG = PrivacySettingsCategoryView::class.java.simpleName
    }

    private var _binding: ItemPrivacySettingsCategoryViewBinding? = null

    /**
     * Holds the rows created by the latest bind, in display order. It is rebuilt on every bind so
     * that the switch logic only sees current services.
     */
    private val checkBoxItemViews: MutableList<CheckBoxItemView> = ArrayList()

    @Bean
    internal lateinit var textViewHtmlHelper: TextViewHtmlHelper

    @Bean
    lateinit var viewModel: ConsentBannerViewModel

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    private fun changeAllCheckboxesChecked(isChecked: Boolean) {
        checkBoxItemViews.forEach { child ->
            child.setChecked(isChecked)
        }
    }

    private fun changeCategorySwitch(isChecked: Boolean) {
        _binding?.categorySwitch?.isChecked = isChecked
    }

    /**
     * Routes the special showPrivacyPolicy link to the given callback and opens any other URL in
     * an external viewer. A failure, such as no app being able to handle the URL, is logged rather
     * than thrown.
     */
    private fun getMovementMethod(
        privacyPolicyListener: () -> Unit
    ): TextViewLinkHandler {
        return object : TextViewLinkHandler() {
            override fun onLinkClicked(url: String) {
                if (url == "showPrivacyPolicy") {
                    privacyPolicyListener()
                } else {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        context?.startActivity(intent)
                    } catch (exception: Exception) {
                        Log.e(TAG, "browser could not be opened.", exception)
                    }
                }
            }
        }
    }

    /**
     * Only the group whose id is TECHNICAL is locked. Every other id, including null, is editable.
     */
    private fun isEditable(settingsGroup: PrivacySettingGroup): Boolean {
        return "TECHNICAL" != settingsGroup.id
    }

    private fun setupCollapsing() {
        val binding = _binding ?: return
        binding.collapseHeadlineLayout.setOnClickListener {
            // Animates the visibility change. Expanding shows the rows, turns the arrow to 180
            // degrees and lets the description use all its lines. Collapsing limits the
            // description to 3 lines.
            TransitionManager.beginDelayedTransition(binding.rootCollapse, AutoTransition())
            binding.checkboxLayout.visibility =
                if (binding.checkboxLayout.visibility == VISIBLE) GONE else VISIBLE
            binding.collapseArrow.rotation = if (binding.checkboxLayout.isVisible) 180f else 0f
            binding.description.maxLines = if (binding.checkboxLayout.isVisible) Int.MAX_VALUE else 3
        }
    }

    private fun setupSettingsGroupServices(
        services: List<Service>,
        editable: Boolean
    ) {
        val binding = _binding ?: return
        // Old rows are dropped so that rebinding does not duplicate services.
        binding.checkboxLayout.removeAllViews()
        checkBoxItemViews.clear()
        var checked = 0
        for (service in services) {
            val checkboxItem = CheckBoxItemView_.build(context)
            // A service with no stored value counts as checked. For example, values true, null and
            // false give checked = 2, so the switch starts on.
            val serviceValue = viewModel.getValueById(service.id) ?: true
            if (serviceValue) {
                checked++
            }
            checkboxItem.bind(data = service, isChecked = serviceValue, isEnabled = editable)
            checkboxItem.checkBoxChangedListener = this
            checkBoxItemViews.add(checkboxItem)
            binding.checkboxLayout.addView(checkboxItem)
        }
        binding.categorySwitch.isChecked = checked > 0
    }

    private fun setupUI() {
        _binding?.categorySwitch?.apply {
            setOnClickListener {
                // isChecked is the switch's state after the click. Setting each row fires that
                // row's listener when its state changes, so the new value also reaches
                // onCheckedChanged.
                changeAllCheckboxesChecked(isChecked)
            }
        }
        setupCollapsing()
    }

    fun bind(
        settingsGroup: PrivacySettingGroup,
        privacyPolicyListener: () -> Unit,
    ) {
        val binding = _binding ?: return
        settingsGroup.let { group ->
            binding.name.text = group.name
            binding.description.text = textViewHtmlHelper.parseHtmlForTextView(group.description)
            binding.description.movementMethod = getMovementMethod(privacyPolicyListener)

            val isEditable = isEditable(group)
            binding.categorySwitch.isEnabled = isEditable
            group.services?.let {
                setupSettingsGroupServices(it, editable = isEditable)
            }

            //collapsed hide per default
            binding.checkboxLayout.visibility = GONE
        }
    }

    @AfterViews
    fun init() {
        // Inflates the layout only once, even if init is called again, and attaches it to this
        // view. This must happen before bind.
        if (_binding == null) {
            _binding = ItemPrivacySettingsCategoryViewBinding.inflate(LayoutInflater.from(context), this, true)
        }
        setupUI()
    }

    override fun onCheckedChanged(data: Service, isChecked: Boolean) {
        // the category switch stays on as long as any service is checked
        var checked = 0
        for (checkBoxItemView in checkBoxItemViews) {
            data.id?.let { viewModel.setValueById(it, isChecked) }
            // Counts the rows that are currently checked, including the one just changed. For
            // example, unchecking the last checked row of three gives 0 and turns the switch off.
            if (checkBoxItemView.getChecked()) {
                checked++
            }
        }
        changeCategorySwitch(checked != 0)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding?.unbind()
    }
}
