/*
 * Single-operation facade through which callers request deletion of basket data.
 */
package com.zalrelio.common.facade

interface MSSRepositoryFacade {
    fun deleteBasketData();
}
