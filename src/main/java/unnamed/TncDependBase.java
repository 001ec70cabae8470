/*
 * Abstract base that stores an ITNCDepend and an optional StateListener. Subclasses report results
 * through notifyCallback, which does nothing while no listener is set.
 */
package unnamed;

import com.bytedance.sdk.adtnc.sdk.inter.ITNCDepend;

public abstract class TncDependBase {


    protected ITNCDepend depend;
    protected StateListener callback;

    public TncDependBase(ITNCDepend depend) {
        this.depend = depend;
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public TncDependBase setCallback(StateListener callback) {
        this.callback = callback;
        return this;
    }

    protected void notifyCallback(boolean success) {
        if (callback != null) {
            callback.onStateChanged(success);
        }
    }
}
