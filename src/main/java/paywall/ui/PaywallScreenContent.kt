/*
 * Renders a TV paywall from an IapScreen configuration and a list of PricingData. It has three
 * rows: a header with the logo and title, the subscription cards, and the action buttons. Each of
 * the basic, monthly and annual offerings is matched to its pricing entry by revenueCatId. A card
 * is drawn only when both the offering and its pricing exist. One shared FocusRequester goes to
 * the card whose pricing equals selectedPricing, and a one-time effect requests focus on it. Card
 * focus and clicks, as well as the button clicks, are passed back to the caller through the
 * callbacks.
 */
package paywall.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.model.IapScreen
import app.model.PricingData
import app.theme.Dimensions
import app.theme.TypographyTokens
import app.theme.regularStyle
import app.ui.composable.InfoCard
import app.ui.composable.PhotonButton
import app.ui.composable.TVCoilImage

/**
 * Main content for the Paywall screen.
 *
 * Displays subscription options (Basic, Monthly, Annual) with pricing information,
 * followed by a primary and a secondary action button.
 *
 * @param screenData Configuration data for paywall offerings and metadata.
 * @param pricingData List of pricing information for available offerings.
 * @param selectedPricing Currently selected pricing option, if any.
 * @param cardLogoUrl URL of the logo to display on subscription cards.
 * @param onInfoCardFocused Callback when a pricing card gains focus.
 * @param onInfoCardClick Callback when a pricing card is clicked.
 * @param onPrimaryButtonClick Callback for the primary action button.
 * @param onSecondaryButtonClick Callback for the secondary action button.
 */
@Composable
fun PaywallScreenContent(
    screenData: IapScreen,
    pricingData: List<PricingData>,
    selectedPricing: PricingData?,
    cardLogoUrl: String,

    onInfoCardFocused: (PricingData) -> Unit,
    onInfoCardClick: (PricingData) -> Unit,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
) {
    val metadata = screenData.metadata
    val focusRequester = remember { FocusRequester() }

    // Each lookup takes the first pricing entry whose revenueCatId equals the offering's id, so
    // duplicates after the first are ignored. When nothing matches, the result is null and that
    // card is skipped below.
    val basicPricing = pricingData.firstOrNull { it.revenueCatId == screenData.basicOffering?.revenueCatId }
    val monthlyPricing = pricingData.firstOrNull { it.revenueCatId == screenData.monthlyOffering?.revenueCatId }
    val annualPricing = pricingData.firstOrNull { it.revenueCatId == screenData.annualOffering?.revenueCatId }

    // Keyed on onInfoCardFocused, so the lambda passed to every InfoCard keeps the same identity
    // across recompositions until the callback changes. Only events with selected set to true
    // reach the caller; losing focus is dropped.
    val onPricingSelected = remember(onInfoCardFocused) {
        { selected: Boolean, pricing: PricingData ->
            if (selected) onInfoCardFocused(pricing)
        }
    }

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        Row(
            modifier = Modifier
                .padding(
                    start = Dimensions.bigTileSize,
                    top = 36.dp,
                    end = 60.dp,
                    bottom = 30.dp
                )
        ) {
            // The logo and the title each render only when the metadata and that field are
            // non-null, so the header row can be empty.
            metadata?.logoUrl?.let {
                TVCoilImage(
                    modifier = Modifier
                        .height(78.dp),
                    model = it
                )
            }
            metadata?.title?.let {
                Text(
                    modifier = Modifier
                        .width(470.dp)
                        .padding(start = 36.dp, top = 20.dp),
                    text = it,
                    style = regularStyle(TypographyTokens.displayMedium),
                )
            }
        }

        // weight(1f) gives this column all vertical space left over by the header and button rows,
        // which pushes the buttons to the bottom. The start padding is reduced by
        // cardHorizontalInset compared with the header's start.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = Dimensions.bigTileSize - Dimensions.cardHorizontalInset)
        ) {
            Row(
                modifier = Modifier
            ) {
                // Cards are laid out left to right as basic, monthly, annual. Each needs both its
                // offering and its matched pricing.
                screenData.basicOffering?.let {
                    basicPricing?.let { pricing ->
                        InfoCard(
                            offering = it,
                            pricing = pricing,
                            cardLogoUrl = cardLogoUrl,
                            focusRequester = if (selectedPricing == pricing) focusRequester else null,
                            onClick = onInfoCardClick,
                            onPricingSelected = onPricingSelected,
                        )
                    }
                }
                screenData.monthlyOffering?.let {
                    monthlyPricing?.let { pricing ->
                        InfoCard(
                            offering = it,
                            pricing = pricing,
                            cardLogoUrl = cardLogoUrl,
                            focusRequester = if (selectedPricing == pricing) focusRequester else null,
                            onClick = onInfoCardClick,
                            onPricingSelected = onPricingSelected,
                        )
                    }
                }
                screenData.annualOffering?.let {
                    annualPricing?.let { pricing ->
                        InfoCard(
                            offering = it,
                            pricing = pricing,
                            cardLogoUrl = cardLogoUrl,
                            yearlyPrice = monthlyPricing?.let { price -> price.price * 12 },
                            focusRequester = if (selectedPricing == pricing) focusRequester else null,
                            onClick = onInfoCardClick,
                            onPricingSelected = onPricingSelected,
                        )
                    }
                }
            }
        }

        Row(
            modifier = Modifier
                .padding(
                    start = Dimensions.bigTileSize - Dimensions.cardHorizontalInset,
                    bottom = 41.dp
                )
        ) {
            // The primary button uses detailsButtonText and the secondary uses backButtonText.
            // Each appears only when its text is non-null.
            metadata?.detailsButtonText?.let {
                PhotonButton(
                    text = it,
                    onClick = onPrimaryButtonClick
                )
            }
            metadata?.backButtonText?.let {
                PhotonButton(
                    text = it,
                    onClick = onSecondaryButtonClick
                )
            }
        }

        // Runs once on first composition: focuses the card of the selected pricing when a monthly plan exists.
        LaunchedEffect(Unit) {
            if (monthlyPricing != null) focusRequester.requestFocus()
        }
    }
}
