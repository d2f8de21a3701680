package federation

/** The attribution toast's source under the name that the episode player imports. */
typealias PifAttributionToastUseCase = app.federation.AttributionRepository
