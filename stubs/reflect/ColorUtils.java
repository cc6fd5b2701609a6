// Compile stand-in for a library internal; no job runs it.
package reflect;

import android.content.Context;
import android.content.res.ColorStateList;

import descriptors.TypeParameterDescriptor;

import typesystem.KotlinType;

public abstract class ColorUtils {
    public static KotlinType upperBoundOf(TypeParameterDescriptor parameter) {
        throw new UnsupportedOperationException();
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        return context.getColorStateList(id);
    }
}
