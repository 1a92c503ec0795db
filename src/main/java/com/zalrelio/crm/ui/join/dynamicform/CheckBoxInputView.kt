/*
 * A form checkbox with a styled label, set up by bind, which sets the text, the injected typeface
 * and the grey color and forwards check changes to the caller's listener. typeFaceGenerator must
 * be injected before bind. After layout, labels longer than four lines shrink to 12sp.
 */
package com.zalrelio.crm.ui.join.dynamicform

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import com.zalrelio.crm.R
import com.zalrelio.crm.databinding.CheckBoxInputViewBinding
import com.zalrelio.uicore.util.TypefaceGenerator

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class CheckBoxInputView : FrameLayout {

    private lateinit var binding: CheckBoxInputViewBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    @Bean
    protected lateinit var typeFaceGenerator: TypefaceGenerator

    private fun init() {
        binding = CheckBoxInputViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Passing a null listener clears any listener set by an earlier bind.
     */
    fun bind(text: String?, listener: CompoundButton.OnCheckedChangeListener?) {
        binding.checkedTextView.text = text
        binding.checkedTextView.typeface = typeFaceGenerator.robotoMedium
        binding.checkedTextView.setTextColor(ContextCompat.getColor(context, R.color.kis_secondary_grey))
        // shrink long texts once the layout has been measured
        binding.checkedTextView.post {
            // lineCount is zero until layout, which is why this check is posted instead of run at
            // once; it runs only once per bind.
            if (binding.checkedTextView.lineCount > 4) {
                // The float setter uses scaled pixels, so this is 12sp.
                binding.checkedTextView.textSize = 12F
            }
        }
        binding.checkboxView.setOnCheckedChangeListener(listener)
    }

    /**
     * A change of state made here also reaches the listener given to bind.
     */
    fun setChecked(checked: Boolean) {
        binding.checkboxView.isChecked = checked
    }
}
