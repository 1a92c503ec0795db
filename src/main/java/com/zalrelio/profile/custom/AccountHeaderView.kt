/*
 * Shows an account header that switches between a login prompt, an account identifier with a
 * profile icon, and a full name with initials, depending on login state and stored profile values.
 * Its layout is inflated once in afterViews; until then the binding is null, so both the click
 * listener setter and modifyHeader do nothing. modifyHeader reads login state from authController
 * and name, e-mail and phone values from accountService under one provider key, so callers must
 * call it again whenever those change.
 */
package com.zalrelio.profile.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zalrelio.profile.R
import com.zalrelio.profile.databinding.AccountHeaderLayoutBinding
import com.zalrelio.ui.facade.UiFacade
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.visible
import zalrelio.com.accountkit.oauth.AccountServiceImpl
import zalrelio.com.accountkit.oauth.AuthController
import zalrelio.com.accountkit.oauth.JsonModel
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class AccountHeaderView : LinearLayout {
    interface OnLoginClicked {
        fun onClick()
    }
    /**
     * Declared as JsonModel but filled with the AccountServiceImpl bean; every profile lookup here
     * goes through its getValue.
     */
    @Bean(AccountServiceImpl::class)
    protected lateinit var accountService: JsonModel
    @Bean
    protected lateinit var uiFacade: UiFacade
    @Bean
    protected lateinit var authController: AuthController
    /**
     * Null until afterViews inflates the layout; public methods check it instead of failing before
     * inflation.
     */
    protected var binding: AccountHeaderLayoutBinding? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    @AfterViews
    protected fun afterViews() {
        // The elvis check keeps a repeated afterViews call from inflating and attaching the layout
        // a second time.
        binding
            ?: AccountHeaderLayoutBinding.inflate(LayoutInflater.from(context), this, true)
                .also { binding = it }

        // Replaces any layout params with full-width, wrap-height FrameLayout params, so the
        // header sizes as if placed inside a FrameLayout.
        layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    fun setOnAccountHeaderClickListener(clicked: OnLoginClicked?) {
        // Does nothing before afterViews, because the binding is null then; a null listener makes
        // clicks do nothing.
        binding?.root?.setOnClickListener { clicked?.onClick() }
    }

    fun modifyHeader() {
        binding?.let {
            val isLoggedIn = authController.isLoggedIn()

            // Both names are read before the login check, although only the logged-in branch uses
            // them.
            val firstName = accountService.getValue("CidaasProviderKey", CIDAAS_GIVEN_NAME)
            val lastName = accountService.getValue("CidaasProviderKey", CIDAAS_FAMILY_NAME)

            if(!isLoggedIn) {
                it.loginText.visible()
                it.accountText.gone()
                it.loginSubtitleText.setText(R.string.login_subtitle)
                it.userInitials.gone()
                it.profileIcon.gone()
                it.hintImage.visible()
            } else {
                // If either name part is null or empty, the header shows the account identifier
                // instead of a partial name.
                if(firstName.isNullOrEmpty() || lastName.isNullOrEmpty()) {
                    it.loginText.gone()
                    it.accountText.visible()
                    it.accountText.text = getAccountId()
                    it.loginSubtitleText.setText(R.string.edit_profile_subtitle)
                    it.userInitials.gone()
                    it.profileIcon.visible()
                    it.hintImage.gone()
                } else {
                    it.loginText.gone()
                    it.accountText.visible()
                    "${firstName} ${lastName}".also { fullName -> it.accountText.text = fullName }
                    it.loginSubtitleText.setText(R.string.edit_profile_subtitle)
                    it.userInitials.visible()
                    "${firstName.firstOrNull() ?: ""}${lastName.firstOrNull() ?: ""}".also { initials -> it.userInitials.text = initials }
                    it.profileIcon.gone()
                    it.hintImage.gone()
                }
            }
        }
    }

    // Prefers the e-mail address, falls back to the mobile number, else empty.
    private fun getAccountId(): String = accountService.getValue("CidaasProviderKey", CIDAAS_EMAIL).let {
        if(it.isNullOrBlank()) {
            accountService.getValue("CidaasProviderKey", CIDAAS_PHONE_NUMBER).let {
                // The labeled return ends the whole function with an empty string when both the
                // e-mail and the phone value are null or blank.
                if(it.isNullOrBlank()) return@getAccountId ""
                else it
            }
        } else it
    }

    /**
     * Attribute keys passed to accountService.getValue together with the provider key.
     */
    companion object {
        const val CIDAAS_PHONE_NUMBER = "mobile_number"

        const val CIDAAS_EMAIL = "email"
        const val CIDAAS_GIVEN_NAME = "given_name"
        const val CIDAAS_FAMILY_NAME = "family_name"
    }
}
