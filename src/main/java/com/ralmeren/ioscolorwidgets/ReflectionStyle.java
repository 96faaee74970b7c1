/*
 * Builds a text description of any object by reflection, walking its class chain up to but not
 * including Object.
 */
package com.ralmeren.ioscolorwidgets;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Describes an object from its fields: ClassName[field=value, ...], listing the instance fields of
 * the class and its superclasses, the object's own class first.
 */
public final class ReflectionStyle {
    public static final ReflectionStyle DEFAULT = new ReflectionStyle();

    private ReflectionStyle() {
    }

    public String describe(Object object) {
        StringBuilder out = new StringBuilder(object.getClass().getSimpleName()).append('[');
        boolean first = true;
        for (Class<?> type = object.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Static and synthetic fields are left out so only the object's own state is
                // listed.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                // Opening access lets private fields be read; if reading still fails, the value is
                // written as ?.
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(object);
                } catch (IllegalAccessException e) {
                    value = "?";
                }
                // The first flag puts ", " before every field except the first, giving for example
                // Point[x=1, y=2].
                out.append(first ? "" : ", ").append(field.getName()).append('=').append(value);
                first = false;
            }
        }
        return out.append(']').toString();
    }
}
