/*
 * Renders a tappable, focusable subscription card that shows an offering's title, subtitle, badge,
 * logo, perks, price and an optional button, and reports focus changes and clicks through the
 * caller's callbacks. A single focus state drives the card: the inner box feeds focus events into
 * its interaction source, and `isFocused` then switches the shadow, the button state and the
 * `onFocusChange` report. Prices go through one remembered currency formatter and are rounded up
 * to whole units first. Theme colors are stored as hex strings and turned into colors by
 * `regularColor`.
 */
package app.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalRippleConfiguration as LocalRippleTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.ixdetix.tv.R
import app.focus.createFocusState
import app.model.BillingPeriod
import app.model.IapOffering
import app.model.PricingData
import app.theme.ButtonState
import app.theme.Dimensions2.CardSize.PortraitLarge
import app.theme.NoRippleTheme
import app.theme.ShadowParams.DefaultShadowParams
import app.theme.ShadowParams.NoShadowParams
import app.theme.ThemeColors
import app.theme.TypographyTokens
import app.theme.boldStyle
import app.theme.regularStyle
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

@Composable
fun InfoCard(
    offering: IapOffering,
    pricingData: PricingData,
    cardLogoUrl: String,
    modifier: Modifier = Modifier,
    price: Double? = null,
    focusRequester: FocusRequester? = null,
    onCardClick: (String) -> Unit = {},
    onFocusChange: (Boolean, PricingData) -> Unit = { _, _ -> }
) {
    val focusState = createFocusState()
    // `remember` has no key here, so the formatter is built once for this composition slot using
    // the first `pricingData.currencyCode` it sees. `Currency.getInstance` throws
    // `IllegalArgumentException` for a code it does not recognise.
    val currencyFormatter = remember {
        NumberFormat.getCurrencyInstance(Locale.getDefault()).apply {
            currency = Currency.getInstance(pricingData.currencyCode)
            // With zero minimum fraction digits and the ceil applied below, whole amounts print
            // without decimals. For example, 9.99 becomes 10.0 and then "$10" in a US locale
            // rather than "$10.00".
            minimumFractionDigits = 0
        }
    }
    // Keyed on the focus flag, so it runs on first composition with the initial value and again on
    // every focus gain or loss, passing along the current `pricingData`.
    LaunchedEffect(focusState.isFocused) {
        onFocusChange(focusState.isFocused, pricingData)
    }
    Box {
        CustomPhotonThumbnail(
            modifier = modifier,
            shadow = if (focusState.isFocused) {
                NoShadowParams
            } else {
                DefaultShadowParams
            },
            size = PortraitLarge
        ) {
            CompositionLocalProvider(
                LocalRippleTheme provides NoRippleTheme
            ) {
                // Uses the caller's requester when one is given so the caller can move focus here;
                // otherwise it falls back to a local one kept across recompositions.
                var focusRequesterState = focusRequester ?: remember { FocusRequester() }

                // The requester is attached before `focusable` so that it targets this box. Both
                // the key handler and `clickable` report the same `revenueCatId`, and `focusable`
                // shares `focusState`'s interaction source, which is where this box's focus events
                // go.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(regularColor(ThemeColors.cardBackground))
                        .padding(horizontal = 12.dp, vertical = 6.dp)
                        .focusRequester(focusRequesterState)
                        .clickOnCenterKey { onCardClick(pricingData.revenueCatId) }
                        .focusable(interactionSource = focusState.interactionSource)
                        .clickable { onCardClick(pricingData.revenueCatId) }
                ) {
                    // The text and perk block is pinned to the top-left and the price and button
                    // block (153) to the bottom-left of the same box, so they are placed
                    // independently of each other.
                    Column(modifier = Modifier.align(Alignment.TopStart)) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Column {
                                offering.title?.let {
                                    Text(
                                        text = it,
                                        color = regularColor(ThemeColors.textPrimary),
                                        style = boldStyle(TypographyTokens.headlineLarge)
                                    )
                                }
                                offering.subtitle?.let {
                                    Text(
                                        text = it,
                                        color = regularColor(ThemeColors.textPrimary),
                                        style = regularStyle(TypographyTokens.bodyLarge)
                                    )
                                }
                            }
                            // The weighted spacer takes the leftover row width, pushing the badge
                            // and logo to the right edge.
                            Spacer(Modifier.weight(1f))
                            offering.badgeText?.let {
                                InfoCardBadge(it, Modifier.padding(end = 10.dp))
                            }
                            RemoteImage(
                                modifier = Modifier
                                    .width(23.5.dp)
                                    .height(25.5.dp),
                                imageUrl = cardLogoUrl
                            )
                        }
                        Spacer(Modifier.height(9.dp))
                        // Each perk gets its own row. The check icon is tinted by `isIncluded`,
                        // and the text is skipped when it is null, leaving just the icon.
                        offering.perks.forEach { perk ->
                            Row(modifier = Modifier.padding(top = 9.dp)) {
                                PhotonIcon(
                                    iconRes = R.drawable.photon_circle_check,
                                    tint = regularColor(
                                        if (perk.isIncluded) {
                                            ThemeColors.perkIncludedColor
                                        } else {
                                            ThemeColors.perkExcludedColor
                                        }
                                    ),
                                    enabled = false
                                )
                                perk.text?.let {
                                    Text(
                                        text = it,
                                        modifier = Modifier.padding(start = 4.dp),
                                        color = regularColor(ThemeColors.textPrimary),
                                        style = regularStyle(TypographyTokens.bodyMedium),
                                    )
                                }
                            }
                        }
                    }
                    Column(modifier = Modifier.align(Alignment.BottomStart)) {
                        Row {
                            // When a `price` is supplied it appears first, struck through, as the
                            // earlier price next to the current one. For example, price 19.5 shows
                            // "$20" crossed out before `pricingData.price` 12.99 shown as "$13".
                            price?.let {
                                Text(
                                    text = currencyFormatter.format(kotlin.math.ceil(it)),
                                    modifier = Modifier.padding(end = 4.dp),
                                    color = regularColor(ThemeColors.originalPriceColor),
                                    style = boldStyle(TypographyTokens.titleMedium)
                                        .copy(textDecoration = TextDecoration.LineThrough)
                                )
                            }
                            Text(
                                text = currencyFormatter.format(kotlin.math.ceil(pricingData.price)),
                                color = regularColor(ThemeColors.textPrimary),
                                style = boldStyle(TypographyTokens.titleMedium)
                            )
                            // The suffix follows the billing term: monthly and annual terms get
                            // their own strings, and any other term uses `R.string.empty`.
                            Text(
                                text = stringResource(
                                    when (pricingData.term) {
                                        BillingPeriod.Monthly -> R.string.iap_price_suffix_month
                                        BillingPeriod.Annual -> R.string.iap_price_suffix_year
                                        else -> R.string.empty
                                    }
                                ),
                                modifier = Modifier
                                    .align(Alignment.Bottom)
                                    .offset(x = (-2).dp, y = (-3).dp),
                                color = regularColor(ThemeColors.textPrimary),
                                style = boldStyle(TypographyTokens.captionLarge),
                            )
                        }

                        // The button is non-focusable so focus stays on the card box. Its visual
                        // state just mirrors the card's focus.
                        offering.buttonText?.let {
                            PhotonButton(
                                modifier = Modifier
                                    .padding(top = 3.dp, bottom = 6.dp)
                                    .offset(x = (-2.5).dp),
                                state = if (focusState.isFocused) {
                                    ButtonState.Selected
                                } else {
                                    ButtonState.Default
                                },
                                text = it,
                                width = 235.5.dp,
                                focusable = false
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun InfoCardBadge(text: String, modifier: Modifier = Modifier) {
    // `CircleShape` on a wider-than-tall box draws a pill behind the badge text.
    Box(
        modifier = modifier.background(regularColor(ThemeColors.badgeBackground), CircleShape)
    ) {
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 9.dp, vertical = 2.dp),
            style = boldStyle(TypographyTokens.tinyLabel)
        )
    }
}

// Parses a "#RRGGBB" string into an opaque color.
@Suppress("NOTHING_TO_INLINE")
private inline fun regularColor(hex: String): Color = try {
    // The parsed value is OR-ed with 0xFF000000, which forces full alpha. For example, "#1A2B3C"
    // parses to 0x1A2B3C and becomes 0xFF1A2B3C; with eight hex digits the alpha byte would be
    // overwritten with FF.
    Color(hex.removePrefix("#").toLong(16) or 0xFF000000)
} catch (e: Exception) {
    // Any parse failure, such as non-hex characters, yields `Color.Unspecified` instead of
    // throwing.
    Color.Unspecified
}
