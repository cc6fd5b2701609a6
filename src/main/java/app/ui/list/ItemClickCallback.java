/*
 * Callback given a row's hosted view and its position when that row is clicked.
 */
package app.ui.list;

import android.view.View;

public interface ItemClickCallback {
    void onItemClick(View view, int position);
}
