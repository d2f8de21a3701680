/*
 * Koin module that binds one shared LivestreamCountdownManager, built from LivestreamUseCase, to
 * the aliased PlaybackController type.
 */
package app.di7

import app.livestream.countdown.LivestreamCountdownManager
import app.livestream.countdown.PlaybackController as LivestreamCountdownService
import app.livestreams.LivestreamUseCase
import org.koin.dsl.module

val serviceModule = module {

    single<LivestreamCountdownService> { LivestreamCountdownManager(get<LivestreamUseCase>()) }

}
