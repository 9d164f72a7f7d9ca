/*
 * Reads device IDs from MediaTek dual-SIM telephony by reflection. The constructor resolves two
 * slot constants, first from Phone and then from PhoneConstants, and leaves both at -1 when
 * neither gives GEMINI_SIM_1. getMediatekDeviceId builds a TelephonyManagerEx, calls getDeviceId
 * for both slots through invokeForSims and returns slot one's result. Reflective failures are
 * printed or turned into defaults instead of being thrown.
 */
package app.cleaner;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/**
 * 双 SIM 卡设备 ID 读取工具（MTK 平台）
 * <p>
 * 通过 MTK 平台特有的 TelephonyManagerEx 类获取双卡槽的设备 ID。
 */
public class DualSimIds {

    // SIM 卡槽 1 ID
    public final int simId1;
    // SIM 卡槽 2 ID
    public final int simId2;

    /**
     * 初始化，获取两个 SIM 卡槽的标识
     */
    public DualSimIds() {
        // Phone is tried first. Only a negative result, which also covers a missing class or
        // field, moves the lookup on to PhoneConstants.
        int id1 = readStaticInt("com.android.internal.telephony.Phone", "GEMINI_SIM_1", -1);
        if (id1 < 0) {
            int id1Alt = readStaticInt("com.android.internal.telephony.PhoneConstants", "GEMINI_SIM_1", -1);
            if (id1Alt < 0) {
                simId1 = -1;
                simId2 = -1;
            } else {
                simId1 = id1Alt;
                // Slot 2 is read from the same class that supplied slot 1, so both constants
                // always come from one source.
                simId2 = readStaticInt("com.android.internal.telephony.PhoneConstants", "GEMINI_SIM_2", -1);
            }
        } else {
            simId1 = id1;
            simId2 = readStaticInt("com.android.internal.telephony.Phone", "GEMINI_SIM_2", -1);
        }
    }

    /**
     * 获取 MTK 平台双 SIM 卡的 IMEI
     */
    public String getMediatekDeviceId() {
        List<String> ids = null;
        try {
            Class<?> clz = Class.forName("com.mediatek.telephony.TelephonyManagerEx");
            Constructor<?> constructor = clz.getDeclaredConstructor(Context.class);
            Object instance = constructor.newInstance(AppEnv.getApplication().getApplicationContext());
            ids = invokeForSims(clz, instance, "getDeviceId");
            // When invokeForSims succeeds, the list always has two elements. Slot 1's entry is
            // returned as it is and can itself be null.
            if (!ArrayUtils.isEmpty(ids)) {
                return ids.get(0);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 是否支持双 SIM 卡
     */
    public boolean hasDualSim() {
        // Dual SIM counts as present when slot 1 resolved to a non-negative constant. Slot 2 is
        // not checked.
        return simId1 >= 0;
    }

    /**
     * 遍历两个 SIM 卡槽调用指定方法
     */
    public final List<String> invokeForSims(Class<?> clz, Object instance,
                                            String methodName) {
        try {
            Method method = clz.getMethod(methodName, int.class);
            // Both slots are invoked before the list is built. An exception from either call
            // discards both results, and the method returns null.
            return Arrays.asList(
                    (String) method.invoke(instance, simId1),
                    (String) method.invoke(instance, simId2));
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 读取静态 int 字段
     * <p>
     */
    public final int readStaticInt(String clzName, String fieldName, int defaultValue) {
        Field field;
        Object value;
        try {
            field = Class.forName(clzName).getField(fieldName);
            field.setAccessible(true);
            value = field.get(null);
            // A null value fails unboxing and a non-Integer value fails the cast. Both throw
            // inside the try and give the default.
            return (Integer) value;
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
