/*
 * Login header view that inflates its layout binding once, after injection. It parks the binding
 * while detached and restores it when attached again. The account id text comes from the stored
 * email or mobile value. modifyHeader switches between a login/logout button and a manage-profile
 * click on the whole row. Call modifyHeader and setOnAccountHeaderClickListener while a binding
 * exists; otherwise they do nothing.
 */
package com.zalrelio.ui.login

import zalrelio.com.accountkit.oauth.AccountService
import zalrelio.com.accountkit.oauth.AccountServiceImpl
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zalrelio.ui.R
import com.zalrelio.ui.databinding.AccountHeaderLayoutLegacyBinding
import com.zalrelio.ui.facade.UiFacade
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.visible
import zalrelio.com.accountkit.oauth.AuthController
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class AccountHeaderViewLegacy @JvmOverloads constructor(context: Context?, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attributeSet, defStyleAttr) {

    @Bean(AccountServiceImpl::class)
    protected lateinit var accountService: AccountService

    @Bean
    protected lateinit var authController: AuthController

    @Bean
    protected lateinit var uiFacade: UiFacade

    protected var binding: AccountHeaderLayoutLegacyBinding? = null

    private var detachedBinding: AccountHeaderLayoutLegacyBinding? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A binding set while detached is kept, and the parked one is then dropped.
        if (binding == null) {
            binding = detachedBinding
        }
        detachedBinding = null
    }

    @AfterViews
    protected open fun afterViews() {
        // Inflating only when no binding exists keeps a repeated call from attaching a second copy
        // of the layout to this view.
        if (binding == null) {
            binding = AccountHeaderLayoutLegacyBinding.inflate(LayoutInflater.from(context), this, true)
        }
        // Overwrites any layout params with FrameLayout params of matching width and wrapping
        // height.
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    open fun getAccountId(): String {
        val userEmail: String? = accountService.getValue("CidaasProviderKey", CIDAAS_EMAIL)
        val userMobile: String? = accountService.getValue("CidaasProviderKey", CIDAAS_PHONE_NUMBER)
        // Blank values count as missing, so email wins, then mobile, else the empty string; for
        // example, email "" and mobile "x1" gives "x1".
        return userEmail?.takeIf { it.isNotBlank() } ?: userMobile?.takeIf { it.isNotBlank() } ?: ""
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detach, modifyHeader and setOnAccountHeaderClickListener do nothing until
        // the view is attached again and its binding is restored.
        detachedBinding = binding
        binding = null
    }

    open fun modifyHeader(withLogin: Boolean) {
        binding?.let {
            val isUserLoggedIn = authController.isUserLoggedIn()
            // The id text is always filled in but shown only when the user is logged in.
            it.textAccountId.visibility = if (isUserLoggedIn) View.VISIBLE else View.GONE
            it.textAccountId.text = getAccountId()

            if (withLogin) {
                it.accountHeaderLogin.visible()
                it.accountHeaderLogin.text = resources.getText(if (isUserLoggedIn) R.string.logout else R.string.login)
                it.textWelcome.visibility = if (isUserLoggedIn) View.VISIBLE else View.GONE
                it.textWelcome.setText(R.string.my_account)
            } else {
                // Without the login button, tapping anywhere on the row launches the initial URL,
                // but only when a login handler facade exists.
                it.rootLayout.setOnClickListener {
                    uiFacade.loginHandlerFacade?.launchInitialUrl()
                }
                it.accountHeaderLogin.gone()
                it.textWelcome.setText(R.string.manage_profile)
            }
        }
    }

    open fun setOnAccountHeaderClickListener(clicked: OnLoginClicked?) {
        // A null callback still installs a listener, and that listener does nothing on click.
        binding?.accountHeaderLogin?.setOnClickListener {
            clicked?.onClick()
        }
    }

    companion object {
        const val CIDAAS_EMAIL = "email"
        const val CIDAAS_PHONE_NUMBER = "mobile_number"
    }

    interface OnLoginClicked {
        fun onClick()
    }
}
