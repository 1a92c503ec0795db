/*
 * Declares a string key–value store with single and batched writes, key listing, removal and
 * clearing.
 */
package at.privatra.sdk.token

interface BCTokenStorage {
	fun clear()
	fun containsKey(key : String) : Boolean
	fun getKeys() : List<String>
	fun getString(key : String, defValue : String?) : String?
	fun putString(key : String, value : String?)
	fun putStrings(keyValuePairs: List<Pair<String, String?>>)
	fun remove(key : String)
}
