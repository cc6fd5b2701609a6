package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.CityAdapter;

import com.google.android.material.search.SearchView;
import com.torvotra.www.entity.LocationEntity;
import com.torvotra.www.ui.activity.EditActivity;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import app.text.LocationTextUtils;

/**
 * Filters the city list of the edit screen as the user types. Only onTextChanged does any work,
 * and only in mode 0, where the target is cast to EditActivity. Other modes and the before and
 * after callbacks do nothing.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final int mode;
    public final KeyEvent.Callback target;
    public SearchTextWatcher(KeyEvent.Callback callback, int n) {
        this.mode = n;
        target = callback;
    }
    private final void onBeforeEdit(Editable editable) {
    }

    private final void onAfterEdit(Editable editable) {
    }

    private final void onTextEditPost(int start, int before, int count, CharSequence sequence) {
    }

    private final void onTextEditPre(int start, int before, int count, CharSequence sequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int mode = this.mode;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        int mode = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        switch (this.mode) {
            case 0: {
                EditActivity activity = (EditActivity) this.target;
                CityAdapter adapter = activity.adapter;
                // With no adapter the filtering is skipped, but the list is still scrolled to the
                // top.
                if (adapter != null) {
                    // Filter the city list by the trimmed, case-insensitive query
                    String text = sequence.toString();
                    List allItems = adapter.cities;
                    LinkedList filteredItems = adapter.filteredCities;
                    // The trimmed query is kept on the adapter. filteredCities is cleared and
                    // refilled in place rather than replaced, then the adapter is told its whole
                    // data set changed.
                    adapter.query = text == null ? "" : text.trim();
                    filteredItems.clear();
                    // An empty or all-space query shows every city in its original order.
                    if (adapter.query.isEmpty()) {
                        filteredItems.addAll(allItems);
                    } else {
                        String lowerQuery = adapter.query.toLowerCase(Locale.ROOT);
                        for (LocationEntity entity : (List<LocationEntity>) allItems) {
                            // Matching is a substring test on the formatted location, with both
                            // sides lowercased using Locale.ROOT. For example, typing " Par "
                            // keeps any city whose formatted text contains "par".
                            if (LocationTextUtils.formatLocation(entity).toLowerCase(Locale.ROOT).contains(lowerQuery)) {
                                filteredItems.add(entity);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                RecyclerView cityList = activity.cityList;
                if (cityList != null) {
                    // Scrolling to position 0 brings the first match into view after each change.
                    cityList.scrollToPosition(0);
                }
                return;
            }
            default: {
                return;
            }
        }
    }

}
