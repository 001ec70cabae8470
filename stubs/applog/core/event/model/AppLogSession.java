// Stand-in for the APM SDK's AppLog page session (analytics, not served by Maven Central): a page, where it came from, when and how long it was shown.
package applog.core.event.model;

public class AppLogSession implements Cloneable {
    public String name;
    public String referrer;
    public long startTime;
    public long duration;
    public int stateFlag;

    public void setTime(long time) {
        startTime = time;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
