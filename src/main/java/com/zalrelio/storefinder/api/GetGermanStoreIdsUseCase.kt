/*
 * Contract returning a list of store ID strings when invoked.
 */
package com.zalrelio.storefinder.api

interface GetGermanStoreIdsUseCase {
	operator fun invoke() : List<String>
}
