package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A settings panel: inflates getLayoutId(), hands the view to initViews, shows the panel of a tab
 * when the tab gets focus, and refreshes its component preview each time it resumes.
 */
public abstract class BaseFragment extends Fragment implements View.OnFocusChangeListener {
    public abstract int getLayoutId();

    public abstract void initViews(View view);

    public abstract void onTabSelected(int id);

    public void refreshHeader() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshHeader();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            onTabSelected(v.getId());
        }
    }
}
