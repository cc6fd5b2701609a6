/*
 * Keys an attribute by a non-blank name plus a TypeInfo; two keys are equal only when both parts
 * match.
 */
package app.util.keymap;

import blur.ErrorThrower;
import io.ktor.util.reflect.TypeInfo;
import kotlin.text.StringsKt;

public final class AttributeKey {
    public final String name;
    public final TypeInfo type;

    public AttributeKey(String name, TypeInfo type) {
        this.name = name;
        this.type = type;
        // Blank names are rejected after the fields are set. The throw null raises
        // NullPointerException only if the helper returns.
        if (StringsKt.isBlank(name)) {
            ErrorThrower.throwIllegalArgumentMessage("Name can't be blank");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AttributeKey)) {
            return false;
        }
        return name.equals(((AttributeKey) other).name)
                && type.equals(((AttributeKey) other).type);
    }

    @Override
    public final int hashCode() {
        return type.hashCode() + name.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "AttributeKey: ".concat(name);
    }
}
