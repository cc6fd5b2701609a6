package app.ui.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.l_2;

public final class CityViewHolder extends l_2 {

    /**
     * Assigned from R.id.tvCity by CityAdapter right after inflation.
     */
    public TextView textView;

    public CityViewHolder(View itemView) {
        super(itemView);
    }
}
