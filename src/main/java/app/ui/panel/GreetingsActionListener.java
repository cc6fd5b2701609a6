/*
 * Handles the greetings panel's actions, and the constructor's code picks the role: the fragment
 * uses 0 for the alignment list, 1 edit, 2 move, 3 delete and 4 for the edit screen's result, and
 * onAction treats any code but 1 and 2 as delete. Each path reads GreetingsConfigStore.store,
 * checks or changes it, and then brings the fragment's preview view and alignment list in line
 * with it.
 */
package app.ui.panel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.config.ComponentConfigStore;
import app.config.GreetingsConfigStore;
import androidx.activity.result.ActivityResultLauncher;

import com.torvotra.www.R;
import com.torvotra.www.entity.GreetingsConfigEntity;
import com.torvotra.www.ui.activity.EditActivity;
import com.torvotra.www.ui.activity.MoveActivity;

import helper.AppHelper;
import app.ui.list.IntSelectionListener;
import app.media.ClickListener;
import session.GreetingsConfigHolder;

public final class GreetingsActionListener implements IntSelectionListener, ClickListener, ActivityResultCallback<ActivityResult> {
    /**
     * Only onAction branches on this; onIndexSelected and onActivityResult behave the same for
     * every code.
     */
    public final int action;
    public final GreetingsFragment fragment;

    public GreetingsActionListener(GreetingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // A cancelled or failed edit leaves the store and the preview untouched.
        if (result.getResultCode() != Activity.RESULT_OK) return;

        GreetingsFragment frag = fragment;
        GreetingsConfigHolder holder = GreetingsConfigStore.store;
        boolean isEmpty = TextUtils.isEmpty(((GreetingsConfigEntity) holder.load()).getText());
        View v = frag.greetingsView;

        // Three outcomes: empty text removes the preview, text with no preview builds one from the
        // store, and text with an existing preview is only updated in place.
        if (isEmpty) {
            if (v != null) {
                frag.contentContainer.removeView(v);
                frag.greetingsView = null;
            }
        } else if (v == null) {
            if (v != null) {
                frag.contentContainer.removeView(v);
                frag.greetingsView = null;
            }
            frag.greetingsView = holder.showStored(frag.contentContainer);
        } else {
            frag.updateGreetingsText();
        }
    }

    @Override
    public void onAction() {
        switch (action) {
            default: {
                // DELETE
                ComponentConfigStore holder = GreetingsConfigStore.store;
                holder.delete();
                if (fragment.greetingsView != null) {
                    fragment.contentContainer.removeView(fragment.greetingsView);
                    fragment.greetingsView = null;
                }
                // Read again after holder.delete(), so the alignment selection matches what the store
                // now holds.
                GreetingsConfigEntity config = (GreetingsConfigEntity) holder.load();
                fragment.alignmentAdapter.select(config.getAlignment());
                AppHelper.getInstance().showToast(fragment.getActivity(), R.string.hint_greetings_deleted);
                break;
            }
            case 1: {
                // EDIT
                ActivityResultLauncher launcher = fragment.activityResultLauncher;
                // The launcher is set in the fragment's initViews, and until then this click does
                // nothing. The edit result returns to the code-4 listener's onActivityResult.
                if (launcher != null) {
                    Intent intent = new Intent(fragment.getContext(), EditActivity.class);
                    intent.putExtra("type", 1);
                    launcher.launch(intent);
                }
                break;
            }
            case 2: {
                // MOVE
                GreetingsFragment frag = fragment;
                ComponentConfigStore holder = GreetingsConfigStore.store;
                // Moving needs stored text; with none, a hint is shown and no screen opens.
                if (TextUtils.isEmpty(((GreetingsConfigEntity) holder.load()).getText())) {
                    AppHelper.getInstance().showToast(frag.getActivity(), R.string.hint_greetings);
                    return;
                }
                Context ctx = frag.getContext();
                Intent intent = new Intent(ctx, MoveActivity.class);
                intent.putExtra("type", 2);
                // Started without the launcher, so no result callback follows the move screen.
                ctx.startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void onIndexSelected(int index) {
        ComponentConfigStore holder = GreetingsConfigStore.store;
        GreetingsConfigEntity config = (GreetingsConfigEntity) holder.load();
        // Reselecting the current alignment skips the save and the redraw.
        if (config.getAlignment() == index) return;

        config.setAlignment(index);
        // The save must come before updateGreetingsText, because that method reloads the config
        // from the store to set the gravity.
        holder.save(config);
        fragment.updateGreetingsText();
    }
}
