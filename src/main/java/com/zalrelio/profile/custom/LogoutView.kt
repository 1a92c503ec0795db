/*
 * Wraps a layout holding a logout button and lets callers attach the button's click handler. The
 * layout is inflated in init, which runs after construction, so a listener set before that is
 * dropped.
 */
package com.zalrelio.profile.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zalrelio.profile.databinding.LogoutViewBinding
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class LogoutView : FrameLayout {
    private var binding: LogoutViewBinding? = null

    @AfterViews
    protected fun init() {
        // The null check keeps a repeated init from adding a second inflated copy of the layout.
        binding ?:
            LogoutViewBinding.inflate(LayoutInflater.from(context), this, true)
                .also { binding = it }
    }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, set: AttributeSet?, defaultStyle: Int) : super(context, set, defaultStyle)

    fun setLogoutClickListener(listener: OnClickListener?) {
        // Has no effect before init, while the binding is null.
        binding?.logoutButton?.setOnClickListener(listener)
    }
}
