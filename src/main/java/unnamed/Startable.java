/*
 * Declares one method, start, which takes an int API level.
 */
package unnamed;

public interface Startable {
    void start(int apiLevel);
}
