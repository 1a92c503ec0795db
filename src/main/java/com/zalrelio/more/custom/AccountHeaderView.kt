/*
 * LinearLayout header that shows the user's sign-in state, read from an account service under the
 * CidaasProviderKey provider. modifyHeader picks one of three states: a login prompt when signed
 * out, the full name with initials when both name parts are present, or otherwise an account id
 * with a profile icon. The binding is dropped on detach and rebound from the saved root view on
 * reattach. As a result, modifyHeader and setOnAccountHeaderClickListener do nothing while the
 * view is detached. Clicks are passed on through the legacy header's OnLoginClicked callback type.
 */
package com.zalrelio.more.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zalrelio.more.R
import com.zalrelio.more.databinding.AccountHeaderLayoutBinding
import com.zalrelio.ui.facade.UiFacade
import com.zalrelio.ui.login.AccountHeaderViewLegacy
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.visible
import zalrelio.com.accountkit.oauth.AuthController
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup
import zalrelio.com.accountkit.oauth.AccountService
import zalrelio.com.accountkit.oauth.AccountServiceImpl

@EViewGroup
open class AccountHeaderView @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @Bean(AccountServiceImpl::class)
    protected lateinit var accountService: AccountService

    @Bean
    protected lateinit var authController: AuthController

    @Bean
    protected lateinit var uiFacade: UiFacade

    protected var binding: AccountHeaderLayoutBinding? = null

    /**
     * The root is kept so the binding can be rebuilt after onDetachedFromWindow clears it.
     */
    private var headerRoot: View? = null

    companion object {
        const val CIDAAS_PHONE_NUMBER = "mobile_number"
        const val CIDAAS_EMAIL = "email"
        const val CIDAAS_GIVEN_NAME = "given_name"
        const val CIDAAS_FAMILY_NAME = "family_name"
    }

    @AfterViews
    protected fun afterViews() {
        if (binding == null) {
            binding = AccountHeaderLayoutBinding.inflate(LayoutInflater.from(context), this, true)
            headerRoot = binding?.root
        }

        // Overwrites any layout params set earlier with FrameLayout params of full width and
        // content height.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    fun modifyHeader() {
        binding?.let {
            val isLoggedIn = authController.isLoggedIn
            // Both name parts are read even when the user is signed out, but they are used only in
            // the second branch.
            val givenName = accountService.getValue("CidaasProviderKey", CIDAAS_GIVEN_NAME)
            val familyName = accountService.getValue("CidaasProviderKey", CIDAAS_FAMILY_NAME)

            if (!isLoggedIn) {
                it.loginText.visible()
                it.accountText.gone()
                it.loginSubtitleText.setText(R.string.login_subtitle)
                it.userInitials.gone()
                it.profileIcon.gone()
                it.hintImage.visible()
            } else if (!givenName.isNullOrEmpty() && !familyName.isNullOrEmpty()) {
                it.loginText.gone()
                it.accountText.visible()
                it.accountText.text = "${givenName} $familyName"
                it.loginSubtitleText.setText(R.string.edit_profile_subtitle)
                it.userInitials.visible()
                // The initials are the first character of each name part; for example, Ana and
                // Berg give "AB".
                it.userInitials.text = "${givenName.firstOrNull() ?: ""}${familyName.firstOrNull() ?: ""}"
                it.profileIcon.gone()
                it.hintImage.gone()
            } else {
                it.loginText.gone()
                it.accountText.visible()
                it.accountText.text = getAccountId()
                it.loginSubtitleText.setText(R.string.edit_profile_subtitle)
                it.userInitials.gone()
                it.profileIcon.visible()
                it.hintImage.gone()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (binding == null) {
            // Binding to the existing root keeps the same views and any click listener already set
            // on them, instead of inflating new ones.
            headerRoot?.let { binding = AccountHeaderLayoutBinding.bind(it) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the reference is dropped; the views stay as children and are rebound on the next
        // attach.
        binding = null
    }

    private fun getAccountId(): String {
        var accountName = accountService.getValue("CidaasProviderKey", CIDAAS_EMAIL)
        val accountPhone = accountService.getValue("CidaasProviderKey", CIDAAS_PHONE_NUMBER)

        // A blank email, not only an empty one, falls back to the phone number. For example, email
        // " " with phone "123" returns "123", and if both are blank the result is "".
        if (accountName.isNullOrBlank()) {
            if (!accountPhone.isNullOrBlank()) {
                accountName = accountPhone
            } else {
                accountName = ""
            }
        }

        return accountName
    }

    fun setOnAccountHeaderClickListener(clicked: AccountHeaderViewLegacy.OnLoginClicked?) {
        binding?.let {
            // The listener sits on the root, so a tap anywhere on the header fires it; a null
            // callback still installs a listener that does nothing.
            it.root.setOnClickListener {
                clicked?.onClick()
            }
        }
    }
}
