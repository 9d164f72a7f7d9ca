/*
 * Finds per-slot managers of MultiSimTelephonyManager by reflection and returns the first
 * non-empty device ID among them. The constructor fills up to two managers through
 * getDefault(slot). getDeviceId walks them in order. isAvailable reports whether the class was
 * kept and at least one manager exists.
 */
package app.cleaner;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * MultiSim 设备 ID 读取工具
 * <p>
 */
public class MultiSimDeviceId {

    // android.telephony.MultiSimTelephonyManager
    public final Class<?> multiSimClass;

    // MultiSim 管理器实例数组
    public final Object[] managers = new Object[2];

    public MultiSimDeviceId() {
        Class<?> clz = null;
        try {
            Class<?> found = Class.forName("android.telephony.MultiSimTelephonyManager");
            Method getDefault = found.getMethod("getDefault", new Class[]{int.class});
            getDefault.setAccessible(true);
            // An ArrayIndexOutOfBoundsException caught here stops the filling, leaves later slots
            // null and still keeps the class. Any other exception, including those that invoke
            // wraps in InvocationTargetException, goes to the outer catch and leaves multiSimClass
            // null.
            for (int i = 0; i < managers.length; i++) {
                try {
                    Object manager = getDefault.invoke(null, new Object[]{i});
                    managers[i] = manager;
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    break;
                }
            }
            // 仅在全部成功后记录该类
            clz = found;
        } catch (ClassNotFoundException e) {
            // 系统没有此类
        } catch (Exception e) {
            // 失败
        }
        // Assigned once after the try, so the final field is set on every path. A null value means
        // nothing can be looked up.
        multiSimClass = clz;
    }

    /**
     * 获取多卡槽管理器的设备 ID
     */
    public String getDeviceId() {
        String result = null;
        if (multiSimClass != null) {
            try {
                Method getDeviceId = multiSimClass.getMethod("getDeviceId",
                        new Class[]{});
                new ArrayList<>();
                for (Object manager : managers) {
                    if (manager != null) {
                        // A reflective failure on any manager ends the whole search, and the
                        // method returns null even if a later slot would have had an ID.
                        Object idObj = getDeviceId.invoke(manager);
                        String id = idObj == null ? null : (String) idObj;
                        if (!StringUtils.isEmpty(id)) {
                            result = id;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 是否可用
     */
    public boolean isAvailable() {
        // True only when the class was kept and at least one slot holds a manager.
        return !(multiSimClass == null || (managers[0] == null && managers[1] == null));
    }
}
