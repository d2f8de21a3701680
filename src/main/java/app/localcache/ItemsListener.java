package app.localcache;

import java.util.List;

public interface ItemsListener {
    /**
     * Raw List: element types are unchecked, so listeners must cast each item.
     */
    void onItemsLoaded(List list);
}
