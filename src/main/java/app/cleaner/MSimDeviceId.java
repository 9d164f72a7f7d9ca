/*
 * Reads a device ID through the phone_msim system service by reflection. The constructor records
 * the MSimTelephonyManager class and a multi-SIM state: 1 for enabled, 0 for disabled, or -1 when
 * it could not be read. getDeviceId then asks that class for slot 0's ID.
 */
package app.cleaner;

import android.annotation.SuppressLint;

import java.lang.reflect.Method;

/**
 * 多卡槽（MSim）设备 ID 读取工具
 * <p>
 */
public class MSimDeviceId {

    // MSim TelephonyManager 实例
    public final Object msimManager;

    // MultiSim 是否开启
    public final int msimEnabled;

    // android.telephony.MSimTelephonyManager
    public final Class<?> msimClass;

    @SuppressLint("WrongConstant")
    public MSimDeviceId() {
        // If the service is null, no class lookup happens, msimClass stays null and the state
        // stays -1.
        msimManager = AppEnv.getApplication().getSystemService("phone_msim");
        Class<?> clz = null;
        int emptyValue = -1;

        if (msimManager != null) {
            try {
                clz = Class.forName("android.telephony.MSimTelephonyManager");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            // If the class lookup failed, msimClass is null here. The getMethod call below then
            // throws, and the catch leaves the state at -1.
            msimClass = clz;
            try {
                Method isMultiSimEnabled = msimClass.getMethod("isMultiSimEnabled");
                Object result = isMultiSimEnabled.invoke(msimManager);
                // A null result fails unboxing, which also leaves the state at -1.
                int val = (Boolean) result ? 1 : 0;
                emptyValue = val;
            } catch (Exception e) {
                e.printStackTrace();
            }
            msimEnabled = emptyValue;
        } else {
            msimClass = null;
            msimEnabled = emptyValue;
        }
    }

    /**
     * 获取多卡槽的设备 ID
     */
    public String getDeviceId() {
        String result = null;
        // A state of -1 passes this check just as 1 does, so only an explicit false from
        // isMultiSimEnabled skips the lookup.
        if (msimClass != null && msimEnabled != 0) {
            try {
                Method getDeviceId = msimClass.getMethod("getDeviceId", new Class[]{int.class});
                String id0 = (String) getDeviceId.invoke(msimManager, new Object[]{0});
                String id1 = (String) getDeviceId.invoke(msimManager, new Object[]{1});
                // Slot 0's ID is returned as it is, even when it is null or empty.
                result = id0;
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
        return msimClass != null;
    }
}
