/*
 * Exception signalling that the user has no home store.
 */
package com.zalrelio.crmgames.business.qualifio

class QualifioUserHasNoHomeStoreException : Exception("Missing user home store")
