/*
 * Callback told the index of the row just selected in SelectableAdapter.
 */
package app.ui.list;

public interface IntSelectionListener {
    void onIndexSelected(int position);
}
