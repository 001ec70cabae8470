/*
 * Plain holder for a status, a name, a timestamp and a list of nested items, where each item
 * carries a label, url and text. Timestamp, label and url have setters only, so this code cannot
 * read them back.
 */
package unnamed;

import java.util.List;

public class Config {
    private int status;
    private String name;
    private long timestamp;
    private List<Item> items;

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, not a copy, and null until setItems is called.
     */
    public List<Item> getItems() {
        return items;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public static class Item {
        private String label;
        private String url;
        private String text;

        public void setLabel(String label) {
            this.label = label;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
