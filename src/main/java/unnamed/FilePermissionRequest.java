package unnamed;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.Rationale;

import java.io.File;

public interface FilePermissionRequest {
    /**
     * Set file to check permission.
     */
    FilePermissionRequest file(File file);

    /**
     * Settings callback.
     */
    FilePermissionRequest onGranted(Action<File> granted);

    /**
     * Settings callback.
     */
    FilePermissionRequest onDenied(Action<File> denied);

    /**
     * Settings the rationale box.
     */
    FilePermissionRequest rationale(Rationale<File> rationale);

    /**
     * Start request.
     */
    void start();
}
