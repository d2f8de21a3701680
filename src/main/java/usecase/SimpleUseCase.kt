package usecase

/**
 * A use case that reads a value from its repository.
 */
abstract class SimpleUseCase<P, R> : UseCase<P, R>()
