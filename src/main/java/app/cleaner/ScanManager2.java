/*
 * Collects scan results that callers report through send and forwards them to a TaskStatusListener
 * as progress, item, error and completion callbacks, via a handler on the main looper. Type 0
 * starts a scan with its total count, type 1 reports each finished ScanTask, type 3 requests
 * cancellation, and type 2 resets every counter and flag for the next scan. Counting and
 * completion detection happen under the object's lock in send. The handler then turns each posted
 * message into listener calls on the main thread. Until the next reset, the handler gets at most
 * one cancel message and acts on at most one completion message.
 */
package app.cleaner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 扫描工作管理器，管理耗时的扫描操作。
 */
public class ScanManager2 implements EventSender {

    /**
     * Set true only when the start message is handled while a listener is attached, and set false
     * again when the cancel message is handled.
     */
    public volatile boolean ready = false;
    /**
     * Bound to the main looper, so every listener callback below runs on the main thread whichever
     * thread calls send.
     */
    public final ScanHandler mainHandler = new ScanHandler(Looper.getMainLooper());
    public int scanningCount = 0;
    /**
     * -1 means no scan start has been received yet, so the count checks in send are
     * skipped.
     */
    public int totalCount = -1;    // 需要扫描的应用总个数
    public volatile boolean cancelled = false;     // 标记是否已请求取消
    public volatile boolean finished = false;      // 标记是否已经发送过完成事件
    public volatile boolean cancelPosted = false;  // 标记是否已经发送过取消事件
    public volatile boolean finishing = false;     // 标记是否已经处理过完成事件
    public final ConcurrentHashMap<String, ItemConsumer> pendingApps = new ConcurrentHashMap<>();
    public CopyOnWriteArrayList<ScanInfo> results = new CopyOnWriteArrayList<>();
    public final Tagged callback = new ManagerHolder(this);
    public final ReportService host;

    public int progress;
    public TaskStatusListener listener;
    public long startTime;

    public ScanManager2(ReportService host) {
        this.host = host;
    }

