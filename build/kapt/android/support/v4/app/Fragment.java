// Read by kapt only, never compiled into the app: ARouter's compiler looks this support-library type
// up by name and stops when it is missing; the app's fragments are AndroidX ones.
package android.support.v4.app;

public class Fragment {
}
