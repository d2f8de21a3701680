package app.flow

import app.graphql4.AssetFlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * Each success's value; a failed result, or an error that the flow throws, gives [default] instead.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<AssetFlowCollector<*>>.catchWithDefault(default: T): Flow<T> =
    map { if (it is AssetFlowCollector.Success) it.value as T else default }.catch { emit(default) }
