/*
 * Renders a paywall from three state flows of PaywallAndroidViewModel (UI state, account and
 * signup result) and passes user actions back to it. When it enters composition, it starts access
 * observation tied to the lifecycle, starts the paywall with the UTM and guild arguments, and
 * tracks one view event once state exists; access observation stops when it leaves composition. A
 * loading indicator shows until screen data arrives, and again once a purchase succeeds with
 * access. Otherwise an outer crossfade blanks the content while a purchase is pending, and an
 * inner crossfade switches between the pricing list and a details view. Changes in membership or
 * signup result end in onGuildSignupComplete, either directly or after guild access observation is
 * started.
 */
package paywall

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.billing.PurchaseResult
import app.device.LocalDeviceProfile
import app.model.PricingData
import app.theme.ThemeColors
import app.ui.composable.LoadingIndicator
import app.ui.composable.TVCoilImage
import org.koin.androidx.compose.koinViewModel
import paywall.ui.DetailsContent
import paywall.ui.PaywallScreenContent

@Composable
fun PaywallAndroidScreen(
    utmSource: String?,
    guildId: String?,
    utmMedium: String,
    onBack: () -> Unit,
    onGuildSignupComplete: () -> Unit,
    viewModel: PaywallAndroidViewModel = koinViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    val accountInfo by viewModel.account.collectAsState()
    val signupResult by viewModel.signupResult.collectAsState()

    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Holds the user's pick across recompositions; null means the screen's default pricing is
    // shown as chosen instead.
    var selectedPackage by remember { mutableStateOf<PricingData?>(null) }

    // Plain let, not ?.let: a null status fails the `is` check, so the value is false rather than
    // null, and the smart cast makes hasAccess readable.
    val isCheckoutSuccessful = uiState?.purchaseStatus.let {
        it is PurchaseResult.Success && it.hasAccess
    }
    val isGuildMember = accountInfo?.isGuildMember == true

    // Keyed on Unit, so observeAccess runs once per entry into composition, and onDispose pairs it
    // with stopObservingAccess.
    DisposableEffect(Unit) {
        viewModel.observeAccess(lifecycle)

        onDispose {
            viewModel.stopObservingAccess()
        }
    }

    // The Unit key means later changes to utmSource, guildId or utmMedium do not restart the
    // paywall.
    LaunchedEffect(Unit) {
        viewModel.startPaywall(utmSource, guildId, utmMedium)
    }

    // Keyed on whether uiState is present, so a view event is tracked once when the state arrives,
    // not for each new state.
    LaunchedEffect(uiState != null) {
        if (uiState != null) {
            viewModel.trackPaywallViewed()
        }
    }

    // Each distinct purchase status is tracked once; a null status is skipped.
    LaunchedEffect(uiState?.purchaseStatus) {
        uiState?.purchaseStatus?.let {
            viewModel.trackPurchaseStatus(it)
        }
    }

    // Background comes as a hex string; alpha is forced to opaque.
    val backgroundHex = ThemeColors.backgroundHex
    val backgroundColor = try {
        // Example: "#1A2B3C" loses its prefix, parses to 0x1A2B3C, and OR with 0xFF000000 gives
        // opaque 0xFF1A2B3C. A string that is not hex throws, and the catch falls back to black.
        Color(backgroundHex.removePrefix("#").toLong(16) or 0xFF000000)
    } catch (e: Exception) {
        Color.Black
    }

    Box(
        modifier = Modifier
            .background(backgroundColor)
            .fillMaxSize()
    ) {
        if (!isCheckoutSuccessful && uiState?.screenData != null) {
            // Low-end devices get 0 ms, so both crossfades switch instantly.
            val animationDuration = if (LocalDeviceProfile.current.isLowEnd) 0 else 350
            // While the status is Pending, the pending branch draws nothing, leaving only the
            // background colour.
            Crossfade(
                targetState = uiState?.purchaseStatus is PurchaseResult.Pending,
                animationSpec = tween(durationMillis = animationDuration, easing = LinearEasing),
                label = "PaywallScreen"
            ) { isPending ->
                if (!isPending) {
                    val screen = uiState?.screenData
                    if (screen != null) {
                        // Remembered inside the non-pending branch, so the flag starts again at
                        // false whenever this branch re-enters composition, for example after a
                        // pending purchase.
                        var showDetails by remember { mutableStateOf(false) }

                        TVCoilImage(
                            modifier = Modifier.fillMaxSize(),
                            imageUrl = screen.background?.url,
                            contentScale = ContentScale.Crop
                        )

                        Crossfade(
                            targetState = showDetails,
                            animationSpec = tween(durationMillis = animationDuration, easing = LinearEasing),
                            label = "PaywallScreen"
                        ) { detailsVisible ->
                            if (detailsVisible) {
                                DetailsContent(
                                    item = screen,
                                    onBackPressed = { showDetails = false }
                                )
                            }
                            else {
                                // A context that is not an Activity gives null here, and
                                // onPurchase then does nothing.
                                val captureActivity = LocalContext.current as? Activity
                                val pricings = uiState!!.pricings
                                // chosen is the user's pick, else the pricing whose id equals
                                // screen.defaultPricingId, else null when no id matches.
                                PaywallScreenContent(
                                    screen = screen,
                                    pricings = pricings,
                                    chosen = selectedPackage
                                        ?: pricings.firstOrNull { it.id == screen.defaultPricingId },
                                    purchaseState = viewModel.purchaseState,
                                    onSelect = { pricingData ->
                                        selectedPackage = pricingData
                                        viewModel.selectPricing(pricingData)
                                    },
                                    onPurchase = { revenueCatId ->
                                        captureActivity?.let { activity ->
                                            viewModel.startCheckout(activity, revenueCatId, utmSource)
                                        }
                                    },
                                    onShowDetails = { showDetails = true },
                                    onDismiss = onBack
                                )
                            }
                        }

                        // Back is intercepted only while details are shown, closing them the same
                        // way DetailsContent's onBackPressed does; otherwise back passes to other
                        // handlers.
                        BackHandler(enabled = showDetails) {
                            showDetails = false
                        }
                    }
                }
            }
        }
        else {
            LoadingIndicator()
        }
    }

    // React to membership updates; guild-specific paywalls wait for guild access.
    LaunchedEffect(isGuildMember) {
        // A member with no guildId (null or blank) completes at once; with a guildId, only guild
        // access observation is started here.
        if (isGuildMember) {
            if (guildId.isNullOrBlank()) {
                onGuildSignupComplete()
            } else {
                viewModel.observeGuildAccess(lifecycle, guildId)
            }
        }
    }

    // Each new non-null signup result triggers completion once; null is ignored.
    LaunchedEffect(signupResult) {
        if (signupResult != null) {
            onGuildSignupComplete()
        }
    }
}
