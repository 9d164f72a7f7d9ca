package app.cleaner;

import java.util.ArrayList;

/**
 * 文件描述：扫描报告载荷数据模型类
 * 作用：封装扫描报告的完整数据，包括扫描会话、设备信息、应用信息、扫描结果和扫描项列表
 */
public class ReportPayload {
    /**
     * 会话ID
     */
    public String sessionId;

    /**
     * 上报数据对象
     */
    public ReportData reportData;

    /**
     * 设备信息对象
     */
    public ReportDeviceInfo deviceInfo;

    /**
     * 应用信息对象
     */
    public AppInfo appInfo;

    /**
     * 扫描结果对象
     */
    public ScanResult scanResult;

    /**
     * 扫描项列表
     */
    public ArrayList<ScanEntry> items;
}
