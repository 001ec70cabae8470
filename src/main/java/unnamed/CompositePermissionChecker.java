/*
 * Treats permissions as held only when both the library's StrictChecker and its StandardChecker
 * report them as held. Both overloads evaluate the strict check first, so when it fails the &&
 * short-circuits and the standard check is skipped.
 */
package unnamed;

import android.content.Context;

import com.yanzhenjie.permission.checker.PermissionChecker;
import com.yanzhenjie.permission.checker.StandardChecker;
import com.yanzhenjie.permission.checker.StrictChecker;

import java.util.List;

/**
 * A combination checkable object that combines runtime permissions check
 * and checking permissions statically declared in manifest.
 */
public final class CompositePermissionChecker implements PermissionChecker {
    /**
     * Static and stateless in use here, so every instance of this class shares the same two
     * checkers.
     */
    private static final PermissionChecker runtimeChecker   = new StandardChecker();
    private static final PermissionChecker manifestChecker  = new StrictChecker();

    /** {@inheritDoc} */
    @Override
    public boolean hasPermission(final Context context, final String... permissions) {
        return manifestChecker.hasPermission(context, permissions) && runtimeChecker.hasPermission(context, permissions);
    }

    /** {@inheritDoc} */
    @Override
    public boolean hasPermission(final Context context, final List<String> permissions) {
        return manifestChecker.hasPermission(context, permissions) && runtimeChecker.hasPermission(context, permissions);
    }
}
