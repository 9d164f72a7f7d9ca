/*
 * Carries device identifiers supplied from outside. A Builder collects them, and build() copies
 * each one into a new DeviceInfo5, which exposes them through getters.
 */
package app.cleaner;

/**
 * 设备信息实体（v5）
 */
public class DeviceInfo5 {

    public String deviceId;
    public String androidId;
    public String serialNumber;
    public String oaid;
    public String macAddress;

    /**
     * Copies the builder's five field references, so later reassignments on the builder do not
     * change this instance.
     */
    public DeviceInfo5(Builder builder) {
        this.deviceId = builder.deviceId;
        this.androidId = builder.androidId;
        this.serialNumber = builder.serialNumber;
        this.oaid = builder.oaid;
        this.macAddress = builder.macAddress;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getOaid() {
        return oaid;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    /**
     * 构建器
     */
    public static class Builder {
        public String androidId;
        public String macAddress;
        public String serialNumber;
        public String oaid;
        public String deviceId;

        /**
         * Only the device ID is set at construction. Android ID and MAC have setters, while
         * serialNumber and oaid have none in the builder and stay null in every built instance.
         */
        public Builder(String deviceId) {
            this.deviceId = deviceId;
        }

        public Builder setAndroidId(String androidId) {
            this.androidId = androidId;
            return this;
        }

        public Builder setMacAddress(String macAddress) {
            this.macAddress = macAddress;
            return this;
        }

        public DeviceInfo5 build() {
            return new DeviceInfo5(this);
        }
    }
}
