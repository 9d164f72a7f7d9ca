/*
 * View helpers: a breadth-first search of a view tree for the first view of a given class, and a
 * check of the application's night-mode setting.
 */
package app.cleaner;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.Deque;

public class ViewUtils {


    /**
     * 从层级中查找对应类型的 View
     *
     * @param root  根节点
     * @param clazz 要查找的 View 的类型
     * @return 找到的 View
     */
    public static <T> T findViewOfType(ViewGroup root, Class<T> clazz) {
        if (root == null) {
            return null;
        }
        Deque<View> nodeDeque = new ArrayDeque<>();
        nodeDeque.add(root);

        // 从根节点开始，采用广度优先遍历对布局树进行搜索
        while (!nodeDeque.isEmpty()) {
            View node = nodeDeque.removeFirst();

            // The root itself is tested first, and shallower views come before deeper ones, so the
            // match nearest the root is returned; isInstance also accepts subclasses.
            if (clazz.isInstance(node)) {
                return clazz.cast(node);
            } else if (node instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) node;
                for (int i = 0, count = vg.getChildCount(); i < count; i++) {
                    nodeDeque.add(vg.getChildAt(i));
                }
            }
        }
        return null;
    }

    public static boolean isLightMode() {
        // Only UI_MODE_NIGHT_NO counts as light, so an undefined night mode returns false.
        return (AppContextProvider.getContext().getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_NO;
    }
}
