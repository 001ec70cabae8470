/*
 * Holds the settings for one content feed: its id, a load-result listener, an event listener, dark
 * mode, local city, page size, request timeout, text size and the ls switch. Instances come only
 * from Builder.build, which starts either from a content id and fixed defaults or from an existing
 * config via newBuilder(). Each field has an instance getter and, except lsShowEnable, a static
 * twin that takes the config as an argument. The Builder's copy constructor reads through those
 * twins, and build writes through the static setters. Because those setters are public, any caller
 * can still change a built config.
 */
package com.telmeno.core.contentsdk.base.info;

import com.torreren.app.CryptoUtil;

/**
 * 信息配置
 *
 */
public final class InfoConfig {
    /**
     * Fixed at construction; build writes every other field afterwards through the static setters.
     */
    private final String contentId;
    /**
     * Receives the load outcome; stored as given, so it is null if the builder never set one.
     */
    private LoadedContentInfo listener;
    /**
     * Receives feed events; the only field with both an instance setter and a static one.
     */
    private ContentCallback infoExpandListener;
    /**
     * 是否深色模式
     */
    private boolean darkMode;
    /**
     * 本地城市
     */
    private String localCity;
    /**
     * 拉取热点列表条数
     */
    private int pageSize;
    /**
     * 请求超时时间
     */
    private int requestTimeout;
    /**
     * 字体大小
     */
    private InfoTextSize textSize;

    /**
     * 是否开启了ls开关
     */
    private boolean lsShowEnable;

