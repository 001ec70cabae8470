/*
 * A one-method contract for objects that supply a Fragment on request.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Fragment 提供者接口
 */
public interface FragmentProvider {

    Fragment getFragment();
}
