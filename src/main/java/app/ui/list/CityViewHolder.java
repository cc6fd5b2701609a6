/*
 * Row holder for the city list; CityAdapter assigns textView right after construction, so it is
 * null until then.
 */
package app.ui.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CityViewHolder extends RecyclerView.ViewHolder {

    public TextView textView;

    public CityViewHolder(View itemView) {
        super(itemView);
    }
}
