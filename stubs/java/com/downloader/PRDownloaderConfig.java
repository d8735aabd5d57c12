package com.downloader;

/**
 * Stand-in for PRDownloader's settings (the library is not served here): user agent and timeouts
 * of the downloads.
 */
public class PRDownloaderConfig {
    final String userAgent;
    final int connectTimeout;
    final int readTimeout;

    PRDownloaderConfig(Builder builder) {
        userAgent = builder.userAgent;
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        String userAgent = "PRDownloader";
        int connectTimeout = 20000;
        int readTimeout = 20000;

        /**
         * Ignored here; in PRDownloader it stores download progress in a database so downloads can
         * resume after an app restart.
         */
        public Builder setDatabaseEnabled(boolean enabled) { return this; }

        public Builder setUserAgent(String agent) {
            userAgent = agent;
            return this;
        }

        public Builder setConnectTimeout(int millis) {
            connectTimeout = millis;
            return this;
        }

        public Builder setReadTimeout(int millis) {
            readTimeout = millis;
            return this;
        }

        public PRDownloaderConfig build() { return new PRDownloaderConfig(this); }
    }
}
