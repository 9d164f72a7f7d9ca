package app.cleaner;

import java.util.Random;

public class RandomUtils {


    /**
     * 获取一个范围内的随机数
     *
     * @param end 结束数字
     * @param bg  开始数字
     * @return 随机数
     */
    public static int randomInRange(int end, int bg) {
        Random random = new Random();
        // end must be positive. Example with end=10 and bg=5: nextInt gives 0..9, %6 gives 0..5,
        // so the result is 5..10.
        return random.nextInt(end) % (end - bg + 1) + bg;
    }
}
