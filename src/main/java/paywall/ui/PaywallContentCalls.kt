package paywall.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp
import app.billing.PurchaseResult
import app.model.IapOffering
import app.model.IapScreen
import app.model.PricingData
import app.ui.composable.PhotonButton
import app.ui.composable.PhotonIcon
import app.ui.composable.TVCoilImage

// The paywall's pieces as its screen and content call them.

/**
 * The plans of [screen]: focusing a card selects its pricing, clicking it buys that pricing (unless
 * a purchase is pending), the primary button shows the details and the secondary one leaves.
 */
@Composable
fun PaywallScreenContent(
    screen: IapScreen,
    pricings: List<PricingData>,
    chosen: PricingData?,
    purchaseState: PurchaseResult?,
    onSelect: (PricingData) -> Unit,
    onPurchase: (String) -> Unit,
    onShowDetails: () -> Unit,
    onDismiss: () -> Unit,
) = PaywallScreenContent(
    screenData = screen,
    pricingData = pricings,
    selectedPricing = chosen,
    cardLogoUrl = screen.metadata?.logoUrl.orEmpty(),
    onInfoCardFocused = onSelect,
    onInfoCardClick = { pricing ->
        if (purchaseState !is PurchaseResult.Pending) onPurchase(pricing.revenueCatId)
    },
    onPrimaryButtonClick = onShowDetails,
    onSecondaryButtonClick = onDismiss,
)

/** Called by name; the callback comes first so that this differs from the declaration. */
@Composable
fun BoxScope.DetailsContent(onBackPressed: () -> Unit, item: IapScreen) =
    DetailsContent(screenData = item, onBack = onBackPressed)

@Composable
fun InfoCard(
    offering: IapOffering,
    pricing: PricingData,
    cardLogoUrl: String,
    yearlyPrice: Double? = null,
    focusRequester: FocusRequester? = null,
    onClick: (PricingData) -> Unit,
    onPricingSelected: (Boolean, PricingData) -> Unit,
) = app.ui.composable.InfoCard(
    offering = offering,
    pricingData = pricing,
    cardLogoUrl = cardLogoUrl,
    price = yearlyPrice,
    focusRequester = focusRequester,
    onCardClick = { onClick(pricing) },
    onFocusChange = onPricingSelected,
)

@Composable
fun TVCoilImage(modifier: Modifier = Modifier, model: String?) = TVCoilImage(modifier = modifier, url = model)

@Composable
fun PhotonIcon(photonInfo: Int, size: Dp) = PhotonIcon(iconRes = photonInfo, size = size)

@Composable
fun PhotonButton(focusRequester: FocusRequester?, iconRes: Int, text: String?, onClick: () -> Unit) =
    PhotonButton(focusRequester = focusRequester, icon = iconRes, text = text, onClick = onClick)
