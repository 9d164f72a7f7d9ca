/*
 * Keeps one lazily created instance per Component class in a static map. Each instance is built
 * through its class's public no-argument constructor on the first request.
 */
package app.cleaner;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * 组件管理器
 */
public class ComponentRegistry {
    public static Map<Class<? extends Component>, Component> instances = new HashMap<>();

    public static <T extends Component> T createComponent(Class<T> spec)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Constructor<T> constructor = spec.getConstructor();
        return constructor.newInstance();
    }

    public static <T extends Component> T getComponent(Class<T> cls) {
        Component instance = instances.get(cls);
        // If construction fails, the exception is printed, nothing is cached and null is returned,
        // so the next call tries again.
        if (instance == null) {
            try {
                instance = createComponent(cls);
                instances.put(cls, instance);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return (T) instance;
    }
}
