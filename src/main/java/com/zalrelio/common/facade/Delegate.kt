/*
 * Builds a suspend call from optional input; invoking that call yields a DTO.
 */
package com.zalrelio.common.facade

interface Delegate<T, DTO> {
    fun get(data: T? = null): suspend () -> DTO
}
