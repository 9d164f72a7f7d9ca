/*
 * Forces one xdpi value into the DisplayMetrics of a Resources object and of the application's
 * resources. apply() takes the system Resources' own xdpi. patchResources scans the Resources
 * class chain by reflection once, remembers each DisplayMetrics field that held a non-null value,
 * and on later calls rewrites only those remembered fields. ResetDisplayTask wraps apply() as a
 * Runnable.
 */
package app.cleaner;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备 xdpi 修正工具
 */
public final class DisplayMetricsFixer {

    /**
     * Null until the first patchResources call. After that it caches fields and is reused for
     * every later Resources object passed in.
     */
    public static List<Field> patchedFields;

    /**
     * 统一管理的设备尺寸异常修正接口
     * 如需添加修正,请调用此接口
     */
    public static void apply() {
        applySystemDpi();
    }

    /**
     * 获取统一设备尺寸异常修正任务
     *
     * @return 统一设备尺寸异常修正任务
     */
    public static Runnable createTask() {
        return new ResetDisplayTask();
    }

    /**
     * 使用{@link Resources#getSystem()}的 xdpi 进行修正
     */
    public static void applySystemDpi() {
        // Reads xdpi from the system resources and writes it back to them, so the system metrics
        // keep their value while the app metrics take it.
        applyDpi(Resources.getSystem(), Resources.getSystem().getDisplayMetrics().xdpi);
    }

    /**
     * 将 xdpi 写入给定资源及应用资源的 DisplayMetrics
     *
     * @param xdpi 要写入的 xdpi
     */
    public static void applyDpi(Resources resources, float xdpi) {
        resources.getDisplayMetrics().xdpi = xdpi;
        AppEnv.getApplication().getResources().getDisplayMetrics().xdpi = xdpi;
        patchResources(resources, xdpi);

    }

    public static void updatePatchedFields(Resources res, float xdpi) {
        // Each cached field is read from the given object. Errors are printed and the loop
        // continues with the next field.
        for (Field field : patchedFields) {
            try {
                DisplayMetrics metrics = (DisplayMetrics) field.get(res);
                if (null != metrics) {
                    metrics.xdpi = xdpi;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void patchResources(Resources res, float xdpi) {
        // The reflective scan runs only once. Fields that were null during the scan are never
        // added, so they are not patched on later calls even if they gain a value.
        if (patchedFields == null) {
            patchedFields = new ArrayList<>();
            Class<?> clz = res.getClass();
            Field[] fields = clz.getDeclaredFields(); // 获得该类型声明的所有实例变量：
            // Walks from the runtime class up through each superclass and returns once
            // getSuperclass yields null, collecting matching fields at each level.
            while (fields != null && fields.length > 0) {
                for (Field field : fields) { // 遍历所有访到的成员变量
                    // isAssignableFrom also matches fields declared as a supertype such as Object.
                    // The cast in readMetrics then fails for a non-DisplayMetrics value, and
                    // readMetrics returns null, so that field is skipped.
                    if (field.getType().isAssignableFrom(DisplayMetrics.class)) {
                        field.setAccessible(true);
                        DisplayMetrics metrics = readMetrics(res, field);
                        if (null != metrics) {
                            patchedFields.add(field); // 收集 DisplayMetrics 类成员变量以供后续更新 xdpi
                            metrics.xdpi = xdpi; // 更新 xdpi
                        }
                    }
                }
                clz = clz.getSuperclass(); // 继续检查父类型
                if (clz == null) {
                    return;
                }
                fields = clz.getDeclaredFields();
            }
        } else {
            updatePatchedFields(res, xdpi); // 根据收集到的 DisplayMetrics 类成员变量更新 xdpi
        }
    }

    /**
     * Any failure, including an access or cast error, gives null instead of throwing.
     */
    public static DisplayMetrics readMetrics(Resources res, Field field) {
        try {
            DisplayMetrics metrics = (DisplayMetrics) field.get(res);
            return metrics;
        } catch (Exception e) {
            return null;
        }
    }
}
