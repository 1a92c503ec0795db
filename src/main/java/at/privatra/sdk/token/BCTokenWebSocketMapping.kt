/*
 * Reorders a JSON array of arrays by the numeric meta id in each entry's second element, returning
 * a new JSONArray.
 */
package at.privatra.sdk.token

import org.json.JSONArray
import java.util.IdentityHashMap

fun JSONArray.sortByMetaDataId() : JSONArray {
	val list = mutableListOf<JSONArray>()
	for (i in 0 until length()) {
		list.add(getJSONArray(i))
	}
	var accessCount = 0
	// Keyed by identity, so entries with equal content each keep their own original index as the
	// fallback key.
	val fallback = IdentityHashMap<JSONArray, Long>()
	list.forEach { fallback[it] = accessCount++.toLong() }
	if (list.size > 1) {
		list.sortWith { a, b ->
			// sort by meta id, entries without one fall back to a running counter
			var idA = fallback.getValue(a)
			try {
				idA = a.getJSONObject(1).getJSONObject("meta").getLong("id")
			} catch (e: Exception) {
			}
			var idB = fallback.getValue(b)
			try {
				idB = b.getJSONObject(1).getJSONObject("meta").getLong("id")
			} catch (e: Exception) {
			}
			idA.compareTo(idB)
		}
	}
	return JSONArray(list)
}
