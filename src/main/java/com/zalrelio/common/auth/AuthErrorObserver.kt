/*
 * A singleton bean that passes authentication errors to lifecycle-aware observers. onLoginExpired
 * and onSessionExpired use postValue, so they can be called from any thread, and observers are
 * notified on the main thread. Login-expired events go through a mediator that afterInject wires
 * up. For each provider class, the mediator notifies its observers and calls
 * authController.handleLoginExpired. Session-expired metadata goes straight to its observers.
 */
package com.zalrelio.common.auth

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import zalrelio.com.accountkit.oauth.AuthController
import zalrelio.com.accountkit.oauth.authprovider.AuthProvider
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasProvider
import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton)
class AuthErrorObserver {

    @Bean
    protected lateinit var authController: AuthController

    private val authErrorObserver = MutableLiveData<SessionExpiredMetadata>()
    private val loginExpiredMediatorLiveData = MediatorLiveData<Class<out AuthProvider>>()
    private val _loginExpired = MutableLiveData<Class<out AuthProvider>>()
    private val loginExpired: LiveData<Class<out AuthProvider>>
        get() = _loginExpired

    @AfterInject
    protected fun afterInject() {
        // A MediatorLiveData only listens to its sources while it has active observers, so
        // handleLoginExpired runs only while some lifecycle owner is active in
        // observeLoginExpired.
        loginExpiredMediatorLiveData.addSource(loginExpired) { provider ->
            loginExpiredMediatorLiveData.setValue(provider)
            authController.handleLoginExpired(provider)
        }
    }

    fun observeLoginExpired(
        owner: LifecycleOwner,
        observer: Observer<Class<out AuthProvider>>
    ) {
        loginExpiredMediatorLiveData.observe(owner, observer)
    }

    fun observeSessionExpired(
        owner: LifecycleOwner,
        observer: Observer<SessionExpiredMetadata>
    ) {
        authErrorObserver.observe(owner, observer)
    }

    /**
     * postValue keeps only the latest value until the main thread delivers it, so two expiries
     * posted quickly in a row may reach observers as one.
     */
    fun onLoginExpired(expired: Class<out AuthProvider> = CidaasProvider::class.java) {
        _loginExpired.postValue(expired)
    }

    fun onSessionExpired(data: SessionExpiredMetadata) {
        authErrorObserver.postValue(data)
    }
}
