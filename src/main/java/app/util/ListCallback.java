/*
 * Receives loaded items as a raw LinkedList; T does not type it.
 */
package app.util;

import java.util.LinkedList;

public interface ListCallback<T> {
    void onItemsLoaded(LinkedList list);
}
