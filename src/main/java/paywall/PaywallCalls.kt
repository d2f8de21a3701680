package paywall

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.billing.PurchaseResult
import app.model.IapScreen
import app.model.PricingData
import org.koin.androidx.compose.koinViewModel

/**
 * The paywall as the navigation graph opens it, with no arguments: no source, no guild, and Back
 * (also once the guild signup completes) as the activity's back press.
 */
@Composable
fun PaywallAndroidScreen(viewModel: PaywallAndroidViewModel = koinViewModel()) {
    val activity = LocalContext.current as? Activity
    val onBack: () -> Unit = { @Suppress("DEPRECATION") activity?.onBackPressed() }
    PaywallAndroidScreen(
        utmSource = null,
        guildId = null,
        utmMedium = PAYWALL_MEDIUM,
        onBack = onBack,
        onGuildSignupComplete = onBack,
        viewModel = viewModel,
    )
}

/** The UTM medium of the paywall that the graph opens. */
const val PAYWALL_MEDIUM = "paywall"

/** The screen's background image, as the paywall reads it. */
class PaywallBackground(val url: String)

val IapScreen.background: PaywallBackground?
    get() = metadata?.backgroundUrl?.let(::PaywallBackground)

/** The offering that the screen selects first: the id of a pricing. */
val IapScreen.defaultPricingId: String? get() = defaultOfferingSelectionId

/** A pricing's id is its store product id. */
val PricingData.id: String get() = revenueCatId

val PaywallUiState.pricings: List<PricingData> get() = pricingData

/** A successful purchase grants access when it carries the guild entitlement. */
val PurchaseResult.Success.hasAccess: Boolean get() = hasGuildEntitlement
