/*
 * Builds a Koin module whose factory creates a new GuildAccessSidebarViewModelImpl on each
 * injection, resolving its four dependencies.
 */
package app.di4

import org.koin.dsl.module

val CoreModule = module {
  factory<GuildAccessSidebarViewModel> {
    GuildAccessSidebarViewModelImpl(
        screenHandler = get(),
        sessionController = get(),
        guildAccessPoller = get(),
        guildUseCase = get())
  }
}
