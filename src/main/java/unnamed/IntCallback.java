package unnamed;

/**
 * 封装 回调接口
 */
public interface IntCallback {

    /**
     * 赋予回调号码
     *
     * @param status 状态
     */
    void accept(int status);
}
