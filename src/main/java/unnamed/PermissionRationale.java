package unnamed;

import android.content.Context;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * A Rationale that shows nothing to the user. It converts the permission names to display text,
 * drops that text, and calls task.execute() at once so the request continues.
 */
public final class PermissionRationale implements Rationale<List<String>> {
    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor task) {
        Permission.transformText(context, permissions);
        task.execute();
    }
}
