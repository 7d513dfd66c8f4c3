/*
 * Both converters build a fresh HashMap and copy values shallowly; nested objects and JSON values
 * are kept as they are.
 */
package soltetec.anysdk.common.base.utils;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 对象、JSON 与参数表之间的转换
 */
public class ObjectUtils {

    /** 对象的每个实例字段（含 null 值）按字段名放入表中 */
    public static HashMap<String, Object> objectToMap(Object object) {
        HashMap<String, Object> map = new HashMap<>();
        if (object == null) {
            return map;
        }
        // Walks from the runtime class up to, but not including, Object; a superclass field named
        // like a subclass field overwrites it, because superclasses are visited later.
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Skips static constants and compiler-generated fields, such as an inner class's
                // reference to its outer instance.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    map.put(field.getName(), field.get(object));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }

    /** JSON 的每个键放入表中，JSON null 成为 null */
    public static HashMap<String, Object> jsonToHashMap(JSONObject json) {
        HashMap<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.opt(key);
            // Nested objects and arrays stay JSONObject and JSONArray values rather than being
            // turned into maps.
            map.put(key, value == JSONObject.NULL ? null : value);
        }
        return map;
    }
}
