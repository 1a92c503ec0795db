package com.zalrelio.ui.facade

/**
 * Navigation the app offers around login.
 */
interface LoginNavigatorFacade {

    fun navigateToLoginFlow()

    fun navigateToShoppingList()
}
