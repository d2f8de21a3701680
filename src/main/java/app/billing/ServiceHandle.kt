/*
 * Store purchases: the offerings, and buying a product for an optional project, each as a flow of
 * success or error results.
 */
package app.billing

import android.app.Activity
import app.graphql4.AssetFlowCollector
import kotlinx.coroutines.flow.Flow

interface ServiceHandle {
    val isEnabled: Boolean

    fun getOfferings(): Flow<AssetFlowCollector<Any?>>

    fun purchase(activity: Activity, revenueCatId: String, projectSlug: String?): Flow<AssetFlowCollector<Any?>>
}
