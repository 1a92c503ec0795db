package com.zalrelio.common.facade.privatra

/**
 * Separate from PrivatraOpenedFromEnum; the two are not interchangeable despite both having
 * DISNEY.
 */
enum  class PrivaTraActivityOpenedFromEnum {
    E_MOBILITY,
    DISNEY,
    DISNEY_PROFILE
}
