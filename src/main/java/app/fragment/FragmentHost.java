/*
 * Abstract host that finds views by id and reports whether there are window animations; by default
 * it creates fragments through Fragment.instantiate.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class FragmentHost {
    public abstract View onFindViewById(int id);
    public abstract boolean onHasWindowAnimations();

    public Fragment instantiateFragment(Context context, String className, Bundle arguments) {
        return Fragment.instantiate(context, className, arguments);
    }
}
