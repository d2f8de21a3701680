/*
 * Callback contract through which a loaded value of type T is delivered to a listener.
 */
package app.localcache;

import java.util.List;

public interface ItemsListener<T> {
    void onItemsLoaded(T list);
}
