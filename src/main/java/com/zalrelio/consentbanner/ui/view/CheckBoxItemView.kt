/*
 * Shows one service as a full-width row with a checkbox and its name, and reports the user's
 * toggles to a CheckBoxItemChanged listener. The layout is inflated in init, which runs after view
 * setup. Until then, bind and setChecked do nothing and getChecked returns false. bind fills the
 * row and attaches the change listener only when the row is enabled, so a disabled row never
 * reports changes.
 */
package com.zalrelio.consentbanner.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zalrelio.consentbanner.data.network.gson.Service
import com.zalrelio.consentbanner.databinding.ItemCheckboxBinding
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup

@EViewGroup
internal class CheckBoxItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var checkBoxChangedListener: CheckBoxItemChanged? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    private var _binding: ItemCheckboxBinding? = null

    fun bind(data: Service, isChecked: Boolean, isEnabled: Boolean = true) {
        val binding = _binding ?: return
        // The listener is detached first so that setting the bound state below does not report a
        // change to the listener.
        binding.checkbox.setOnCheckedChangeListener(null)
        binding.checkbox.isChecked = isChecked
        binding.checkbox.isEnabled = isEnabled
        binding.text.text = data.name
        if (isEnabled) {
            binding.checkbox.setOnCheckedChangeListener { _, istAnClicked ->
                checkBoxChangedListener?.onCheckedChanged(data, istAnClicked)
            }
        }
    }

    fun setChecked(isChecked: Boolean) {
        _binding?.checkbox?.isChecked = isChecked
    }

    fun getChecked(): Boolean {
        return _binding?.checkbox?.isChecked ?: false
    }

    @AfterViews
    fun init() {
        if (_binding == null) {
            _binding = ItemCheckboxBinding.inflate(LayoutInflater.from(context), this, true)
        }
        // Tapping the name toggles the checkbox as if it were clicked, but only while the checkbox
        // is enabled.
        _binding?.text?.setOnClickListener {
            if (_binding?.checkbox?.isEnabled == true) _binding?.checkbox?.performClick()
        }
    }
}
