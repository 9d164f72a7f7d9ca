package app.cleaner;

import android.content.Context;

/**
 * 扫描任务基类
 * <p>
 * 保存 Context 和扫描回调，子类实现 start() 和 execute()。
 * </p>
 */
public abstract class BaseScanTask {

    /**
     * Both fields are public and mutable; subclasses read them at start and during execute.
     */
    public Context mContext;
    public ScanCallback mCallback;

    /**
     * Neither argument is checked for null; a subclass that needs either must check it itself.
     */
    public BaseScanTask(Context context, ScanCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    /**
     * 启动扫描
     */
    public abstract void start();

    /**
     * 执行扫描逻辑
     *
     * @param type 扫描事件
     */
    public abstract void execute(ScanEvent type);
}
