/*
 * Holds API paths and the pay service name, which are used to build the play address.
 */
package unnamed

object ApiUrls {


    object PlayUrlHolder {
        /**
         * This is evaluated once on first access, so a later host change needs this var to be
         * reassigned.
         */
        var PLAY_URL: String = "${ServerConfig.host}${PayBaseUrl.path}"
    }


    object WxUserInfoPaths {
        const val queryPath = "/api/wx/queryWxUserInfo"
        const val updatePath = "/api/wx/updateWxUserInfo"

    }


    object PayServiceName {
        const val name = "jungle-pay-service"
    }

    object PayBaseUrl {
        const val path = "${PayServiceName.name}/"
    }

}