    /**
     * @param contentId 信息流ID
     */
    public static Builder newBuilder(String contentId) {
        // Entry point for a fresh config; the builder starts with this id and the defaults
        // declared in Builder.
        long now = System.currentTimeMillis();

        Builder bder = new Builder(contentId);

        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770744L) {
            System.out.println(cost + "");
        }
        return bder;
    }
    /**
     * Private, so Builder.build is the only creator; it sets contentId and leaves the rest to the
     * static setters.
     */
    private InfoConfig(String contentId){
        this.contentId = contentId;
    }

    /**
     * 加载结果监听器
     */
    public LoadedContentInfo getListener() {
        long now = System.currentTimeMillis();
        // Plain field read that returns null when no listener was set.
        LoadedContentInfo bder = listener;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770744L) {
            System.out.println(cost + "");
        }
        return bder;
    }

    /**
     * Static twin of getListener that reads the field directly; the Builder copy constructor seeds
     * itself through these twins.
     */
    public static LoadedContentInfo getListener2(InfoConfig config) {
        long now = System.currentTimeMillis();
        LoadedContentInfo bder = config.listener;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770744L) {
            System.out.println(cost + "");
        }
        return bder;
    }

    /**
     * Overwrites the listener on any config, built or not, and returns the value it was given
     * rather than the previous one.
     */
    public static LoadedContentInfo setListener(InfoConfig config, LoadedContentInfo listener) {
        long now = System.currentTimeMillis();
        config.listener = listener;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770744L) {
            System.out.println(cost + "");
        }
        return listener;
    }

    /**
     * 信息流事件监听器
     */
    public ContentCallback getInfoExpandListener() {
        long now = System.currentTimeMillis();
        ContentCallback bder = infoExpandListener;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770744L) {
            System.out.println(cost + "");
        }
        return bder;
    }

    public static ContentCallback getInfoExpandListener2(InfoConfig config) {
        long now = System.currentTimeMillis();
        ContentCallback bder = config.infoExpandListener;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770744L) {
            System.out.println(cost + "");
        }
        return bder;
    }

    /**
     * Same store as setInfoExpandListener, but static and returning the new value; build uses this
     * form.
     */
    public static ContentCallback setInfoExpandListener2(InfoConfig config, ContentCallback infoExpandListener) {
        long now = System.currentTimeMillis();
        config.infoExpandListener = infoExpandListener;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770744L) {
            System.out.println(cost + "");
        }
        return infoExpandListener;
    }

    /**
     * Instance setter, so the event listener can be replaced after build without making a new
     * config.
     */
    public void setInfoExpandListener(ContentCallback infoExpandListener) {
        long now = System.currentTimeMillis();
        this.infoExpandListener = infoExpandListener;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770744L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 信息流ID
     */
    public String getContentId() {
        long now = System.currentTimeMillis();
        String bder = contentId;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770744L) {
            System.out.println(cost + "");
        }
        return bder;
    }

    public static String getContentId2(InfoConfig config) {
        long now = System.currentTimeMillis();
        String bder = config.contentId;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770744L) {
            System.out.println(cost + "");
        }
        return bder;
    }


    /**
     * 选填
     * <p>缺省情况是 false</p>
     */
    public boolean isDarkMode() {
        // False unless darkMode(true) was called on the builder, which matches the documented
        // default.
        long now = System.currentTimeMillis();
        boolean bder = darkMode;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770744L) {
            System.out.println(cost + "");
        }
        return bder;
    }

    public static boolean isDarkMode2(InfoConfig config) {
        long now = System.currentTimeMillis();
        boolean bder = config.darkMode;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770744L) {
            System.out.println(cost + "");
        }
        return bder;
    }

    /**
     * 选填
     * <p>每页条数，缺省是 10</p>
     */
    public int getPageSize() {
        long now = System.currentTimeMillis();
        // Stored without a range check, so a zero or negative size from the builder comes back
        // unchanged.
        int bder = pageSize;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770744L) {
            System.out.println(cost + "");
        }
        return bder;
    }

    public static int getPageSize2(InfoConfig config) {
        long now = System.currentTimeMillis();
        int bder = config.pageSize;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770744L) {
            System.out.println(cost + "");
        }
        return bder;
    }

    /**
     * Returns the stored value with no conversion: 10000 unless requestTimeout was called on the
     * builder.
     */
    public int getRequestTimeout() {
        long now = System.currentTimeMillis();
        int bder = requestTimeout;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770744L) {
            System.out.println(cost + "");
        }
        return bder;
    }

    public static int getRequestTimeout2(InfoConfig config) {
        long now = System.currentTimeMillis();
        int bder = config.requestTimeout;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770744L) {
            System.out.println(cost + "");
        }
        return bder;
    }

    /**
     * Accepts any int, including zero or negative, without checking it.
     */
    public static int setRequestTimeout(InfoConfig config, int requestTimeout) {
        long now = System.currentTimeMillis();
        config.requestTimeout = requestTimeout;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770744L) {
            System.out.println(cost + "");
        }
        return requestTimeout;
    }

    /**
     * 选填
     * <p>缺省是 NORMAL</p>
     */
    public InfoTextSize getTextSize() {
        long now = System.currentTimeMillis();
        // NORMAL by default, or whatever a later static setTextSize stored.
        InfoTextSize bder = textSize;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770744L) {
            System.out.println(cost + "");
        }
        return bder;
    }

    public static InfoTextSize getTextSize2(InfoConfig config) {
        long now = System.currentTimeMillis();
        InfoTextSize bder = config.textSize;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770744L) {
            System.out.println(cost + "");
        }
        return bder;
    }

    /**
     * A null size is stored as given; nothing here falls back to NORMAL.
     */
    public static InfoTextSize setTextSize(InfoConfig config, InfoTextSize textSize) {
        long now = System.currentTimeMillis();
        config.textSize = textSize;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770744L) {
            System.out.println(cost + "");
        }
        return textSize;
    }

    /**
     * 选填
     * <p>本地城市</p>
     */
    public String getLocalCity() {
        long now = System.currentTimeMillis();
        String bder = localCity;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770744L) {
            System.out.println(cost + "");
        }
        return bder;
    }

    public static String getLocalCity2(InfoConfig config) {
        long now = System.currentTimeMillis();
        String bder = config.localCity;

        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770744L) {
            System.out.println(cost + "");
        }
        return bder;
    }


    /**
     * Has no static twin, so the Builder copy constructor calls this instance getter instead.
     */
    public boolean isLsShowEnable() {
        long now = System.currentTimeMillis();
        boolean bder = lsShowEnable;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770744L) {
            System.out.println(cost + "");
        }
        return bder;
    }

    public static boolean setLsShowEnable(InfoConfig config, boolean isLsShowEnable) {
        long now = System.currentTimeMillis();
        config.lsShowEnable = isLsShowEnable;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770744L) {
            System.out.println(cost + "");
        }
        return isLsShowEnable;
    }

    public static boolean setDarkMode(InfoConfig config, boolean darkMode) {
        long now = System.currentTimeMillis();
        config.darkMode = darkMode;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770744L) {
            System.out.println(cost + "");
        }
        return darkMode;
    }

    public static int setPageSize(InfoConfig config, int pageSize) {
        long now = System.currentTimeMillis();
        config.pageSize = pageSize;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770744L) {
            System.out.println(cost + "");
        }
        return pageSize;
    }

    public static String setLocalCity(InfoConfig config, String localCity) {
        long now = System.currentTimeMillis();
        config.localCity = localCity;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770744L) {
            System.out.println(cost + "");
        }
        return localCity;
    }

    /**
     * Seeds a Builder with this config's values, so a variant can be built while this config stays
     * as it is; the listeners are shared by reference, not copied.
     */
    public Builder newBuilder() {
        long now = System.currentTimeMillis();
        Builder bder = new Builder(this);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770744L) {
            System.out.println(cost + "");
        }
        return bder;
    }
    /**
     * Mutable collector of settings. Defaults are darkMode false, pageSize 10, requestTimeout
     * 10000, lsShowEnable false, textSize NORMAL, and no listeners.
     */
    public static class Builder {
        private final String contentId;
        private LoadedContentInfo listener;
        private ContentCallback infoExpandListener;
        private boolean darkMode;
        private String localCity = CryptoUtil.decrypt("");
        private int pageSize = 10;
        private int requestTimeout = 10000;
        private boolean lsShowEnable = false;
        private InfoTextSize textSize = InfoTextSize.NORMAL;

        /**
         * Used by the static newBuilder; contentId cannot change afterwards because it is final
         * here too.
         */
        private Builder(String contentId) {
            this.contentId = contentId;
        }

        /**
         * Copies every field from config; a null config throws NullPointerException at the first
         * read.
         */
        public Builder(InfoConfig config) {
            contentId = InfoConfig.getContentId2(config);
            listener = InfoConfig.getListener2(config);
            infoExpandListener = InfoConfig.getInfoExpandListener2(config);
            darkMode = InfoConfig.isDarkMode2(config);
            localCity = InfoConfig.getLocalCity2(config);
            pageSize = InfoConfig.getPageSize2(config);
            requestTimeout = InfoConfig.getRequestTimeout2(config);
            textSize = InfoConfig.getTextSize2(config);
            lsShowEnable = config.isLsShowEnable();
        }

        /**
         * 加载结果监听器
         */
        public Builder listener(LoadedContentInfo listener) {
            long now = System.currentTimeMillis();
            // Stores the reference as given, null included, which clears a listener set earlier;
            // like every setter here, it returns this for chaining.
            this.listener = listener;

            long cost = System.currentTimeMillis() - now;
            if (cost > 1666250770743L) {
                System.out.println(cost + "");
            }
            return this;
        }

        /**
         * 信息流事件监听器
         */
        public Builder infoExpandListener(ContentCallback infoExpandListener) {
            long now = System.currentTimeMillis();
            this.infoExpandListener = infoExpandListener;

            long cost = System.currentTimeMillis() - now;
            if (cost > 1666250770743L) {
                System.out.println(cost + "");
            }
            return this;
        }

        /**
         * 是否深色模式
         */
        public Builder darkMode(boolean darkMode) {
            long now = System.currentTimeMillis();
            this.darkMode = darkMode;

            long cost = System.currentTimeMillis() - now;
            if (cost > 1666250770743L) {
                System.out.println(cost + "");
            }
            return this;
        }

        /**
         * Not validated; null or any string passes to the config unchanged.
         */
        public Builder localCity(String localCity) {
            long now = System.currentTimeMillis();
            this.localCity = localCity;

            long cost = System.currentTimeMillis() - now;
            if (cost > 1666250770743L) {
                System.out.println(cost + "");
            }
            return this;
        }

        /**
         * No range check, so 0 or a negative size reaches the config as given.
         */
        public Builder pageSize(int pageSize) {
            long now = System.currentTimeMillis();
            this.pageSize = pageSize;

            long cost = System.currentTimeMillis() - now;
            if (cost > 1666250770743L) {
                System.out.println(cost + "");
            }
            return this;
        }

        /**
         * 请求超时时间
         */
        public Builder requestTimeout(int requestTimeout) {
            long now = System.currentTimeMillis();
            this.requestTimeout = requestTimeout;

            long cost = System.currentTimeMillis() - now;
            if (cost > 1666250770743L) {
                System.out.println(cost + "");
            }
            return this;
        }

        /**
         * Deprecated no-op: the argument is discarded and nothing is stored, but it still returns
         * this so existing chains compile.
         */
        @Deprecated
        public Builder pageIndex(int pageIndex) {
            long now = System.currentTimeMillis();

            long cost = System.currentTimeMillis() - now;
            if (cost > 1666250770743L) {
                System.out.println(cost + "");
            }
            return this;
        }

        public Builder textSize(InfoTextSize size) {
            long now = System.currentTimeMillis();
            this.textSize = size;

            long cost = System.currentTimeMillis() - now;
            if (cost > 1666250770743L) {
                System.out.println(cost + "");
            }
            return this;
        }

        /**
         * Off by default; only this call turns the switch on for the next build.
         */
        public Builder lsShowEnable(boolean lsShowEnable) {
            long now = System.currentTimeMillis();
            this.lsShowEnable = lsShowEnable;

            long cost = System.currentTimeMillis() - now;
            if (cost > 1666250770743L) {
                System.out.println(cost + "");
            }
            return this;
        }

        /**
         * Creates a fresh InfoConfig on each call and copies the current values into it, so the
         * builder can be reused and later changes to it do not reach configs already built.
         * Example: newBuilder(id).pageSize(20).build() yields pageSize 20, requestTimeout 10000,
         * textSize NORMAL and lsShowEnable false.
         */
        public InfoConfig build() {
            long now = System.currentTimeMillis();
            InfoConfig config = new InfoConfig(contentId);
            setListener(config, listener);
            setDarkMode(config, darkMode);
            setLocalCity(config, localCity);
            setPageSize(config, pageSize);
            setRequestTimeout(config, requestTimeout);
            setTextSize(config,textSize);
            setLsShowEnable(config,lsShowEnable);
            // The event listener goes through the static setter rather than the instance one; both
            // write the same field.
            setInfoExpandListener2(config, infoExpandListener);
            long cost = System.currentTimeMillis() - now;
            if (cost > 1666250770743L) {
                System.out.println(cost + "");
            }
            return config;
        }
    }
}
