/*
 * FrameLayout that inflates its own logout layout once after view injection and exposes a setter
 * for the logout button's click handler. The setter works through the nullable binding, so it must
 * be called after init.
 */
package com.zalrelio.more.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zalrelio.more.databinding.LogoutViewBinding
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class LogoutView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Null until init and never cleared afterwards.
     */
    private var binding: LogoutViewBinding? = null

    @AfterViews
    protected fun init() {
        // The guard prevents a second inflation if init runs again.
        if (binding == null) {
            binding = LogoutViewBinding.inflate(LayoutInflater.from(context), this, true)
        }
    }

    /**
     * Has effect only once the binding exists, i.e. after init; a null listener clears the click
     * handler.
     */
    fun setLogoutClickListener(listener: View.OnClickListener?) {
        binding?.let {
            it.logoutButton?.let {
                it.setOnClickListener(listener)
            }
        }
    }
}
