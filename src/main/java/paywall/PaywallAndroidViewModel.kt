/*
 * Drives the paywall screen: startPaywall records the campaign parameters and merges the IAP
 * screen and pricing flows into one UI state, which purchase then updates with each purchase
 * result. The tracking methods read those parameters to send plan, view, checkout and order
 * events, so startPaywall must run before any of them. Two observe methods poll access while a
 * given lifecycle is resumed and keep a handle, so stopCollecting can cancel the poll. The later
 * members are aliases that forward to the earlier properties and methods.
 */
package paywall

import app.account.SessionController
import analytics.ResultListener
import analytics.UtmParams
import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.asset.AssetConfigUseCase
import app.asset.AssetKey
import app.asset.SizeLimit
import config.ApplicationType
import analytics.guild2.GuildCheckoutStartedEvent
import analytics.guild2.GuildOrderCompletedEvent
import analytics.guild2.GuildPlanSelectedEvent
import analytics.guild2.GuildProductsViewedEvent
import app.di4.GuildAccessPoller
import app.billing.PurchaseResult as PurchaseStatus
import app.billing.PurchaseResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logs
import app.model.PricingData
import app.model.User
import app.billing2.PaymentGateway
import app.telemetry.ioExceptionContext

class PaywallAndroidViewModel(
    private val useCase: PaymentGateway,
    accountUseCase: SessionController,
    private val guildAccessPoller: GuildAccessPoller,
    private val guildAnalytics: ResultListener,
    private val applicationType: ApplicationType,
    private val assetConfigUseCase: AssetConfigUseCase
) : ViewModel() {

    /**
     * Holds the job of whichever observe method ran last; stopCollecting cancels only that job.
     */
    private var collectJob: Job? = null

    val accountInfo: StateFlow<User?> = accountUseCase.sessionFlow

    private val mutableUiState = MutableStateFlow<PaywallUiState?>(null)
    val uiState: StateFlow<PaywallUiState?> = mutableUiState

    private val mutablePurchaseStatus = MutableStateFlow<String?>(null)
    val purchaseStatus: StateFlow<String?> = mutablePurchaseStatus

    /**
     * Set by startPaywall; reading it in a tracking method before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var utmParams: UtmParams

    /**
     * Fetched again on every read rather than cached.
     */
    val guildShieldText: String
        get() = assetConfigUseCase.getAssetText(
            key = AssetKey.GUILD_SHIELD,
            sizeLimit = SizeLimit.LimitedHeight(51)
        )

    fun startPaywall(source: String?, mediumSource: String?, utmMedium: String) {
        // A null source becomes a fixed default term; the utm source comes from the app type, and
        // the campaign is constant.
        utmParams = UtmParams(
            term = source ?: "acme",
            content = mediumSource,
            medium = utmMedium,
            source = applicationType.platformName,
            campaign = "guild-upsell"
        )

        viewModelScope.launch(ioExceptionContext) {
            val iapScreen = useCase.getIapScreen(source)
            val pricingData = useCase.getPricingFlow()
            // combine emits only after both flows have emitted once, then again on every change of
            // either. An existing state keeps its purchaseStatus: if Success is stored and new
            // pricing arrives, the copy replaces screen and pricing data but still carries
            // Success. Only the first emission, when no state exists yet, uses the new state with
            // its Unknown default.
            combine(iapScreen, pricingData) { screenData, pricingData ->
                PaywallUiState(screenData, pricingData)
            }.collect { newState ->
                mutableUiState.update { current ->
                    current?.copy(
                        screenData = newState.screenData,
                        pricingData = newState.pricingData
                    ) ?: newState
                }
            }
        }
    }

    fun trackPricingSelected(pricingData: PricingData) {
        guildAnalytics.onResult(
            GuildPlanSelectedEvent(
                currency = pricingData.currencyCode,
                planTitle = pricingData.term,
                price = pricingData.price,
                utmParams = utmParams
            )
        )
    }

    fun trackPaywallViewed() = GuildProductsViewedEvent(utmParams).also { guildAnalytics.onResult(it) }

    /**
     * Only Pending and Success produce an event, which is sent and then returned; any other result
     * returns Unit. The order email is read from the current session and may be null.
     */
    fun trackPurchaseStatus(status: PurchaseStatus) = when (status) {
        is PurchaseStatus.Pending -> GuildCheckoutStartedEvent(
            currency = status.pricingData.currencyCode,
            planTitle = status.pricingData.term,
            price = status.pricingData.price,
            utmParams = utmParams
        ).also { guildAnalytics.onResult(it) }

        is PurchaseStatus.Success -> GuildOrderCompletedEvent(
            currency = status.pricingData.currencyCode,
            email = accountInfo.value?.email,
            orderId = status.orderId,
            planTitle = status.pricingData.term,
            price = status.pricingData.price,
            utmParams = utmParams
        ).also { guildAnalytics.onResult(it) }

        else -> {/* do nothing */}
    }

    fun observeGuildAccess(lifecycle: Lifecycle, guid: String) {
        collectJob = viewModelScope.launch(ioExceptionContext) {
            // Polling runs only while resumed: it is cancelled when the lifecycle drops below
            // RESUMED and started afresh on return. The launched job stays suspended until the
            // lifecycle is destroyed.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                guildAccessPoller.pollGuildAccess(guid = guid).collect { userType ->
                    mutablePurchaseStatus.update { current ->
                        userType
                    }
                }
            }
        }
    }

    fun observeAccess(lifecycle: Lifecycle) {
        collectJob = viewModelScope.launch(ioExceptionContext) {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Collected with no action, so the poll runs only for its own effects.
                guildAccessPoller.pollAccess().collect()
            }
        }
    }

    fun purchase(activity: Activity, revenueCatId: String, offeringId: String?) = viewModelScope.launch {
        useCase.purchase(
            activity,
            revenueCatId,
            offeringId,
        ).collect { purchaseResult ->
            logger.debug { "Purchase status: $purchaseResult" }
            // Until startPaywall's first state exists, current is null and the result is not
            // stored.
            mutableUiState.update { current ->
                current?.copy(purchaseStatus = purchaseResult)
            }
        }
    }

    fun stopCollecting() = collectJob?.cancel()

    /** The signed-in user, as the screen reads it. */
    val account: StateFlow<User?> get() = accountInfo

    /** What the guild access poll reports for the paywall's guild; null until it reports. */
    val signupResult: StateFlow<String?> get() = purchaseStatus

    /** The purchase result of the current state, null before the screen has data. */
    val purchaseState: PurchaseResult? get() = uiState.value?.purchaseStatus

    /**
     * Aliases for the earlier methods under screen-facing names.
     */
    fun selectPricing(pricingData: PricingData) = trackPricingSelected(pricingData)

    fun startCheckout(activity: Activity, revenueCatId: String, offeringId: String?) =
        purchase(activity, revenueCatId, offeringId)

    fun stopObservingAccess() {
        stopCollecting()
    }

    companion object {
        private val logger = Logs.forTag("PaywallAndroidViewModel")
    }
}
