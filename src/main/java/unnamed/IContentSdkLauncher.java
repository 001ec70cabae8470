package unnamed;

/**
 * Opens the content SDK's scenes: a Xiaoman campaign and the JuXiangWan game wall, by their scene id.
 */
public interface IContentSdkLauncher {

    IXiaomanLauncher launchXiaoman(String sceneId);

    IJuXiangWanLauncher launchJuXiangWan(String sceneId);
}
