package focus;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Posted by HorizontalRecyclerView when it takes focus: scrolls to the item at index and hands the
 * focus to that item.
 */
public final class FocusScrollRunnable implements Runnable {
    public final RecyclerView recyclerView;
    public final int index;

    public FocusScrollRunnable(RecyclerView recyclerView, int index) {
        this.recyclerView = recyclerView;
        this.index = index;
    }

    @Override
    public void run() {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(index);
        if (holder != null) {
            holder.itemView.requestFocus();
        } else {
            recyclerView.scrollToPosition(index);
        }
    }
}
