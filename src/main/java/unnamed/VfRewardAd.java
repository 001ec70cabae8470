/*
 * Adapts a TTRdVideoObject to the BaseFullVideoAd contract. show() plays the video only when it is
 * given an Activity and a video object is present. getSourceName() and getExtraInfo() are
 * delegated to AdUtils.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bykv.vk.openvk.TTRdVideoObject;
import com.bytedance.sdk.dp.utils.LG;

import java.util.Map;

class VfRewardAd extends BaseFullVideoAd {
    private TTRdVideoObject rewardVideo;
    private AdContext adData;

    VfRewardAd(TTRdVideoObject videoObject,AdContext adData) {
        this.rewardVideo = videoObject;
        this.adData = adData;
    }

    @Override
    public void show(Context context) {
        // Any other Context type only logs false and shows nothing, because playback needs an
        // Activity.
        boolean z = context instanceof Activity;
        LG.d("AdLog-VfRewardAd", "show reward: " + z);
        if (z && this.rewardVideo != null) {
            this.rewardVideo.showRdVideoVr((Activity) context);
        }
    }

    @Override
    public String getSourceName() {
        return AdUtils.getSourceName(this.rewardVideo);
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return AdUtils.getExtraInfo(this.rewardVideo);
    }
}
