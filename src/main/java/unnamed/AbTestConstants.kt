/*
 * Groups the A/B service's endpoint strings; AB_URL joins the server host with the service name
 * plus a slash, computed once when AbUrlConfig initializes.
 */
package unnamed

object AbTestConstants {
    object GroupingConfigPath {
        const val GROUPING_CONFIG_PATH = "/api/abTest/getListGroupingConfig"
    }

    object ServiceNameHolder {
        const val SERVICE_NAME = "innovate-ab-service"
    }

    object ServicePathPrefix {
        const val SERVICE_PATH_PREFIX = "${ServiceNameHolder.SERVICE_NAME}/"
    }

    object AbUrlConfig {
        var AB_URL = ServerConfig.getHost() + ServicePathPrefix.SERVICE_PATH_PREFIX
    }
}
