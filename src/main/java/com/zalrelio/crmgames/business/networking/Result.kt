/*
 * Base of the Success/Error hierarchy; being sealed, when-expressions over it can be exhaustive.
 */
package com.zalrelio.crmgames.business.networking

sealed class Result<T>
