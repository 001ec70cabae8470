/*
 * Maps an integer result code to a fixed Chinese message for display. Negative codes cover network
 * and parsing failures, zero is success, positive ones are server-reported codes, and any unlisted
 * code gets the unknown-error text.
 */
package unnamed;

public final class ErrorMessages {
    public static String getErrorMessage(int ret) {
        switch (ret) {
            case -4:
                return "网络不可用";
            case -3:
                return "数据返回为空";
            case -2:
                return "数据解析异常";
            case -1:
                return "网络异常";
            case 0:
                return "成功";
            case 1:
                return "access_token验证失败";
            case 22:
                return "缺少必要参数";
            case 26:
                return "请求频繁";
            case 999:
                return "服务器错误";
            case 8000:
                return "内容定制频道异常";
            default:
                return "未知错误";
        }

    }
}
