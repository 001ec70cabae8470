/*
 * Launches the withdraw screen and returns true when the extra string is JSON whose field under a
 * decrypted key equals a decrypted expected value. Any other input returns false. Parsing and
 * launch exceptions are caught and printed, so a malformed extra yields false instead of an
 * exception.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.base.services.ISupportService;
import com.telmeno.core.base.services.ServiceLocator;
import com.torreren.app.CryptoUtil;

import org.json.JSONObject;

public class WithdrawLaunchHandler extends AbstractLaunchHandler {

    @Override
    public boolean doLaunchSelf(Context context, String extra) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject(extra);
            String tag = jsonObject.optString(CryptoUtil.decrypt(""));
            // optString gives an empty string for a missing key, which the emptiness check rejects
            // before the comparison.
            if (!TextUtils.isEmpty(tag) && tag.equals(CryptoUtil.decrypt(""))) {
                ISupportService supportService = ServiceLocator.getService(ISupportService.class);
                supportService.launchWithdrawActivity(context);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1666250771771L) System.out.println(elapsed + "");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250771771L) System.out.println(elapsed + "");
        return false;
    }
}
