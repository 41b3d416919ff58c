// Part of the in-process Firebase Realtime Database replacement: Java values and model objects to the
// stored tree and back (objects by no-argument constructor and setters or fields).
package com.google.firebase.database;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Values {

    private Values() {
    }

    /** Keys holding integers come first, in numeric order, then the other keys as strings. */
    static int compareKeys(String a, String b) {
        Integer ia = asInt(a);
        Integer ib = asInt(b);
        if (ia != null && ib != null) {
            return ia.compareTo(ib);
        }
        if (ia != null || ib != null) {
            return ia != null ? -1 : 1;
        }
        return a.compareTo(b);
    }

    static Integer asInt(String key) {
        if (key.isEmpty() || key.length() > 11 || (key.length() > 1 && key.charAt(0) == '0')) {
            return null;
        }
        try {
            return Integer.parseInt(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static TreeMap<String, Object> newNode() {
        return new TreeMap<>(Values::compareKeys);
    }

    // ---- Java value -> tree (String, Boolean, Long, Double or a sorted map of children; null = nothing)

    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            // Short and Byte values end up stored as Long here, while the real SDK refuses to
            // serialize those two types.
            return number((Number) value);
        }
        // Characters become one-letter strings, where the real SDK throws a DatabaseException for
        // them.
        if (value instanceof Character || value instanceof Enum) {
            return value instanceof Enum ? ((Enum<?>) value).name() : value.toString();
        }
        if (value.equals(ServerValue.TIMESTAMP)) {
            return System.currentTimeMillis();
        }
        TreeMap<String, Object> node = newNode();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                // Keys of any type become strings through String.valueOf, where the real SDK
                // rejects maps whose keys are not strings.
                put(node, String.valueOf(e.getKey()), toTree(e.getValue()));
            }
        } else if (value instanceof Collection || value.getClass().isArray()) {
            // Arrays and any collection, such as a Set, are stored like a list keyed 0, 1, 2 and
            // so on, whereas the real SDK serializes only Lists and throws for arrays and other
            // collections.
            List<?> list = value instanceof Collection ? new ArrayList<>((Collection<?>) value) : arrayToList(value);
            for (int i = 0; i < list.size(); i++) {
                put(node, String.valueOf(i), toTree(list.get(i)));
            }
        } else {
            for (Map.Entry<String, Object> e : beanProperties(value).entrySet()) {
                put(node, e.getKey(), toTree(e.getValue()));
            }
        }
        // A bean with no properties is stored as nothing, which removes the location, where the
        // real SDK throws because it finds no properties to serialize.
        return node.isEmpty() ? null : node;
    }

    private static void put(Map<String, Object> node, String key, Object child) {
        if (child != null) {
            node.put(key, child);
        }
    }

    private static List<Object> arrayToList(Object array) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < Array.getLength(array); i++) {
            list.add(Array.get(array, i));
        }
        return list;
    }

    /** Whole numbers are kept as Long, others as Double. */
    private static Object number(Number n) {
        double d = n.doubleValue();
        if (n instanceof Double || n instanceof Float) {
            return d == Math.rint(d) && Math.abs(d) < 9.0E18 ? (Object) (long) d : (Object) d;
        }
        return n.longValue();
    }

    /** Properties from public getters (getX / isX), then public fields of other names. */
    private static Map<String, Object> beanProperties(Object bean) {
        Map<String, Object> properties = new HashMap<>();
        try {
            // Annotations such as @Exclude and @PropertyName are not looked at here, unlike the
            // real SDK, which honours them.
            for (Method m : bean.getClass().getMethods()) {
                String name = m.getName();
                boolean getter = name.startsWith("get") && name.length() > 3;
                boolean is = name.startsWith("is") && name.length() > 2
                        && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class);
                if ((getter || is) && m.getParameterTypes().length == 0 && !Modifier.isStatic(m.getModifiers())
                        && !isLibraryClass(m.getDeclaringClass())) {
                    properties.put(decapitalize(name.substring(getter ? 3 : 2)), m.invoke(bean));
                }
            }
            for (Field f : bean.getClass().getFields()) {
                int mod = f.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !properties.containsKey(f.getName())) {
                    properties.put(f.getName(), f.get(bean));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not serialize " + bean.getClass().getName(), e);
        }
        return properties;
    }

    /** Members of the platform and of library base classes (e.g. a Realm model's isValid()) are no data. */
    private static boolean isLibraryClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("android.") || name.startsWith("androidx.")
                || name.startsWith("io.realm.");
    }

    private static String decapitalize(String name) {
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    // ---- tree -> Java value

    /** As getValue() gives it: a HashMap, or an ArrayList when the keys are (mostly) 0..n-1. */
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<?, ?> children = (Map<?, ?>) node;
        int max = -1;
        for (Object key : children.keySet()) {
            Integer index = asInt((String) key);
            if (index == null || index < 0) {
                max = Integer.MAX_VALUE;
                break;
            }
            max = Math.max(max, index);
        }
        if (max < 2 * children.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) {
                list.add(toPlain(children.get(String.valueOf(i))));
            }
            return list;
        }
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> e : children.entrySet()) {
            map.put((String) e.getKey(), toPlain(e.getValue()));
        }
        return map;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object convert(Object node, Type type) {
        if (node == null) {
            return null;
        }
        Class<?> raw = rawClass(type);
        if (raw == Object.class) {
            return toPlain(node);
        }
        if (raw == String.class) {
            if (!(node instanceof String)) {
                throw new DatabaseException("Failed to convert value of type " + node.getClass().getName() + " to String");
            }
            return node;
        }
        if (raw == Boolean.class || raw == boolean.class) {
            if (!(node instanceof Boolean)) {
                throw new DatabaseException("Failed to convert value of type " + node.getClass().getName() + " to boolean");
            }
            return node;
        }
        if (raw.isPrimitive() || Number.class.isAssignableFrom(raw)) {
            if (!(node instanceof Number)) {
                throw new DatabaseException("Failed to convert value of type " + node.getClass().getName() + " to " + raw.getSimpleName());
            }
            Number n = (Number) node;
            // Out-of-range values wrap silently through intValue, e.g. 4294967297 gives 1, whereas
            // the real SDK throws for numbers beyond the 32-bit range.
            if (raw == int.class || raw == Integer.class) return n.intValue();
            if (raw == long.class || raw == Long.class) return n.longValue();
            if (raw == double.class || raw == Double.class) return n.doubleValue();
            if (raw == float.class || raw == Float.class) return n.floatValue();
            if (raw == short.class || raw == Short.class) return n.shortValue();
            return n;
        }
        if (raw.isEnum()) {
            // A name with no matching constant ends in Enum.valueOf's IllegalArgumentException,
            // not the DatabaseException the real SDK throws.
            return Enum.valueOf((Class<Enum>) raw, node.toString());
        }
        if (Map.class.isAssignableFrom(raw) || Collection.class.isAssignableFrom(raw)) {
            if (!(node instanceof Map)) {
                throw new DatabaseException("Can't convert a value of type " + node.getClass().getName() + " to " + raw.getName());
            }
            Type element = typeArgument(type, Map.class.isAssignableFrom(raw) ? 1 : 0);
            if (Map.class.isAssignableFrom(raw)) {
                Map<String, Object> map = new HashMap<>();
                for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
                    map.put(e.getKey(), convert(e.getValue(), element));
                }
                return map;
            }
            Collection<Object> list = raw.isInterface() ? new ArrayList<>() : (Collection<Object>) newInstance(raw);
            // Any map of children fills the collection with its values in key order, e.g. keys "a"
            // and "b" give two elements, whereas the real SDK throws unless the value reads back
            // as a list.
            for (Object child : ((Map<String, Object>) node).values()) {
                list.add(convert(child, element));
            }
            return list;
        }
        if (!(node instanceof Map)) {
            throw new DatabaseException("Can't convert a value of type " + node.getClass().getName() + " to " + raw.getName());
        }
        Object bean = newInstance(raw);
        for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
            setProperty(bean, e.getKey(), e.getValue());
        }
        return bean;
    }

    /** Sets a property through its setter, else through a field of that name; unknown keys are skipped. */
    private static void setProperty(Object bean, String key, Object node) {
        try {
            String setter = "set" + key;
            for (Method m : bean.getClass().getMethods()) {
                if (m.getName().equalsIgnoreCase(setter) && m.getParameterTypes().length == 1
                        && !Modifier.isStatic(m.getModifiers())) {
                    m.invoke(bean, convert(node, m.getGenericParameterTypes()[0]));
                    return;
                }
            }
            for (Class<?> c = bean.getClass(); c != null && !isLibraryClass(c); c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (f.getName().equalsIgnoreCase(key) && !Modifier.isStatic(mod) && !Modifier.isTransient(mod)) {
                        f.setAccessible(true);
                        f.set(bean, convert(node, f.getGenericType()));
                        return;
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not set " + key + " on " + bean.getClass().getName(), e);
        }
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + clazz.getName() + " does not define a no-argument constructor.", e);
        }
    }

    static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            return index < args.length ? args[index] : Object.class;
        }
        return Object.class;
    }
}
