/*
 * An AndroidRuntimeException carrying only a message, for fragment errors.
 */
package app.fragment;

import android.util.AndroidRuntimeException;

public final class FragmentRuntimeException extends AndroidRuntimeException {

    public FragmentRuntimeException(String message) { super(message); }
}
