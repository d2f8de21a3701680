/*
 * Koin module that binds each content source interface to one singleton implementation.
 * ContentfulDataProviders takes its five constructor arguments from these bindings.
 */
package app.projects

import app.contentful2.AccountStateSource
import app.contentful2.AllowedProjectSlugsSource
import app.contentful2.AllowedContentTypes
import app.contentful2.AllowedProjectSlugs
import app.contentful2.ContentLocale
import app.contentful2.ContentRegion
import app.contentful2.ContentfulDataProviders
import app.contentful2.ProjectSlugsProvider
import org.koin.dsl.module

val projectsModule = module {
    single {
        // Each get() resolves by parameter type, so a missing binding fails only when this
        // singleton is first created.
        ContentfulDataProviders(get(), get(), get(), get(), get())
    }

    single<ProjectSlugsProvider> {
        GuildProjectSlugsProvider(
            guildAvailabilityUseCase = get()
        )
    }

    single<AllowedProjectSlugsSource> {
        AllowedProjectSlugsProvider(
            federationApi = get()
        )
    }

    single<AccountStateSource> {
        AccountStateProvider(
            accountUseCase = get()
        )
    }
    // The five inputs of ContentfulDataProviders, each over its source.
    single<ContentLocale> { ObservedContentLocale(get()) }
    single<ContentRegion> { FederationContentRegion(get()) }
    single<AllowedContentTypes> { ProvidedContentTypes(get()) }
    single<AllowedProjectSlugs> { SourcedProjectSlugs(get()) }
    // This is written fully qualified, a type distinct from the app.model.GuildRoles that
    // AccountStateProvider emits.
    single<app.contentful2.GuildRoles> { AccountGuildRoles(get()) }
}
