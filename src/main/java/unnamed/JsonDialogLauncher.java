/*
 * Parses a JSON command string and checks that its type field matches one expected value. It then
 * reads a nested argument object and asks the support service from ServiceLocator to open a
 * general dialog built from those arguments. It returns true only after that call returns. A wrong
 * or empty type, a missing argument object, or any exception yields false. Each exit measures the
 * time elapsed since entry and prints it only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.base.common.ad.CyvoFenPath;
import com.telmeno.core.base.services.ISupportService;
import com.telmeno.core.base.services.ServiceLocator;
import com.torreren.app.CryptoUtil;

import org.json.JSONObject;

public class JsonDialogLauncher extends AbstractLaunchHandler {
    @Override
    public boolean doLaunchSelf(Context context, String jsonCmd) {
        long startTs=System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject(jsonCmd);
            // An absent type key gives the empty string, which fails the isEmpty check.
            String type = jsonObject.optString(CryptoUtil.decrypt(""));
            if (TextUtils.isEmpty(type)
                    || !type.equals(CryptoUtil.decrypt(""))) {
                long useSec=(System.currentTimeMillis()-startTs);
                if (useSec>1666250771772L){
                    System.out.println(useSec+"");
                }
                return false;
            }
            JSONObject args = jsonObject.optJSONObject(CryptoUtil.decrypt(""));
            if (args == null) {
                long useSec=(System.currentTimeMillis()-startTs);
                if (useSec>1666250771772L){
                    System.out.println(useSec+"");
                }
                return false;
            }

            // optInt and optString fall back to 0 and the empty string for absent keys, so a
            // partly filled argument object still reaches the dialog launch.
            int commodityType = args.optInt(CryptoUtil.decrypt(""));
            String ductName = args.optString(CryptoUtil.decrypt(""));
            String positionId = args.optString(CryptoUtil.decrypt(""));
            String scene = args.optString(CryptoUtil.decrypt(""));

            // The position id and scene are bundled into one CyvoFenPath that travels with the
            // dialog request.
            CyvoFenPath path = new CyvoFenPath(positionId, scene);
            ServiceLocator.getService(ISupportService.class).LaunchGeneralDialog(context, commodityType, ductName, path);
            long useSec=(System.currentTimeMillis()-startTs);
            if (useSec>1666250771772L){
                System.out.println(useSec+"");
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long useSec=(System.currentTimeMillis()-startTs);
        if (useSec>1666250771772L){
            System.out.println(useSec+"");
        }
        return false;
    }
}
