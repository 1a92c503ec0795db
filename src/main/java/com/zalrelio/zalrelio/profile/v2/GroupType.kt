/*
 * Kinds of profile groups; the store use case builds STORE groups.
 */
package com.zalrelio.zalrelio.profile.v2

enum class GroupType {
	PROFILE,
	STORE,
	MARKETPLACE,
	SERVICES,
	SETTINGS
}
