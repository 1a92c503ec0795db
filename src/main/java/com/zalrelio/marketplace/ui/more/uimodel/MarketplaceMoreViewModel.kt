/*
 * Loads account data when the model is created and publishes it through the accountResponse
 * LiveData, but only if authController reports a logged-in user. getAccountData runs
 * accountRepository.getRefund() in viewModelScope, so the call is cancelled when the model is
 * cleared. The nested Factory builds the repository and AuthController from the Application.
 */
package com.zalrelio.marketplace.ui.more.uimodel

import accountkit.AuthController_

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.zalrelio.marketplace.network.dto.AccountResponse
import com.zalrelio.marketplace.network.worker.AccountRepository

import zalrelio.com.accountkit.oauth.AuthController

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class MarketplaceMoreViewModel(
    private val accountRepository: AccountRepository,
    private val authController: AuthController
) : ViewModel() {

    open val accountResponse = MutableLiveData<AccountResponse>()

    init {
        // The login check happens once, at construction; a later login loads nothing unless
        // getAccountData is called again.
        if (authController.isLoggedIn()) getAccountData()
    }

    internal fun getAccountData(): Job =
        viewModelScope.launch {
            val response = accountRepository.getRefund()
            // A null result is dropped, so observers keep whatever value they already had.
            // postValue can be called from any thread.
            if (response != null) accountResponse.postValue(response)
        }

    open class Factory(
        val app: Application
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val accountRepository = AccountRepository(app)
            val authController = AuthController_.getInstance_(app)
            // The unchecked cast returns a MarketplaceMoreViewModel whatever modelClass was
            // requested.
            return MarketplaceMoreViewModel(accountRepository, authController) as T
        }
    }
}
