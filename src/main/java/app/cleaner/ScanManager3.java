/*
 * Singleton that builds and runs the scan pipeline. initialize creates the config data source, the
 * ScanManager2 registry, the clock and the PacketDispatcher. It then calls startThreads, which
 * starts a ScanThread and a ScanDispatcherThread. These share three priority queues: ScanThread
 * takes pendingQueue and scanQueue, ScanDispatcherThread reads scanQueue, and the dispatcher also
 * holds failedQueue. initialize must run first, because context, dataSource, repository, clock and
 * scheduler are all set there and are used by every later start.
 */
package app.cleaner;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * 扫描任务管理类.
 */
public class ScanManager3 {
   /**应用上下文*/
    public Context context;
    /**待处理任务队列-接收上层扫描任务。*/
    public final PriorityBlockingQueue<ScanTask> pendingQueue = new PriorityBlockingQueue<ScanTask>();
    /**扫描队列-扫描工作线程直接从 scanQueue 消费。*/
    public final PriorityBlockingQueue<ScanTask> scanQueue = new PriorityBlockingQueue<ScanTask>();
    /**失败队列-扫描失败任务队列。*/
    public final PriorityBlockingQueue<ScanTask> failedQueue = new PriorityBlockingQueue<ScanTask>();
    /**扫描线程*/
    public ScanThread scanThread;
    /**回传线程*/
    public ScanDispatcherThread reportThread;
    /**SDK 配置状态*/
    public CacheOperations dataSource;
    /**TimeProvider-时间相关*/
    public TimeProvider clock;
    /**PendingTaskDispatcher-任务调度中心*/
    public PacketDispatcher scheduler;
    /**EventRegistry-扫描任务注册中心*/
    public EventSender repository;
    /**完成回调接口*/
    public CompletionHandler completionHandler;
    /**线程池：复用线程执行异步任务。*/
    public ExecutorService executor = Executors.newCachedThreadPool();
    /**是否初始化成功判断*/
    public volatile boolean initialized = false;
    /**
     * Volatile so a value set by setPaused on one thread is visible to the others.
     */
    public volatile boolean paused = false;
    /**是否包名验证成功*/
    public volatile boolean packageMatched = false;

    /**
     * 单例实例
     */
    public static ScanManager3 getInstance() {
        // INSTANCE is created when InstanceHolder is first loaded, which the JVM does lazily and
        // once, even when several threads call this.
        return InstanceHolder.get();
    }

    public static class InstanceHolder {
        public static final ScanManager3 INSTANCE = new ScanManager3();

        public static ScanManager3 get() {
            return INSTANCE;
        }
    }

    public ScanManager3() { }

    /**
     * 获取应用上下文
     */
    public Context getContext() {
        return this.context;
    }

