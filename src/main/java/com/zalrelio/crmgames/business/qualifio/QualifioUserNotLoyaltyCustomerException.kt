/*
 * Exception signalling that the user is not a loyalty customer.
 */
package com.zalrelio.crmgames.business.qualifio

class QualifioUserNotLoyaltyCustomerException : Exception("The user is not a loyalty customer")
