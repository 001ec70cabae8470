/*
 * Fluent builder that keeps a callback and a key in public fields; create() is the only entry
 * point because the constructor is private.
 */
package unnamed;

public class ConfigBuilder {

    public AdItem callback;
    public String key;

    private ConfigBuilder() {
    }

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setCallback(AdItem callback) {
        this.callback = callback;
        return this;
    }

    public ConfigBuilder setKey(String key) {
        this.key = key;
        return this;
    }
}
