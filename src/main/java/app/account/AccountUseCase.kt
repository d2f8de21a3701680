package app.account

/** The account's session under the name the account and theater view models take it by. */
typealias AccountUseCase = SessionController
