/*
 * Device and app description sent with reports: integer OS and device type codes, the OS version,
 * and the string fields commented below.
 */
package app.cleaner;

public class ReportDeviceInfo {
    public int osType;
    public int deviceType;
    public String osVersion;
    //品牌名称
    public String brand;
    //手机型号
    public String model;
    //应用包名
    public String appId;
    //应用版本名称
    public String appName;
    //SDK版本
    public String sdkVersion;
    //系统语言
    public String language;
}
