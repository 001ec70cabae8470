package unnamed;

public interface PermissionSource {
    /**
     * Get {@link PermissionRequest}.
     */
    
    PermissionRequest permission();

    /**
     * Get {@link PermissionListener}.
     */
    
    PermissionListener listener();
}
