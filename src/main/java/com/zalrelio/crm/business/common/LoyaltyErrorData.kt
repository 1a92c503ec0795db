package com.zalrelio.crm.business.common

/**
 * Class holding error data
 *
 * @property errorCode error code
 * @property errorMessage error message
 */
class LoyaltyErrorData(var errorCode: Int?, var errorMessage: String?)
