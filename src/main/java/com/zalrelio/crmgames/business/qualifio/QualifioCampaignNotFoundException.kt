package com.zalrelio.crmgames.business.qualifio

/**
 * Exception class with missing campaign Id
 */
class QualifioCampaignNotFoundException : Exception("Missing campaign ID")
