package unnamed;

public class PermissionCheckerFactory implements PermissionRuntime.PermissionSourceFactory {
	@Override
	public PermissionRequester create(com.yanzhenjie.permission.source.u375c source) {
		return new StartupPermissionTask(source);
	}
}
