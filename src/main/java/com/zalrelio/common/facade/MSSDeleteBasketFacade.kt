package com.zalrelio.common.facade

/**
 * Deletes the self-scanning basket of the signed-in user (on logout).
 */
interface MSSDeleteBasketFacade {
    operator fun invoke()
}
