/*
 * Plain data holder for one ad: load and expiry timestamps, position, source, link, title,
 * description, icon URL and pixel size. Values go in through setters, and only source and link can
 * be read back through getters.
 */
package unnamed;

public class AdInfoBean {
    /**
     * Both timestamps are plain longs; the class does not compare them, so nothing here enforces
     * that expiry comes after loading.
     */
    private long loadTime;
    private long expireTime;
    private int position;
    private String source;
    private String link;
    private String title;
    private String description;
    private String iconUrl;
    /**
     * Width and height are stored exactly as given, with no check for zero or negative values.
     */
    private int width;
    private int height;

    public String getSource() {
        return source;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getLink() {
        return this.link;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
