/*
 * Exception signalling that the user is not logged in.
 */
package com.zalrelio.crmgames.business.qualifio

class QualifioUserNotLoggedInException : Exception("User is not logged in")
