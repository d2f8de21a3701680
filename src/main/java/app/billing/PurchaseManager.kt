/*
 * Wraps RevenueCat in-app purchases behind ServiceHandle. When the FEATURE_IAP experiment is on,
 * construction configures the SDK for the store that matches the app type, then starts a coroutine
 * that logs the RevenueCat user in or out as the session changes. getOfferings fills the shared
 * packages list, and purchase looks packages up in that list by identifier, so purchase can only
 * find a package after getOfferings has delivered one. Each SDK callback is bridged into a
 * callbackFlow that emits AssetFlowCollector Success or ErrorResult values.
 */
package app.billing

import android.app.Activity
import android.content.Context
import app.account.SessionController
import app.graphql4.AssetFlowCollector
import app.graphql4.getOrDefault
import logging.LoggerFactory
import app.logging.Schedulers
import app.model.BillingPeriod
import app.model.PricingData
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.Store
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.logInWith
import com.revenuecat.purchases.logOutWith
import com.revenuecat.purchases.purchaseWith
import config.AppConfig
import config.ApplicationType
import config.FeatureFlag
import di.Experiment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class PurchaseManager(
    context: Context,
    applicationConfig: AppConfig,
    accountUseCase: SessionController,
    coroutineContexts: Schedulers,
    private val experiment: Experiment,
) : ServiceHandle {
    /**
     * Despite the name, this holds the platform name. It is sent as the "origin" purchase
     * attribute and as the media source.
     */
    private val apiKey = applicationConfig.applicationType.platformName
    /**
     * Written by getOfferings and read by purchase. It starts empty, so a purchase attempted
     * before offerings arrive reports "No packages available to purchase".
     */
    private var packages: List<Package> = listOf()

    init {
        if (isEnabled) {
            // Google TV maps to the Play Store and Fire TV to Amazon; any other application type
            // falls back to UNKNOWN_STORE.
            val store = when (applicationConfig.applicationType) {
                ApplicationType.TvPlatform.GoogleTv.instance -> Store.PLAY_STORE
                ApplicationType.TvPlatform.FireTv.instance -> Store.AMAZON
                else -> Store.UNKNOWN_STORE
            }
            val purchasesConfiguration = PurchasesConfiguration.Builder(context, applicationConfig.revenueCatKey)
                .store(store)
                .build()
            // The methods below all use Purchases.sharedInstance, which depends on this configure
            // call having run.
            Purchases.configure(purchasesConfiguration)
            CoroutineScope(coroutineContexts.ioScheduler).launch {
                // Keeps the RevenueCat user in sync with the current session: log in when a user id is present, log out otherwise
                accountUseCase
                    .sessionFlow
                    .transformLatest {
                        // transformLatest cancels the previous login or logout flow when a new
                        // session value arrives, so only the newest session's result reaches the
                        // collector.
                        val loginFlow =
                            if (it == null || it.uuid == null) {
                                logOutFlow()
                            } else {
                                // The null case was handled by the branch above, so uuid is
                                // non-null at this point.
                                logIn(it.uuid!!, it.email)
                            }
                        emitAll(loginFlow)
                    }
                    .collect(LoginStateEmitter)
            }
        }
    }

    override fun getOfferings() =
        callbackFlow {
            Purchases.sharedInstance.getOfferingsWith(
                { sendError(it.message) },
                {
                    // A missing current offering is treated the same as an empty one and reported
                    // as an error.
                    packages = it.current?.availablePackages ?: listOf()
                    if (packages.isEmpty()) {
                        sendError("No current offering")
                    } else {
                        sendValue(packages.map { toPackageModel(it) })
                    }
                },
            )

            // awaitClose keeps the flow open after the callback fires, so the flow never completes
            // on its own; the collector must cancel it.
            awaitClose()
        }

    override fun purchase(
        activity: Activity,
        revenueCatId: String,
        projectSlug: String?,
    ) = callbackFlow {
        val pkg = packages.find {
            it.identifier == revenueCatId
        }

        if (pkg == null) {
            sendError("No packages available to purchase")
        } else {
            val packageModel = toPackageModel(pkg)
            // Pending is emitted before the store flow starts, so collectors see the chosen
            // package first, then Cancelled, an error, or Success.
            sendValue(PurchaseResult.Pending(packageModel))
            val instance = Purchases.sharedInstance
            val attributes = mutableMapOf("term" to packageModel.term.value, "origin" to apiKey)
            // A null projectSlug falls back to "angel".
            attributes["project_slug"] = projectSlug ?: "angel"
            instance.setAttributes(attributes)
            instance.purchaseWith(
                PurchaseParams.Builder(activity, pkg).build(),
                { error, userCancelled ->
                    // Clears the purchase attributes set above
                    instance.setAttributes(mapOf("term" to null, "origin" to null, "project_slug" to null))
                    // A user cancellation is reported as a normal Cancelled value rather than as
                    // an error.
                    if (userCancelled) {
                        sendValue(PurchaseResult.Cancelled)
                    } else {
                        sendError(error.message)
                    }
                },
                { transaction, customerInfo ->
                    instance.setMediaSource(apiKey)
                    val hasGuildEntitlement = hasGuildEntitlement(customerInfo)
                    sendValue(PurchaseResult.Success(packageModel, transaction?.orderId, hasGuildEntitlement))
                },
            )
        }

        awaitClose()
    }

    override val isEnabled get() = experiment.isEnabled(FeatureFlag.FEATURE_IAP.key)

    /**
     * Returns true only when the customer's active entitlements include the "guild-access" key.
     */
    fun hasGuildEntitlement(customerInfo: CustomerInfo) =
        customerInfo.entitlements.active.containsKey("guild-access")

    private fun logIn(
        uuid: String,
        email: String?,
    ): Flow<AssetFlowCollector<Any?>> =
        callbackFlow {
            val instance = Purchases.sharedInstance
            instance.logInWith(
                uuid,
                { sendError(it.message) },
                { it, _ ->
                    instance.setEmail(email)
                    // Sets the email only after login succeeds, then emits whether the logged-in
                    // customer has the guild entitlement.
                    sendValue(hasGuildEntitlement(it))
                },
            )

            awaitClose()
        }

    private fun logOutFlow(): Flow<AssetFlowCollector<Any?>> =
        callbackFlow {
            Purchases.sharedInstance.logOutWith(
                { sendError(it.message) },
                {
                    sendValue(hasGuildEntitlement(it))
                },
            )
            awaitClose()
        }

    private fun ProducerScope<AssetFlowCollector<Any?>>.sendError(message: String?) {
        logger.error { message }
        // trySend does not suspend; if the channel is already closed, the result is dropped.
        trySend(AssetFlowCollector.ErrorResult(Exception(message)))
    }

    private fun ProducerScope<AssetFlowCollector<Any?>>.sendValue(value: Any?) {
        trySend(AssetFlowCollector.Success(value))
    }

    /**
     * Converts the price from micros to currency units; for example, amountMicros 4990000 becomes
     * 4.99.
     */
    private fun toPackageModel(pkg: Package) =
        PricingData(
            pkg.identifier,
            pkg.product.price.amountMicros / 1000000.0,
            pkg.product.price.currencyCode,
            toPackageType(pkg.packageType),
        )

    /**
     * Package types other than MONTHLY and ANNUAL, such as weekly or lifetime, are mapped to
     * Monthly.
     */
    private fun toPackageType(packageType: PackageType): BillingPeriod =
        when (packageType) {
            PackageType.MONTHLY -> BillingPeriod.Monthly
            PackageType.ANNUAL -> BillingPeriod.Annual
            else -> BillingPeriod.Monthly
        }

    companion object {
        private val logger = LoggerFactory.getLogger("IAPManager")
    }

    /**
     * Terminal collector for the session flow. It only logs each login or logout result, and
     * nothing else consumes those results.
     */
    private object LoginStateEmitter : FlowCollector<AssetFlowCollector<Any?>> {
        override suspend fun emit(value: AssetFlowCollector<Any?>) {
            logger.debug { "Login / logout: hasGuildEntitlement = ${value.getOrDefault(false)}" }
        }
    }
}
