/*
 * Wraps each permission source it is given in a new StartupPermissionTask.
 */
package unnamed;

public class PermissionCheckerFactory implements PermissionRuntime.PermissionSourceFactory {
	@Override
	public PermissionRequest create(com.yanzhenjie.permission.source.u375c source) {
		return new StartupPermissionTask(source);
	}
}
