/*
 * Forwards lifecycle, menu, inflation and pending-action calls from a host to the FragmentManager
 * its FragmentHostCallback supplies. Each method looks the manager up through
 * host.getFragmentManager() on every call instead of keeping a reference, so the controller holds
 * no state beyond the host.
 */
package app.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;

import util.Checks;

public class FragmentController {
    public final FragmentHostCallback host;

    public void attachHost(Fragment parent) {
        // The host is passed twice, filling two parameters of attachController, followed by the
        // parent fragment.
        host.getFragmentManager().attachController(
                host, host, parent);
    }

    public static FragmentController createController(FragmentHostCallback callbacks) {
        // Runs the callbacks through Checks.checkNotNull before constructing; the public
        // constructor performs no such check.
        return new FragmentController((FragmentHostCallback) Checks.checkNotNull(callbacks, "callbacks == null"));
    }

    public View onCreateView2(View parent, String name, Context context, AttributeSet attrs) {
        // Delegates view creation during layout inflation to the manager's layout inflater
        // factory.
        return host.getFragmentManager().getLayoutInflaterFactory().onCreateView(
                parent, name, context, attrs);
    }

    public void dispatchCreate() {
        host.getFragmentManager().dispatchCreate();
    }

    public boolean dispatchContextItemSelected(MenuItem item) {
        return host.getFragmentManager().dispatchContextItemSelected(item);
    }

    public void dispatchDestroy() {
        host.getFragmentManager().dispatchDestroy();
    }

    public void dispatchDestroyView() {
        host.getFragmentManager().dispatchDestroyView();
    }

    public void dispatchLowMemory() {
        host.getFragmentManager().dispatchLowMemory();
    }

    public void dispatchPause() {
        host.getFragmentManager().dispatchPause();
    }

    public void dispatchResume() {
        host.getFragmentManager().dispatchResume();
    }

    public void dispatchStart() {
        host.getFragmentManager().dispatchStart();
    }

    public boolean execPendingActions() {
        // Passes true to the manager's execPendingActions and returns its boolean result.
        return host.getFragmentManager().execPendingActions(true);
    }

    public FragmentManager getSupportFragmentManager() {
        return host.getFragmentManager();
    }

    public void dispatchStop() {
        host.getFragmentManager().dispatchStop();
    }

    /**
     * Creates a FragmentController for the given {@link FragmentHostCallback}.
     */
    public FragmentController(FragmentHostCallback callbacks) {
        this.host = callbacks;
    }
}
