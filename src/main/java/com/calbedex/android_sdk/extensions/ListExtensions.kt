/*
 * Orders newList like the receiver, matching items by keySelector key: known keys take the
 * receiver's positions, new keys follow in newList order, and receiver items absent from newList
 * are dropped.
 */
package com.calbedex.android_sdk.extensions

inline fun <T, K : Any> List<T>.preserveOrderFrom(
    newList: List<T>,
    keySelector: (T) -> K
): List<T> {
    val initialCapacity = ((newList.size / 0.75f) + 1f).toInt().coerceAtLeast(16)
    val newById = LinkedHashMap<K, T>(initialCapacity)

    for (item in newList) {
        val key = keySelector(item)
        // For a duplicate key the last item wins.
        newById.put(key, item)
    }

    val existingKeys: MutableSet<K> =
        this
            .map(keySelector)
            .toMutableSet()

    val reordered: List<T> =
        this.mapNotNull { oldItem ->
            newById.get(keySelector(oldItem))
        }

    val added: List<T> =
        newList
            .filter { newItem ->
                val key = keySelector(newItem)
                key !in existingKeys
            }

    return reordered + added
}
