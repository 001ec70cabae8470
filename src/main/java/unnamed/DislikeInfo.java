/*
 * Value holder for a title, timestamp, label and count. Each is set once in the constructor and
 * only read through its getter, since the class has no setters.
 */
package unnamed;

public class DislikeInfo {
    private String title;
    private long timestamp;
    private String label;
    private int count;

    public DislikeInfo(String title, long timestamp, String label, int count) {
        this.title = title;
        this.timestamp = timestamp;
        this.label = label;
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }
}
