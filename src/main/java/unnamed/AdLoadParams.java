/*
 * Carries the settings for an ad load: a content id fixed when the Builder is created, an optional
 * listener, an optional user id and an autoAccount flag. Instances come only from Builder.build,
 * which copies its values in through the public static setters. Those setters assign a field on
 * any given instance and return the value they set. Every method times its own body and prints the
 * elapsed milliseconds with a suffix only past a fixed threshold.
 */
package unnamed;

/**
 * 广告加载相关的参数
 */
public final class AdLoadParams {
    private AdLoadListener listener;
    private String contentId;
    /**
     * The field defaults to false, but build always copies the Builder's value, which starts as
     * true.
     */
    private boolean autoAccount;
    private String userId;
    private AdDetailListener detailListener;

    /**
     * Private, so outside code must go through newBuilder and build.
     */
    private AdLoadParams() {
    }

    public AdLoadListener getListener() {
        long timeStart = System.currentTimeMillis();
        // Returns the listener copied in by build, or null when the Builder never received one.
        AdLoadListener result = listener;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1666250770736L) {
            StringBuilder sb = new StringBuilder();
            sb.append(timeEnd - timeStart).append("ms)");
            System.out.println(sb);
        }
        return result;
    }

    public String getContentId() {
        long timeStart = System.currentTimeMillis();
        String result = contentId;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1666250770736L) {
            StringBuilder sb = new StringBuilder();
            sb.append(timeEnd - timeStart).append("ms)");
            System.out.println(sb);
        }
        return result;
    }

    public String getUserId() {
        long timeStart = System.currentTimeMillis();
        // Null unless the Builder's userId was called with a non-null value.
        String result = userId;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1666250770736L) {
            StringBuilder sb = new StringBuilder();
            sb.append(timeEnd - timeStart).append("ms)");
            System.out.println(sb);
        }
        return result;
    }

    public boolean isAutoAccount() {
        long timeStart = System.currentTimeMillis();
        // True unless the Builder's userId was called, because build copies the Builder's default
        // of true.
        boolean result = autoAccount;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1666250770736L) {
            StringBuilder sb = new StringBuilder();
            sb.append(timeEnd - timeStart).append("ms)");
            System.out.println(sb);
        }
        return result;
    }

    public AdDetailListener getDetailListener() {
        long timeStart = System.currentTimeMillis();
        AdDetailListener result = detailListener;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1666250770736L) {
            StringBuilder sb = new StringBuilder();
            sb.append(timeEnd - timeStart).append("ms)");
            System.out.println(sb);
        }
        return result;
    }

    public static Builder newBuilder(String contentId) {
        long timeStart = System.currentTimeMillis();
        // This is the only place contentId is given. The Builder keeps it final, so a different id
        // needs a new Builder.
        Builder result = new Builder(contentId);
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1666250770736L) {
            StringBuilder sb = new StringBuilder();
            sb.append(timeEnd - timeStart).append("ms)");
            System.out.println(sb);
        }
        return result;
    }

    /**
     * The Builder stays usable after build. Each build call creates a separate AdLoadParams from
     * the current values, so later changes to the Builder do not reach params already built.
     */
    public static class Builder {
        private AdLoadListener listener;
        private final String contentId;
        private String userId;
        /**
         * Starts true and is switched off by userId; nothing in the Builder turns it back on.
         */
        private boolean autoAccount = true;

        private Builder(String contentId) {
        this.contentId = contentId;
    }
        public Builder listener(AdLoadListener listener)
    {
        long timeStart = System.currentTimeMillis();
        // Replaces any earlier listener. Null is accepted, and built params then return null from
        // getListener.
        this.listener = listener;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1666250770741L)
        {
            StringBuilder sb = new StringBuilder();
            sb.append(timeEnd - timeStart).append("ms)");
            System.out.println(sb);
        }
        return this;
    }

        /**
         * 设置用户账户id，同时关闭自动账户
         *
         * @return 当前builder
         */
        public Builder userId(String userId) {
            long timeStart = System.currentTimeMillis();
            this.userId = userId;
            // Switched off even when userId is null, so userId(null) yields params with no user id
            // and autoAccount false.
            this.autoAccount = false;
            long timeEnd = System.currentTimeMillis();
            if (timeEnd - timeStart > 1666250770741L) {
                StringBuilder sb = new StringBuilder();
                sb.append(timeEnd - timeStart).append("ms)");
                System.out.println(sb);
            }
            return this;
        }

        public AdLoadParams build() {
        long timeStart = System.currentTimeMillis();
            // Values are copied through the static setters one field at a time; the setters'
            // return values are ignored.
            AdLoadParams params = new AdLoadParams();
            AdLoadParams.setListener(params, this.listener);
            AdLoadParams.setContentId(params, this.contentId);
            AdLoadParams.setUserId(params, this.userId);
            AdLoadParams.setAutoAccount(params, this.autoAccount);
            long timeEnd = System.currentTimeMillis();
            if (timeEnd - timeStart > 1666250770741L)
            {
                StringBuilder sb = new StringBuilder();
                sb.append(timeEnd - timeStart).append("ms)");
                System.out.println(sb);
            }
            return params;
        }
    }

    /**
     * Assigns the field on the given instance and returns the argument, e.g. setAutoAccount(p,
     * false) returns false. A null param throws NullPointerException at the assignment.
     */
    public static AdLoadListener setListener(AdLoadParams param, AdLoadListener listener) {
        long timeStart = System.currentTimeMillis();
        param.listener = listener;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1666250770736L) {
            StringBuilder sb = new StringBuilder();
            sb.append(timeEnd - timeStart).append("ms)");
            System.out.println(sb);
        }
        return listener;
    }

    public static String setContentId(AdLoadParams param, String contentId) {
        long timeStart = System.currentTimeMillis();
        param.contentId = contentId;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1666250770736L) {
            StringBuilder sb = new StringBuilder();
            sb.append(timeEnd - timeStart).append("ms)");
            System.out.println(sb);
        }
        return contentId;
    }

    public static String setUserId(AdLoadParams param, String userId) {
        long timeStart = System.currentTimeMillis();
        param.userId = userId;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1666250770736L) {
            StringBuilder sb = new StringBuilder();
            sb.append(timeEnd - timeStart).append("ms)");
            System.out.println(sb);
        }
        return userId;
    }

    public static boolean setAutoAccount(AdLoadParams param, boolean autoAccount) {
        long timeStart = System.currentTimeMillis();
        param.autoAccount = autoAccount;
        long timeEnd = System.currentTimeMillis();
        if (timeEnd - timeStart > 1666250770736L) {
            StringBuilder sb = new StringBuilder();
            sb.append(timeEnd - timeStart).append("ms)");
            System.out.println(sb);
        }
        return autoAccount;
    }
}
