/*
 * Declares a suspending action that takes no arguments and is called like a function.
 */
package app.locale2;

public interface Loader {
  suspend operator fun invoke()
}
