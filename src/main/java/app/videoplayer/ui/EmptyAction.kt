/*
 * A shared no-op callback, used as the default onClick.
 */
package app.videoplayer.ui

object EmptyAction : () -> Unit {
    override operator fun invoke() {}
}
