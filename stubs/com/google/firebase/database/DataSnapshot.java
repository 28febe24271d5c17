// In-memory replacement for the Firebase Realtime Database (not served by any registry): see
// README.md, "Stand-ins".
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.util.Map;

/** A node's value as it was when the event was sent. */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /**
     * The value as the given type: a leaf as itself, a node of children as a bean whose fields are
     * filled by name; null when there is no value.
     */
    public <T> T getValue(Class<T> type) {
        if (value == null || type.isInstance(value)) {
            return type.cast(value);
        }
        if (!(value instanceof Map)) {
            throw new DatabaseException("Can't convert " + value + " to " + type.getName());
        }
        try {
            T bean = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getDeclaredFields()) {
                Object child = ((Map<?, ?>) value).get(field.getName());
                if (child != null) {
                    field.setAccessible(true);
                    // The child is set raw with no conversion, so a Long for an int field throws
                    // here; Firebase converts numbers and nested beans.
                    field.set(bean, child);
                }
            }
            return bean;
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            throw new DatabaseException("Can't convert to " + type.getName() + ": " + e);
        }
    }
}
