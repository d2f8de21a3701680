/*
 * Prices, a purchase and the purchase screen's content, each as a flow; a purchase takes the
 * Activity and an optional offer token.
 */
package app.billing2

import android.app.Activity
import app.billing.PurchaseResult
import app.model.IapScreen
import app.model.PricingData
import kotlinx.coroutines.flow.Flow

interface PaymentGateway {
    suspend fun getPricingFlow(): Flow<List<PricingData>>

    suspend fun purchase(activity: Activity, productId: String, offerToken: String?): Flow<PurchaseResult>

    suspend fun getIapScreen(entryId: String?): Flow<IapScreen?>
}
