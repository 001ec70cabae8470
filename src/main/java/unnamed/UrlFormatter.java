package unnamed;

public class UrlFormatter {

    /**
     * 七牛图片转换格式 webp
     *
     * @param url 待转换的url
     * @return url
     */
    public static String transformFormat(String url) {
        if (url.contains("imgs.image-host.example") && // 图片域名
                !url.contains("imageView2") && // 未添加七牛转换格式参数
                !url.contains(".gif") // 不是 gif 类型
        ) {
            String afterTransformFormatUrl = url + "?imageView2/0/format/webp";
            // format 转换格式到 webp

            return afterTransformFormatUrl;
        }
        return url;
    }

}
