/* Stand-in for RevenueCat's Purchases SDK (a billing service, not rebuilt here). It answers unpaid: its offerings are
 * the plans of its data file (offerings.json beside it: each package's id, type and price), but no store is reached,
 * so every purchase ends with a store error and the customer has no entitlement. Only a test's own call sets it
 * otherwise (offerings, purchaseEntitlements). */
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import java.util.UUID

enum class Store { PLAY_STORE, AMAZON, UNKNOWN_STORE }

class PurchasesConfiguration private constructor(val context: Context, val apiKey: String, val store: Store) {
    class Builder(private val context: Context, private val apiKey: String) {
        private var store = Store.PLAY_STORE

        fun store(store: Store) = apply { this.store = store }

        fun build() = PurchasesConfiguration(context, apiKey, store)
    }
}

class PurchasesError(val message: String)

enum class PackageType { MONTHLY, ANNUAL, CUSTOM }

class Price(val amountMicros: Long, val currencyCode: String)

class StoreProduct(val id: String, val price: Price)

class Package(val identifier: String, val packageType: PackageType, val product: StoreProduct)

class Offering(val availablePackages: List<Package>)

class Offerings(val current: Offering?)

/**
 * Maps each entitlement id to itself; the library maps it to an EntitlementInfo.
 */
class EntitlementInfos(val active: Map<String, String>)

class CustomerInfo(val entitlements: EntitlementInfos)

class StoreTransaction(val orderId: String?)

class PurchaseParams private constructor(val activity: Activity, val packageToPurchase: Package) {
    class Builder(private val activity: Activity, private val packageToPurchase: Package) {
        fun build() = PurchaseParams(activity, packageToPurchase)
    }
}

class Purchases private constructor(val configuration: PurchasesConfiguration) {
    /** What the store lists: the current offering's packages of the data file, until a test sets others. */
    var offerings = Offerings(Offering(readPackages()))

    /** Entitlements that a completed purchase makes active; while empty no purchase completes. Only a test fills it. */
    val purchaseEntitlements = mutableSetOf<String>()

    private var appUserId = ANONYMOUS_ID
    private val entitlements = mutableMapOf<String, MutableSet<String>>()
    private val attributes = mutableMapOf<String, String?>()

    fun setAttributes(attributes: Map<String, String?>) = this.attributes.putAll(attributes)

    fun setEmail(email: String?) = attributes.put("\$email", email)

    fun setMediaSource(mediaSource: String?) = attributes.put("\$mediaSource", mediaSource)

    /**
     * created is true the first time an id logs in during this process, whereas the library asks
     * RevenueCat's backend.
     */
    internal fun logIn(appUserId: String): Boolean {
        this.appUserId = appUserId
        val created = appUserId !in entitlements
        entitlements.getOrPut(appUserId) { mutableSetOf() }
        return created
    }

    internal fun logOut() {
        appUserId = ANONYMOUS_ID
    }

    internal fun purchase(params: PurchaseParams): StoreTransaction? {
        if (purchaseEntitlements.isEmpty()) return null
        entitlements.getOrPut(appUserId) { mutableSetOf() }.addAll(purchaseEntitlements)
        return StoreTransaction(UUID.randomUUID().toString())
    }

    internal fun customerInfo() = CustomerInfo(EntitlementInfos(entitlements[appUserId].orEmpty().associateWith { it }))

    companion object {
        private const val ANONYMOUS_ID = "\$anonymous"
        private var instance: Purchases? = null

        val sharedInstance: Purchases
            get() = checkNotNull(instance) { "Purchases.configure has not been called" }

        fun configure(configuration: PurchasesConfiguration) = Purchases(configuration).also { instance = it }

        private fun readPackages(): List<Package> {
            val data = checkNotNull(Purchases::class.java.getResource("offerings.json")).readText()
            return Json.parseToJsonElement(data).jsonObject.getValue("current").jsonArray.map { it.jsonObject }.map {
                fun text(name: String) = it.getValue(name).jsonPrimitive.content
                val price = Price(it.getValue("priceMicros").jsonPrimitive.long, text("currency"))
                Package(text("identifier"), PackageType.valueOf(text("packageType")), StoreProduct(text("productId"), price))
            }
        }
    }
}

/**
 * Answers at once from the data file and never calls onError; the library fetches offerings over
 * the network.
 */
fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) = onSuccess(offerings)

fun Purchases.logInWith(appUserID: String, onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo, Boolean) -> Unit) {
    val created = logIn(appUserID)
    onSuccess(customerInfo(), created)
}

/**
 * Succeeds even for an anonymous user, which the library reports through onError.
 */
fun Purchases.logOutWith(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
    logOut()
    onSuccess(customerInfo())
}

fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (PurchasesError, Boolean) -> Unit,
    onSuccess: (StoreTransaction?, CustomerInfo) -> Unit,
) {
    val transaction = purchase(purchaseParams)
    // The error has only a message and userCancelled is always false.
    if (transaction == null) onError(PurchasesError("The store is not available"), false) else onSuccess(transaction, customerInfo())
}
