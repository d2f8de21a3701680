/*
 * Declares one method that builds a ListUtils from a given ViewGroup.
 */
package app.fragment;

import android.view.ViewGroup;

public interface FragmentContainerFactory {

    ListUtils createContainer(ViewGroup viewGroup);
}
