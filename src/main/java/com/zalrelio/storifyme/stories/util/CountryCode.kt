package com.zalrelio.storifyme.stories.util

/**
 * Enum with available country codes of the country for which story can be displayed.
 */
enum class CountryCode(val code: String) {
	/**
	 * Each code is the lowercase form of its constant name.
	 */
	BG("bg"),
	HR("hr"),
	CZ("cz"),
	DE("de"),
	MD("md"),
	PL("pl"),
	RO("ro"),
	SK("sk")
}
