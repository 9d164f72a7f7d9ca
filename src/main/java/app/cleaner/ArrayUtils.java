package app.cleaner;

import java.lang.reflect.Array;

/**
 * 数组工具类
 * <p>
 */
public class ArrayUtils {

    /**
     * 判断数组是否为空
     *
     * @param array 待判断数组
     * @return true = 空；false = 不空
     */
    public static boolean isEmpty(Object array) {
        // Both null and a zero-length array count as empty.
        return sizeOf(array) == 0;
    }

    /**
     * 计算数组长度
     *
     * @param array 数组对象
     * @return 数组长度，如果传入 null 则返回 0
     */
    public static int sizeOf(Object array) {
        if (array == null) {
            return 0;
        }
        // Throws IllegalArgumentException for anything that is not an array, such as a List.
        return Array.getLength(array);
    }
}
