// Stand-in for the unserved firebase-firestore library: how values are stored (maps as HashMap,
// lists as ArrayList, whole numbers as Long, others as Double) and how stored maps become the
// app's model objects and back (fields by name or @PropertyName, @DocumentId gets the id).
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Values {
    private Values() {
    }

    static HashMap<String, Object> copyMap(Map<?, ?> map) {
        HashMap<String, Object> copy = new HashMap<>();
        // Keys of any type become their String.valueOf text here, whereas the Firestore SDK
        // rejects maps whose keys are not strings.
        for (Map.Entry<?, ?> e : map.entrySet()) copy.put(String.valueOf(e.getKey()), encode(e.getValue()));
        return copy;
    }

    static HashMap<String, Object> encodeDocument(Object data) {
        Object encoded = encode(data);
        if (!(encoded instanceof HashMap)) throw new IllegalArgumentException("A document must be a map or an object");
        @SuppressWarnings("unchecked") HashMap<String, Object> map = (HashMap<String, Object>) encoded;
        return map;
    }

    static Object encode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Timestamp
                || value instanceof DocumentReference) return value;
        if (value instanceof Float || value instanceof Double) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        // A Character is stored as a one-letter String here, whereas the Firestore SDK refuses to
        // serialize characters.
        if (value instanceof Character) return value.toString();
        if (value instanceof Date) return new Timestamp((Date) value);
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Map) return copyMap((Map<?, ?>) value);
        if (value instanceof Collection) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) list.add(encode(item));
            return list;
        }
        // Object arrays are stored as lists here, whereas the Firestore SDK rejects arrays and
        // asks for Lists instead.
        if (value instanceof Object[]) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object item : (Object[]) value) list.add(encode(item));
            return list;
        }
        // Custom objects are read field by field here, private fields included, rather than
        // through public getters and public fields as the Firestore SDK does, so a getter with no
        // backing field adds nothing to the map.
        HashMap<String, Object> map = new HashMap<>();
        for (Class<?> c = value.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()
                        || field.isAnnotationPresent(DocumentId.class)) continue;
                field.setAccessible(true);
                try {
                    map.putIfAbsent(fieldName(c, field), encode(field.get(value)));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return map;
    }

    /** The stored name: @PropertyName on the field or its getter, else the field's name. */
    private static String fieldName(Class<?> owner, Field field) {
        PropertyName name = field.getAnnotation(PropertyName.class);
        if (name != null) return name.value();
        String base = field.getName();
        String cap = Character.toUpperCase(base.charAt(0)) + base.substring(1);
        for (String getter : new String[]{"get" + cap, "is" + cap, base}) {
            try {
                Method method = owner.getDeclaredMethod(getter);
                name = method.getAnnotation(PropertyName.class);
                if (name != null) return name.value();
            } catch (NoSuchMethodException ignored) {
            }
        }
        return base;
    }

    /** Numbers compare by value whatever their type. */
    static Object normalize(Object value) {
        return value instanceof Number ? (Object) ((Number) value).doubleValue() : value;
    }

    static Object get(Map<String, Object> data, String fieldPath) {
        Object current = data;
        for (String part : fieldPath.split("\\.")) {
            if (!(current instanceof Map)) return null;
            current = ((Map<?, ?>) current).get(part);
        }
        return current;
    }

    @SuppressWarnings("unchecked")
    static void put(Map<String, Object> data, String fieldPath, Object value) {
        String[] parts = fieldPath.split("\\.");
        Map<String, Object> current = data;
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = current.get(parts[i]);
            if (!(next instanceof Map)) {
                next = new HashMap<String, Object>();
                current.put(parts[i], next);
            }
            current = (Map<String, Object>) next;
        }
        current.put(parts[parts.length - 1], value);
    }

    /** Deep merge: maps merge key by key, anything else replaces. */
    @SuppressWarnings("unchecked")
    static void merge(Map<String, Object> target, Map<String, Object> source) {
        for (Map.Entry<String, Object> e : source.entrySet()) {
            Object old = target.get(e.getKey());
            if (old instanceof Map && e.getValue() instanceof Map) {
                merge((Map<String, Object>) old, (Map<String, Object>) e.getValue());
            } else {
                target.put(e.getKey(), e.getValue());
            }
        }
    }

    static <T> T toObject(Map<String, Object> data, Class<T> type, String documentId) {
        T object = newInstance(type);
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
                Object raw;
                if (field.isAnnotationPresent(DocumentId.class)) {
                    raw = documentId;
                } else {
                    String name = fieldName(c, field);
                    if (data.containsKey(name)) {
                        raw = data.get(name);
                    } else if (name.startsWith("is") && name.length() > 2 && Character.isUpperCase(name.charAt(2))
                            && data.containsKey(Character.toLowerCase(name.charAt(2)) + name.substring(3))) {
                        raw = data.get(Character.toLowerCase(name.charAt(2)) + name.substring(3));
                    } else {
                        continue;
                    }
                }
                field.setAccessible(true);
                try {
                    // Fields are written directly here, whereas the Firestore SDK fills an object
                    // through its setters or public fields.
                    field.set(object, convert(raw, field.getGenericType()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return object;
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object. Class " + type.getName()
                    + " does not define a no-argument constructor.", e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object value, Type type) {
        if (value == null) return null;
        Class<?> raw = type instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) type).getRawType()
                : type instanceof Class ? (Class<?>) type : Object.class;
        if (raw == Object.class || raw.isInstance(value) && !(value instanceof Map) && !(value instanceof List)) {
            return value;
        }
        if (raw == boolean.class && value instanceof Boolean) return value;
        if (value instanceof Number) {
            Number n = (Number) value;
            // A number outside the int range wraps silently here, whereas the Firestore SDK
            // throws.
            if (raw == Integer.class || raw == int.class) return n.intValue();
            if (raw == Long.class || raw == long.class) return n.longValue();
            if (raw == Double.class || raw == double.class) return n.doubleValue();
            if (raw == Float.class || raw == float.class) return n.floatValue();
        }
        if (raw == Date.class && value instanceof Timestamp) return ((Timestamp) value).toDate();
        if (raw.isEnum() && value instanceof String) return Enum.valueOf((Class<Enum>) raw, (String) value);
        if (value instanceof List && (List.class.isAssignableFrom(raw) || Collection.class.isAssignableFrom(raw))) {
            Type item = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            ArrayList<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) list.add(convert(element, wildcardBound(item)));
            return list;
        }
        if (value instanceof Map && Map.class.isAssignableFrom(raw)) {
            Type item = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[1] : Object.class;
            HashMap<Object, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) map.put(e.getKey(), convert(e.getValue(), wildcardBound(item)));
            return map;
        }
        if (value instanceof Map) return toObject((Map<String, Object>) value, raw, null);
        throw new RuntimeException("Could not deserialize " + value.getClass().getName() + " to " + raw.getName());
    }

    private static Type wildcardBound(Type type) {
        if (type instanceof java.lang.reflect.WildcardType) return ((java.lang.reflect.WildcardType) type).getUpperBounds()[0];
        return type;
    }
}
