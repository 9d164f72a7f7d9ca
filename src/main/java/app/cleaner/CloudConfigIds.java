/*
 * Holds one resource ID for the cloud config parameters, assigned once in the static block.
 */
package app.cleaner;

/**
 * 配置资源 ID 桥接
 */
public final class CloudConfigIds {
    public final static int cloud_config_parms;

    static {
        cloud_config_parms = 2131951618;
    }
}
