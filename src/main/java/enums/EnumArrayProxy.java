/*
 * Serialized form of an enum list that stores only the enum class. On reading, it rebuilds the
 * list from that class's constants.
 */
package enums;

import java.io.Serializable;

public final class EnumArrayProxy implements Serializable {
    private static final long serialVersionUID = 0L;
    public final Class componentType;
    public EnumArrayProxy(final Enum[] enumArray) {
        Class<?> enumObj = enumArray.getClass();
        Class _componentType = enumObj.getComponentType();
        // Calling getClass() on a null component type throws NullPointerException.
        _componentType.getClass();
        this.componentType = _componentType;
    }
    private final Object readResolve() {
        Object[] enumArray = componentType.getEnumConstants();
        enumArray.getClass();
        Enum[] enumConstants = (Enum[]) enumArray;
        return new EnumValueList(enumConstants);
    }
}
