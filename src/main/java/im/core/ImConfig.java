/*
 * Holds the app id, app key, long link and address for the IM setup, and is created only through
 * the nested Builder. Any field whose setter is never called stays null.
 */
package im.core;

public class ImConfig {

    private String appId;
    private String appKey;
    private String longLink;
    private String address;


    public String getAppId() {
        return appId;
    }
    public String getAppKey() {
        return appKey;
    }

    public String getLongLink() {
        return longLink;
    }

    public String getAddress() {
        return address;
    }

    /**
     * The private constructor makes Builder the only way to create a config.
     */
    private ImConfig() {
    }

    public static class Builder {
        private final ImConfig config;

        public Builder() {
            config = new ImConfig();
        }

        /**
         * build returns the same instance the setters fill, so setter calls made after build still
         * change that returned config.
         */
        public ImConfig build() {
            return config;
        }

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setAppKey(String appKey) {
            config.appKey = appKey;
            return this;
        }

        public Builder setLongLink(String longLink) {
            config.longLink = longLink;
            return this;
        }

        public Builder setAddress(String address) {
            config.address = address;
            return this;
        }
    }

}
