/*
 * Reads a password, a deeplink and a QR code image (url, width, height) from the JSON data held by
 * the base model, under dy_ prefixed keys.
 */
package unnamed;

import com.bytedance.sdk.dp.utils.JSON;

import org.json.JSONObject;

public class DouyinAd extends BaseJsonModel<DouyinAd> {
    private String password;
    private String deeplink;

    /**
     * super(id) must set data first, because every read below uses it.
     */
    public DouyinAd(String id) {
        super(id);
        password = JSON.getString(data, "dy_password");
        deeplink = JSON.getString(data, "dy_deeplink");
        JSONObject img = JSON.getJsonObject(data, "dy_qr_code");
        QrCode2 qrCode = new QrCode2();
        qrCode.url = JSON.getString(img, "url");
        qrCode.width = JSON.getInt(img, "width");
        qrCode.height = JSON.getInt(img, "height");
    }

    public String getDeeplink() {
        return deeplink;
    }

    public static class QrCode2 {
        private String url;
        private int width;
        private int height;
    }

}
