package app.guild.access

import org.koin.dsl.module

val module = module {
    single<GuildEarlyAccessUseCase> {
        // One shared instance, with ContentfulApi and ExperimentGuildEarlyAccess resolved by Koin
        // by type.
        GuildEarlyAccessUseCaseImpl(get(), get())
    }
    // Who may see the guild's early access and voting, by the session and the experiments.
    single<GuildAccessPolicy> { GuildAccessPolicyImpl(accountUseCase = get(), authStateManager = get(), experiment = get()) }
    // The torch voting (the torch screen's questionnaire), over the main API and the CMS.
    single<QuestionUseCase> { QuestionUseCaseImpl(get(), get(), get()) }
    // The guild landing's data (app.questionnaire's data source): the CMS's landing with the main API's sections.
    single<GetDiscoveryBackgroundUseCase> { GuildFederationRepositoryImpl(get(), get()) }
}