    public class ScanHandler extends Handler {
        public ScanHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 512: // 单项扫描结果
                    ScanInfo info = (ScanInfo) msg.obj;
                    if (info.state == 1) {
                        Logger2.warn("Find risky info %s", info);
                    }
                    // arg1 carries the zero-based count taken before the increment in send, so
                    // scanReport is one-based; with arg1 = 2 and totalCount = 7, p = 300 / 7,
                    // truncated to 42.
                    int scanReport = msg.arg1 + 1;
                    int p = (int) (((float) (scanReport * 100)) / totalCount);
                    if (listener != null) {
                        listener.onItemStateChanged(scanReport, info);
                        // A value of 100 is never reported here; the completion message sends it
                        // just before the result list.
                        if (p != 100) {
                            listener.onProgress(p);
                        }
                        Logger2.debug("scaninfo %s", info);
                    }
                    break;
                case 12800: // 错误
                    if (listener != null) {
                        listener.onError((String) msg.obj);
                    }
                    break;
                case 256: // 扫描开始，携带总数
                    // startTime and ready are set only when a listener exists; otherwise the
                    // completion log measures from startTime's previous value.
                    if (listener != null) {
                        listener.onStateChanged((int) msg.obj);
                        startTime = System.currentTimeMillis();
                        ready = true;
                    }
                    Logger2.warn("=== Total num is %d", (int) msg.obj);
                    break;
                case 2048: // 扫描取消
                    Logger2.error("=== onScanCancel()");
                    ready = false;
                    break;
                case 1024: // 扫描完成
                    // finishing is cleared only by a reset, so any further completion message
                    // before the next reset is ignored.
                    if (!finishing) {
                        finishing = true;
                        ScanManager3.getInstance().setPaused(false);
                        CompletionHandler completion = ScanManager3.getInstance().getCompletionHandler();
                        if (completion != null) {
                            completion.onComplete();
                        }
                        if (listener != null) {
                            listener.onProgress(100);
                            // The listener receives the results field itself, so a later reset
                            // clears the list it was given.
                            listener.onListLoaded(results);
                        }
                        float sec = (float) (System.currentTimeMillis() - startTime) / 1000;
                        Logger2.warn("本次扫描用时 %f 秒", sec);
                    }
                    break;
            }
        }
    }

    @Override
    public void send(int type, ScanInfo info, Object... trail) {
        switch (type) {
            case 0: // 扫描开始
                // trail[0] must be the Integer total; a total of 0 completes at once, posting the
                // start and completion messages back to back.
                synchronized (this) {
                    totalCount = (int) trail[0];
                    Logger2.warn("This scan is start and Total num is %d", totalCount);
                    progress = 0;
                    mainHandler.sendMessage(MessageFactory.obtainMessage(mainHandler,
                            256, Integer.valueOf(totalCount)));
                    if (totalCount == 0) {
                        mainHandler.sendMessage(MessageFactory.obtainMessage(mainHandler,
                                1024));
                        finished = true;
                    }

                }
                break;
            case 1: // 单项扫描结束
                synchronized (this) {
                    // trail[0] must be the finished ScanTask; priority 288 marks an immediate task
                    // that bypasses the cancel and finish checks and is never counted toward
                    // totalCount.
                    ScanTask task = (ScanTask) trail[0];
                    // 取消后不再向上层通知结果，立即执行的任务除外
                    if (cancelled && task.priority != 288) {
                        // Only the first dropped result after cancellation posts the cancel
                        // message; later ones are discarded silently until a reset.
                        if (!cancelPosted) {
                            mainHandler.sendMessage(MessageFactory.obtainMessage(mainHandler,
                                    2048));
                            cancelPosted = true;
                        }
                        break;
                    }
                    if (finished && task.priority != 288) {
                        break;
                    }
                    if (task.priority == 288) {
                        Logger2.error("Immediate Entry %s is scan finished", task.title);
                        mainHandler.post(new RemoveTaskRunnable(this, task, info));
                        break;
                    }
                    // Reaching this with the count already at the total means more results arrived
                    // than were announced, which is treated as a fatal state.
                    if (totalCount != -1 && scanningCount >= totalCount) {
                        throw new IllegalStateException("Unknow State. And the mTotalCount :" +
                                totalCount + ",mScanningCount :" + scanningCount);
                    }
                    Logger2.info("current app %s and current num is %d", task.title, scanningCount);
                    mainHandler.sendMessage(MessageFactory.obtainMessage(mainHandler,
                            512, scanningCount, 0, info));
                    results.add(info);
                    scanningCount++;
                    Logger2.warn("scan finish %s and the ScanCount:%d,mTotalCount:%d",
                            task.title, scanningCount, totalCount);
                    // The last expected result resets the counter, posts completion and sets
                    // finished so that later results are dropped; with totalCount 3, the third
                    // counted call makes scanningCount 3 and triggers this.
                    if (totalCount != -1 && scanningCount == totalCount) {
                        scanningCount = 0;
                        mainHandler.sendMessage(MessageFactory.obtainMessage(mainHandler,
                                1024, Integer.valueOf(totalCount)));
                        finished = true;
                        Logger2.error("This scan is finished and Total num is %d", totalCount);
                    }
                }
                break;
            case 2: // 重置
                synchronized (this) {
                    // A reset has to come before the next start; without it, finished and
                    // finishing from the previous scan keep dropping results and the completion
                    // message.
                    results.clear();
                    cancelled = false;  // 取消标志置回
                    finished = false;
                    cancelPosted = false;
                    finishing = false;
                    scanningCount = 0;  // 已扫描应用数清零
                    totalCount = -1;  // 总应用数初始化
                }
                break;
            case 3: // 取消
                Logger2.debug("取消扫描");
                // Only sets the volatile flag, without taking the lock; the next non-immediate
                // result handled in send sees it and posts the cancel message.
                cancelled = true;
                break;
            case 10: // 上报
                // Reporting goes straight to the host on the caller's thread, bypassing the
                // handler.
                host.report(trail[0]);
                break;
            case 11: // 错误
                // trail[0] must be a String, since the handler casts the message object to String
                // for onError.
                mainHandler.sendMessage(MessageFactory.obtainMessage(mainHandler,
                        12800, trail[0]));
                break;
            default:
                break;
        }
    }
}
