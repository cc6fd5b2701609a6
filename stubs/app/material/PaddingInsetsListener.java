// Compile stand-in for a library internal; no job runs it.
package app.material;

import android.view.View;

import com.google.android.material.internal.ViewUtils.RelativePadding;

import app.view.InsetsSnapshot;

public interface PaddingInsetsListener {
    InsetsSnapshot applyPadding(View view, InsetsSnapshot insets, RelativePadding padding);
}
