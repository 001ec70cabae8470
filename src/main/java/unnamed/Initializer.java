package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 第三方SDK初始化封装
 */
public interface Initializer {
    /**
     * 第三方SDK初始化
     *
     * @param context   上下文
     * @param adConfig 广告源配置
     */
    void initialize(@NonNull Context context, @NonNull AdConfig adConfig);
}
