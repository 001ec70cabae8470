package unnamed

import com.torreren.business.launch.BuildConfigInfo
import com.torreren.common.utils.ApplicationHolder
import com.umeng.commonsdk.UMConfigure

/**
 * The outside SDKs that may start only once the user has agreed to the privacy terms: Umeng,
 * pre-initialised at start (AppInitializer.initUM), is initialised here.
 */
object ThirdPartySdk {

    fun init() {
        UMConfigure.init(ApplicationHolder.app, BuildConfigInfo.INSTANCE.UMENG_APP_KEY, ChannelUtils.getCurrentChannel(),
            UMConfigure.DEVICE_TYPE_PHONE, BuildConfigInfo.INSTANCE.UMENG_APP_SECRET)
    }
}
