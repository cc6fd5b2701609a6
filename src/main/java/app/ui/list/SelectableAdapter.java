/*
 * Backs two kinds of list, chosen by the constructor. The (layoutId, items) form shows string rows
 * with a checkbox image and keeps one selected index, refreshing the old and new rows on select.
 * The (items, height, layoutId) form hosts prebuilt Views, one per row, each placed in a
 * FrameLayout inflated from a layout resource. Rows bind ItemClickListener in mode 0 or 1 to
 * match, so listener must hold the callback type that mode casts to.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torvotra.www.R;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;


public final class SelectableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be an IntSelectionListener in mode 0 or an ItemClickCallback in mode 1, because
     * ItemClickListener casts it that way.
     */
    public Object listener;
    /**
     * Set by the constructor: 0 for checkbox rows, 1 for hosted views.
     */
    public final int viewType;

    /**
     * In mode 0, -1 means no row is selected.
     */
    public int selectedIndex;

    /**
     * Passed to setNextFocusUpId on every row, so it is read as a view id.
     */
    public final int layoutId;

    public final List items;

    public SelectableAdapter(int layoutId, List items) {
        super();
        viewType = 0;
        selectedIndex = -1;
        this.layoutId = layoutId;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
        case 0:
            return items.size();
        default: // 1
            return items.size();
        }
    }

    // View types are item positions in mode 1.
    @Override
    public int getItemViewType(int position) {
        switch (viewType) {
        case 1:
            // A distinct type per position stops RecyclerView from reusing one row's holder for
            // another, since each holder owns its own hosted view.
            return position;
        default: // 0
            return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
        case 0:
            final ImageTextViewHolder vh = (ImageTextViewHolder) holder;

            final String text = (String) items.get(position);

            vh.textView.setText(text);

            // Only the row at selectedIndex gets the selected state; -1 matches no row.
            final boolean checked = selectedIndex == position;

            vh.imageView.setSelected(checked);

            View root = vh.itemView;
            root.setOnClickListener(new ItemClickListener(this, position, 0));
            break;
        default: // 1
            final ContainerViewHolder vh2 = (ContainerViewHolder) holder;
            vh2.itemView.setOnClickListener(new ItemClickListener(this, position, 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
        case 0:
            final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_checkbox, parent, false);

            final ImageTextViewHolder vh = new ImageTextViewHolder(view);
            view.setNextFocusUpId(layoutId);
            vh.textView = view.findViewById(R.id.tv_checkbox);
            vh.imageView = view.findViewById(R.id.iv_checkbox);
            return vh;
        default: // 1
            // In this mode selectedIndex holds the item layout resource.
            final FrameLayout root = (FrameLayout) LayoutInflater.from(parent.getContext())
                    .inflate(selectedIndex, parent, false);
            // viewType here is the position returned by getItemViewType, so each holder wraps that
            // row's own View.
            final View v = (View) items.get(viewType);
            // A View can have only one parent, so it is detached from any earlier container first;
            // otherwise addView would throw IllegalStateException.
            if (v.getParent() instanceof ViewGroup) {
                ((ViewGroup)v.getParent()).removeView(v);
            }
            root.addView(v, AppUtils.matchParentParams());
            final ContainerViewHolder vh2 = new ContainerViewHolder(root);
            root.setNextFocusUpId(layoutId);
            return vh2;
        }
    }

    public void select(int position) {
        // Reselecting the current row returns early and refreshes nothing.
        if (selectedIndex == position) return;

        final SelectableAdapter notifier = this;
        int prev = selectedIndex;
        // Example: selecting 4 while 2 is selected refreshes rows 2 and 4; selecting 4 from -1
        // refreshes only row 4.
        if (prev >= 0) {
            selectedIndex = position;
            notifier.notifyItemChanged(prev);
        } else selectedIndex = position;
        notifier.notifyItemChanged(position);
    }

    /**
     * height is stored in layoutId, which becomes the focus-up id, and layoutId is stored in
     * selectedIndex, which onCreateViewHolder inflates in this mode.
     */
    public SelectableAdapter(ArrayList items, int height, int layoutId) {
        super();
        viewType = 1;
        this.layoutId = height;
        selectedIndex = layoutId;
        this.items = items;
    }
}
