/*
 * Lists location entries in a RecyclerView, drawing each row as formatted text with every
 * case-insensitive occurrence of the current query shown in blue bold. Rows come only from
 * filteredCities, so code that changes the query or the list must refill it and notify the
 * adapter. Each bound row gets a LocationClickListener that carries its entity and reports through
 * listener.
 */
package app.ui.list;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.LocationTextUtils;
import app.ui.listeners.WeatherLocationCallback;

import com.torvotra.www.R;
import com.torvotra.www.entity.LocationEntity;

import java.util.LinkedList;

public final class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemCount() and onBindViewHolder() read only filteredCities.
     */
    public final LinkedList filteredCities = new LinkedList();
    public final LinkedList cities = new LinkedList();

    /**
     * An empty query turns highlighting off; TextUtils.isEmpty also treats null as empty.
     */
    public String query = "";

    /**
     * Read by LocationClickListener on each tap; while it is null, taps do nothing.
     */
    public WeatherLocationCallback listener;

    @Override
    public final int getItemCount() {
        return filteredCities.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CityViewHolder vh = (CityViewHolder) holder;
        // The list is raw, so the element is cast; LinkedList.get walks from the nearer end, so
        // binding cost grows with list length.
        final LocationEntity location = (LocationEntity) filteredCities.get(position);
        final TextView textView = vh.textView;
        final String str = LocationTextUtils.formatLocation(location);
        final SpannableString spannable = new SpannableString(str);
        if (!TextUtils.isEmpty(query)) {
            // Both strings are lowered a char at a time, which keeps their lengths, so a match's
            // offsets are offsets in str even after a dotted capital I, and matching does not depend
            // on the device locale.
            final String textLower = lowerChars(str);
            final String queryLower = lowerChars(query);
            // Highlight every case-insensitive match of the query.
            for (int index = textLower.indexOf(queryLower); index >= 0; index = textLower.indexOf(queryLower, index + queryLower.length())) {
                // Each range gets fresh span objects, because setting a span instance that is
                // already attached would move it rather than add a second highlight.
                spannable.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#2196F3")),
                        index,
                        index + queryLower.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                spannable.setSpan(
                        new StyleSpan(Typeface.BOLD),
                        index,
                        index + queryLower.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
        }
        textView.setText(spannable);
        // A new listener is made on each bind, so a recycled view always reports the location it
        // currently shows.
        vh.itemView.setOnClickListener(new LocationClickListener(this, location));
    }

    /**
     * Character.toLowerCase(char) leaves surrogate halves unchanged, so letters outside the Basic
     * Multilingual Plane are not lowered.
     */
    private static String lowerChars(String text) {
        final char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) chars[i] = Character.toLowerCase(chars[i]);
        return new String(chars);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself, while parent still supplies
        // the layout params.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_city, parent, false);
        final CityViewHolder vh = new CityViewHolder(view);
        // The TextView is looked up once and cached on the holder, so binding skips findViewById.
        vh.textView = view.findViewById(R.id.tvCity);
        return vh;
    }
}
