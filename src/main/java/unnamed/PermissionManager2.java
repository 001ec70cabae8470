/*
 * Groups access to runtime, overlay, install, settings and notification permission handling.
 */
package unnamed;

/**
 * 权限管理
 */
public interface PermissionManager2 {

    RuntimePermission runtime();

    OverlayPermission overlay();

    FilePermissionRequest install();

    PermissionManager setting();

    PermissionSource notification();

}
