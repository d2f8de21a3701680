package usecase

/**
 * One job of the app that takes [P] and gives [R]; callers suspend until it is done.
 */
abstract class UseCase<P, R> {
    abstract suspend fun execute(params: P): R
}