    /**
     * SDK 初始化配置设置。
     */
    public void initialize(Context context) {
        try {
            // initialized only becomes true at the end of startThreads, so a repeated call returns
            // here only after a full successful start.
            if (this.initialized) {
                Logger2.debug("VirusScanQueue已经初始化，不再初始化");
                return;
            }
            //应用上下文
            this.context = context.getApplicationContext();
            //SDK配置
            CompositeDataSource compositeDataSource = new CompositeDataSource(new MemoryCache(), new ContextConfigReader(this.context));
            this.dataSource = compositeDataSource;
            //扫描任务注册中心
            this.repository = new ScanManager2(new ScanResultBuilder());

            //TimeProvider-时间相关
            this.clock = new TimestampHolder();

            PacketDispatcher packetDispatcher = new PacketDispatcher(context, this.failedQueue,
                    this.scanQueue, this.repository, this.dataSource,
                    this.clock, new SchedulerContext(this.context, this.dataSource, this.repository, this.clock));
            //PendingTaskDispatcher-任务调度中心
            this.scheduler = packetDispatcher;
            //扫描线程
            this.scanThread = new ScanThread(this.pendingQueue, this.scanQueue, packetDispatcher, this.dataSource,
                    this.repository, this.clock);
            // Initialises the separate ScanManager singleton with the application context and a
            // null second argument.
            ScanManager.getInstance().init(this.context, null);
            //包名校验
            this.checkPackageMatch();
            //提交后台异步任务：清空 dataSource 的缓存
            this.executor.execute(new DataSourceRunnable());
            //启动所有扫描相关线程
            this.startThreads();
        } catch (Exception e) {
            // Logs the failure and rethrows it to the caller. Because startThreads did not finish,
            // initialized stays false and a later call can try again.
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * 获取完成回调接口
     */
    public CompletionHandler getCompletionHandler() {
        // Falls back to a new NoOpScanListener on each call, so callers can notify without
        // checking for null.
        return this.completionHandler != null ? this.completionHandler : new NoOpScanListener();
    }

    /**
     * 获取缓存信息Uri
     */
    public Uri getCacheUri() {
        return Uri.parse("content://" + this.context.getPackageName() + ".provider.virus/viruscaches");
    }

    /**
     * 获取配置信息Uri
     */
    public String getConfigUri() {
        return "content://" + this.context.getPackageName() + ".config.sdk.clean";
    }

    /**
     * 启动扫描相关线程
     */
    public final void startThreads() {
        // Stopping first means a repeated start replaces the existing threads and receiver instead
        // of adding a second set.
        this.stopThreads();
        //注册网络广播接收器
        this.registerNetworkReceiver();
        //log
        Logger2.debug("invoked");
        //扫描线程创建并启动
        this.scanThread = new ScanThread(this.pendingQueue,  this.scanQueue, this.scheduler, this.dataSource, this.repository, this.clock);
        this.scanThread.start();
        //扫描消息分发线程创建并启动
        this.reportThread = new ScanDispatcherThread(this.scanQueue, this.scheduler);
        this.reportThread.start();
        //最后把状态改为初始化成功
        this.initialized = true;
    }

    /**
     * 注册网络广播接收器
     */
    public final void registerNetworkReceiver() {
        // Listens for connectivity-change broadcasts. The receiver is kept in networkReceiver so
        // that unregisterNetworkReceiver can remove it later.
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        this.networkReceiver = new NetworkReceiver();
        this.context.registerReceiver(this.networkReceiver, filter);
    }


    /**
     * 停止现有线程
     */
    public final void stopThreads() {
        this.unregisterNetworkReceiver();
        if (this.scanThread != null) {
            this.scanThread.shutdown();
        }
        if (this.reportThread != null) {
            this.reportThread.shutdown();
        }
    }

    public final void unregisterNetworkReceiver() {
        // The null check, together with the reset below, makes repeated stops harmless, and the
        // first start finds nothing to remove.
        if (this.networkReceiver != null) {
            this.context.unregisterReceiver(networkReceiver);
            this.networkReceiver = null;
        }
    }

    public NetworkReceiver networkReceiver;
    /**
     * 检查是否在白名单中.
     */
    public final void checkPackageMatch() {
        //是否在白名单中
        if (PackageWhitelist.isWhitelisted(this.context.getPackageName())) {
            // Within this class, this is the only place that sets packageMatched, and it is never
            // reset to false.
            this.packageMatched = true;
        }
    }

    private class DataSourceRunnable implements Runnable {
        @Override
        public void run() {
            // Runs on the executor, so clearing the cache does not hold up initialize.
            if (getDataSource(ScanManager3.this) != null) {
                getDataSource(ScanManager3.this).clear();
            }
        }
    }

    /**
     * Static accessor that the inner DataSourceRunnable uses to reach the outer instance's
     * dataSource.
     */
    public static CacheOperations getDataSource(ScanManager3 manager) {
        return manager.dataSource;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public ExecutorService getExecutor() {
        return this.executor;
    }
}
