/*
 * Defines a suspending, callable entry point that initializes PrivaTra and returns nothing.
 */
package com.zalrelio.common.facade.privatra.usecases

interface InitializePrivaTraUseCase {
    suspend operator fun invoke()
}
