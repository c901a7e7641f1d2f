package com.google.firebase.database.core.utilities.encoding;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the Firebase Realtime Database (the game's server, not served here): turns values into what the tree
 * stores (a bean by its properties: public getX / isX getters) and back (setters, or the
 * property's field where there is none).
 */
public final class CustomClassMapper {

    private CustomClassMapper() {
    }

    /** A stored value as an instance of the type. */
    @SuppressWarnings("unchecked")
    public static <T> T convertToCustomClass(Object value, Class<T> type) {
        if (value == null) {
            return null;
        }
        if (type == int.class || type == Integer.class) {
            return (T) Integer.valueOf(((Number) value).intValue());
        }
        if (type == long.class || type == Long.class) {
            return (T) Long.valueOf(((Number) value).longValue());
        }
        if (type == double.class || type == Double.class) {
            return (T) Double.valueOf(((Number) value).doubleValue());
        }
        // A String, Boolean or other non-map value is returned uncast, where Firebase throws a
        // DatabaseException for a value that does not fit the type.
        if (type == boolean.class || type == Boolean.class || type == String.class || type == Object.class
                || !(value instanceof Map)) {
            return (T) value;
        }
        try {
            T bean = type.getDeclaredConstructor().newInstance();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                set(bean, (String) entry.getKey(), entry.getValue());
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            // Firebase reports a failed conversion as DatabaseException, not
            // IllegalArgumentException.
            throw new IllegalArgumentException("Can't convert to " + type.getName(), e);
        }
    }

    private static void set(Object bean, String property, Object value) throws ReflectiveOperationException {
        String setter = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (Method method : bean.getClass().getMethods()) {
            if (method.getName().equals(setter) && method.getParameterCount() == 1) {
                method.invoke(bean, convertToCustomClass(value, method.getParameterTypes()[0]));
                return;
            }
        }
        // This stub fills private fields too and silently drops a property with no setter or
        // field, while Firebase uses only public fields and by default logs a warning for unknown
        // properties.
        for (Class<?> type = bean.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getName().equals(property) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(bean, convertToCustomClass(value, field.getType()));
                    return;
                }
            }
        }
    }

    /** A value as the tree stores it. */
    public static Object convertToPlainJavaTypes(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        Map<String, Object> map = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                put(map, String.valueOf(entry.getKey()), entry.getValue());
            }
            return map;
        }
        try {
            // Only getters are read here; Firebase also stores public fields and honours @Exclude
            // and @PropertyName.
            for (Method method : value.getClass().getMethods()) {
                String name = method.getName();
                int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                if (prefix == 0 || name.length() == prefix || method.getParameterCount() != 0
                        || Modifier.isStatic(method.getModifiers()) || name.equals("getClass")) {
                    continue;
                }
                put(map, Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1), method.invoke(value));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't store " + value.getClass().getName(), e);
        }
        return map;
    }

    private static void put(Map<String, Object> map, String key, Object value) {
        Object stored = convertToPlainJavaTypes(value);
        if (stored != null) {
            map.put(key, stored);
        }
    }
}
