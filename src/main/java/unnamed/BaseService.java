package unnamed;

import android.app.Application;

/**
 * A service of the ad core that the ad core starts with its application.
 */
public abstract class BaseService {

    protected Application mApplication;

    public void init(Application application) {
        mApplication = application;
    }
}
