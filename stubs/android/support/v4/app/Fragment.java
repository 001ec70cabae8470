// Stand-in for the Android support library's Fragment (support-v4, not served by Maven Central), which ARouter
// names for fragment routes (the app has none, its fragments are AndroidX ones) and its compiler looks up.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {

    public void setArguments(Bundle arguments) {
    }
}
