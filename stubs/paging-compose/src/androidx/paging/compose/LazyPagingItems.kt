/*
 * Stand-in for androidx.paging:paging-compose (the registry refused paging-compose 3.3.6, 3.3.5 and 3.2.1 by name).
 * Only the members the app calls: a Flow of PagingData collected into items a lazy list reads, with their load states,
 * retry and refresh. It hands the paging work to paging-runtime's AsyncPagingDataDiffer.
 */
package androidx.paging.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class LazyPagingItems<T : Any> internal constructor(private val flow: Flow<PagingData<T>>) {

    private val differ = AsyncPagingDataDiffer(
        diffCallback = object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
            override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        },
        updateCallback = object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = update()
            override fun onRemoved(position: Int, count: Int) = update()
            override fun onMoved(fromPosition: Int, toPosition: Int) = update()
            override fun onChanged(position: Int, count: Int, payload: Any?) = update()
        },
    )

    private var items: List<T?> by mutableStateOf(differ.snapshot())

    /** Nothing loaded yet: the first load is running. */
    var loadState: CombinedLoadStates by mutableStateOf(
        LoadStates(LoadState.Loading, NOT_LOADING, NOT_LOADING).let { CombinedLoadStates(it.refresh, it.prepend, it.append, it) }
    )
        private set

    val itemCount: Int get() = items.size

    /** The item at [index]; reading it lets the pager load the next page when it comes near the end. */
    operator fun get(index: Int): T? {
        differ.getItem(index)
        return items.getOrNull(index)
    }

    fun peek(index: Int): T? = items.getOrNull(index)

    fun retry() = differ.retry()

    fun refresh() = differ.refresh()

    private fun update() {
        items = differ.snapshot()
    }

    internal suspend fun collectPagingData() = flow.collectLatest { differ.submitData(it) }

    internal suspend fun collectLoadState() = differ.loadStateFlow.collect { state -> state?.let { loadState = it } }

    private companion object {
        val NOT_LOADING = LoadState.NotLoading(endOfPaginationReached = false)
    }
}

@Composable
fun <T : Any> Flow<PagingData<T>>.collectAsLazyPagingItems(): LazyPagingItems<T> {
    val items = remember(this) { LazyPagingItems(this) }
    LaunchedEffect(items) { items.collectPagingData() }
    LaunchedEffect(items) { items.collectLoadState() }
    return items
}
