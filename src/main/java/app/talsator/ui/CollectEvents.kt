/*
 * Collects the view model's wall-clock timer flow with EventCollector until the calling coroutine
 * is cancelled.
 */
package app.talsator.ui

internal suspend fun collectEvents(signInViewModel: SignInViewModel) {
    signInViewModel.timerFlow(CurrentTimeMillisProvider).collect(EventCollector(signInViewModel))
}
