/*
 * Passes Umeng remote-config status on to a CloudConfigDelegate: a finished fetch asks Umeng to
 * activate the fetched values, and a finished activation sets the owner's running flag and then
 * triggers its refresh.
 */
package app.cleaner;

import com.umeng.cconfig.UMRemoteConfig;
import com.umeng.cconfig.listener.OnConfigStatusChangedListener;

/**
 * 云参数状态变化监听器
 * <p>
 * 监听 Umeng 云参数的拉取和激活状态，
 * 并通知所属配置拥有者。
 */
public class ConfigStatusListener implements OnConfigStatusChangedListener {

    // 所属配置拥有者
    public final CloudConfigDelegate owner;

    public ConfigStatusListener(CloudConfigDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onFetchComplete() {
        // 云参数拉取完成，触发激活
        UMRemoteConfig.getInstance().activeFetchConfig();
    }

    @Override
    public void onActiveComplete() {
        // 激活完成，更新标志并通知拥有者
        CloudConfigDelegate.getRunning(owner).set(true);
        // The flag is set to true before the refresh, so the refresh starts with it already set.
        CloudConfigDelegate.triggerRefresh(owner);
    }
}
