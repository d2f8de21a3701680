package app.discovery.ui

import androidx.compose.runtime.Composable
import cache.CacheLifespanState
import kotlinx.coroutines.flow.StateFlow
import sollevik.ContentSlot

/**
 * The Discover screen as the navigation graph calls it: its view model from Koin, reloading whenever
 * [cacheLifespanState] moves on; coming [fromAuthFlow], it shows the profile being loaded.
 */
@Composable
fun DiscoverAndroidScreen(cacheLifespanState: StateFlow<CacheLifespanState>, fromAuthFlow: Boolean) =
    DiscoverAndroidScreen(cacheRefreshedTimestampFlow = cacheLifespanState, showProfiles = fromAuthFlow)

/** The dynamic screen that the Discover screen draws, with the universal navigation; [content] shows while it loads. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun DynamicAndroidScreen(isTransparent: Boolean, viewModel: DiscoveryViewModel, content: ContentSlot) =
    sollevik.DynamicAndroidScreen(showUniversalNav = true, vm = viewModel, loadingUI = content)

/** The generic avatar's URL, for a profile without an image. */
val DiscoveryViewModel.avatarUrl: String get() = getAvatarUrl()

/** Accepting the terms: loading ends and the terms request is handled again. */
fun DiscoveryViewModel.acceptTerms() = refreshDiscovery()
