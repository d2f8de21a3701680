/*
 * Holds the composable content lambdas for nine navigation destinations, each turning a back-stack
 * entry into the screen it shows. Their type matches the content parameter that navigation-compose
 * destinations take, so a graph builder can pass them directly. Route arguments are read from the
 * entry's arguments bundle with getRouteString and a RoutePart key, and lambdas whose screen takes
 * no arguments ignore the entry.
 */
package app.nav

import account.AccountAndroidScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.guild.ui.GuildLandingAndroidScreen
import app.model.QrAction
import app.profiles.AvatarSelectionScreen
import app.profiles.ContentRatingsScreen
import app.profiles.EditAdminProfileAndroidScreen
import app.profiles.LimitedProfileQRAndroidScreen
import app.theater.PifScreen
import app.ui.help.HelpAndroidScreen

object NavGraphComposables {
    /**
     * When the bundle is null or a lookup yields null, the theater id and from route become an
     * empty string, while analyticsSource is passed on as null.
     */
    val navLambda1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { currentEntry ->
        PifScreen(
            currentEntry.arguments?.let { getRouteString(it, RoutePart.TheaterId) } ?: "",
            fromRoute = currentEntry.arguments?.let { getRouteString(it, RoutePart.FromRoute) } ?: "",
            analyticsSource = currentEntry.arguments?.let { getRouteString(it, RoutePart.Cta) })
    }

    val navLambda2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
        AccountAndroidScreen()
    }

    val navLambda3: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
        HelpAndroidScreen()
    }

    /**
     * A missing profile id becomes an empty string, while a missing content rating preference id
     * stays null.
     */
    val navLambda4: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { currentEntry ->
        ContentRatingsScreen(
            profileId = currentEntry.arguments?.let { getRouteString(it, RoutePart.ProfileId) } ?: "",
            contentRatingPreferenceId = currentEntry.arguments
                ?.let { getRouteString(it, RoutePart.ContentRatingPreferenceId) },
        )
    }

    /**
     * This destination and the next show the same screen and differ only in the QrAction, Create
     * here and Edit below.
     */
    val navLambda5: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
        LimitedProfileQRAndroidScreen(action = QrAction.Create)
    }

    val navLambda6: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
        LimitedProfileQRAndroidScreen(action = QrAction.Edit)
    }

    val navLambda7: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
        EditAdminProfileAndroidScreen()
    }

    val navLambda8: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
        AvatarSelectionScreen()
    }

    val navLambda9: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
        GuildLandingAndroidScreen()
    }
}
