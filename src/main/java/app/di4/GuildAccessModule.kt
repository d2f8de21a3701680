/*
 * Koin factory, so each injection of GuildAccessPoller builds a fresh GuildAccessPollerImpl.
 */
package app.di4

import org.koin.dsl.module

val guildAccessModule = module {
    factory<GuildAccessPoller> { GuildAccessPollerImpl(get(), get()) }
}
