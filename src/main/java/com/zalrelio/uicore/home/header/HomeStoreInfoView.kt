/*
 * Header view that inflates its layout on the first bind, maps store data into display state, and
 * applies the clock icon, its background and the street label. The activity passed to bind is held
 * only weakly. When the view attaches to a window, that activity is used to blur the background
 * behind the view. Detaching clears the binding reference.
 */
package com.zalrelio.uicore.home.header

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalrelio.uicore.blurview.BlurController
import com.zalrelio.uicore.databinding.HomeStoreInfoViewBinding
import java.lang.ref.WeakReference

class HomeStoreInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: HomeStoreInfoViewBinding? = null
    private val homeStoreInfoMapper: HomeStoreInfoMapper by lazy { HomeStoreInfoMapper }
    /**
     * Weak so the view does not keep the activity alive; a null activity argument to bind keeps
     * the previous reference.
     */
    private var activity: WeakReference<Activity?> = WeakReference(null)

    private fun blurBackground() {
        val blurView = binding?.blurView
        val weakActivity = activity.get()
        // Blur is skipped without notice if the view attaches before bind has inflated the layout,
        // or if the activity has been collected.
        if (blurView != null && weakActivity != null) {
            BlurController.blurBackground(weakActivity, blurView, false)
        }
    }

    fun bind(data: HomeStoreInfoData?, activity: Activity?) {
        activity?.let {
            this.activity = WeakReference(it)
        }
        if (binding == null) {
            binding = HomeStoreInfoViewBinding.inflate(LayoutInflater.from(context), this, true)
        }
        // A local copy lets the null check smart-cast, which a mutable property would not allow.
        val binding = this.binding
        if (data != null && binding != null) {
            val uiState = homeStoreInfoMapper.toHomeStoreInfoUiState(data)
            binding.homeStoreStatus.setImageResource(uiState.storeHoursDrawable)
            binding.homeStoreStatus.setBackgroundResource(uiState.storeHoursBackground)
            binding.streetLbl.text = uiState.text
        }


    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        blurBackground()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding = null
    }
}
