/*
 * Mutable public fields: two boolean flags plus a title and url.
 */
package unnamed;

public class DisplayFlags {
    public boolean enabled;
    public boolean pending;
    public String title;
    public String url;
}
