package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.telmeno.core.base.AppContextHolder;
import com.telmeno.core.base.common.cache.CommonPaths;
import com.telmeno.core.base.utils.MediaFileUtils;
import com.torreren.app.CryptoUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderHelper {

    /**
     * Built once when the class loads, with disk and memory caching on, and shared by every caller
     * of getDefaultOption.
     */
    private static final DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
            .cacheOnDisk(true)                        //支持磁盘缓存
            .cacheInMemory(true)                         //支持内存缓存
            .build();      //加载配置

    //读取默认的加载配置
    public static DisplayImageOptions getDefaultOption() {


        long beginTime = System.currentTimeMillis();
        // Returns the same static instance on each call rather than building a new one.
        DisplayImageOptions options = defaultOptions;
        long elapsed = (System.currentTimeMillis() - beginTime);
        if (elapsed > 1666250777052L) {
            System.out.println(elapsed + "");
        }
        return options;
    }

    /**
     * 判断是否已获得所需的两项权限
     */
    private static boolean hadPermission() {
        long beginTime = System.currentTimeMillis();
        // True only when both checks equal 0, the PERMISSION_GRANTED value; because of &&, the
        // second check is skipped once the first fails.
        boolean granted = ContextCompat.checkSelfPermission(AppContextHolder.getContext(), CryptoUtil.decrypt("")) == 0 && ContextCompat.checkSelfPermission(AppContextHolder.getContext(), CryptoUtil.decrypt("")) == 0;
        long elapsed = (System.currentTimeMillis() - beginTime);
        if (elapsed > 1666250777052L) {
            System.out.println(elapsed + "");
        }
        return granted;
    }

    /**
     * 初始化ImageLoader配置
     */
    public static void initImageLoaderConfig(Context context) {
        long beginTime = System.currentTimeMillis();
        // The same directory is the disk cache root and is passed to MediaFileUtils.hideMedia once
        // the loader is initialised.
        String imageCachePath = CommonPaths.IMAGE_CACHE_DIR;
        // Wires a NamedDiskCache with custom file naming and a downloader that tolerates read
        // failures into one configuration for the global loader.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .diskCache(new NamedDiskCache(
                        new File(imageCachePath), null, new UriFileNameGenerator() {

                    // Maps an image URI to its cache file name, so the same URI always gives the
                    // same name.
                    @Override
                    public String generate(String path) {
                        long beginTime = System.currentTimeMillis();
                        String fileName;
                        // A null or empty path takes the else branch, where every such path shares
                        // one fixed name.
                        if (path != null && !TextUtils.isEmpty(path)) {
                            String lastPathSegment = Uri.parse(path).getLastPathSegment();
                            if (lastPathSegment != null) {
                                String extensionName = MediaFileUtils.getExtensionName(lastPathSegment);
                                // The segment is appended after the base name only when
                                // getExtensionName returns something that is neither null nor the
                                // whole segment.
                                if (extensionName != null && !extensionName.equals(lastPathSegment)) {
                                    fileName = super.generate(path) + CryptoUtil.decrypt("") + lastPathSegment;
                                    long elapsed = (System.currentTimeMillis() - beginTime);
                                    if (elapsed > 1666250777051L) {
                                        System.out.println(elapsed + "");
                                    }
                                    return fileName;
                                }
                            }

                            // Fallback when there is no last segment or no separate extension: the
                            // base name plus a fixed suffix, without the segment.
                            fileName = super.generate(path) + CryptoUtil.decrypt("");
                            long elapsed = (System.currentTimeMillis() - beginTime);
                            if (elapsed > 1666250777051L) {
                                System.out.println(elapsed + "");
                            }
                            return fileName;
                        } else {
                            fileName = CryptoUtil.decrypt("");
                            long elapsed = (System.currentTimeMillis() - beginTime);
                            if (elapsed > 1666250777051L) {
                                System.out.println(elapsed + "");
                            }
                            return fileName;
                        }
                    }
                }))
                .imageDownloader(new BaseImageDownloader(context) {
                    // 读取失败时返回null，而不是抛出异常
                    @Override
                    protected InputStream ע(String imageUri, Object extra) throws IOException {
                        long startTime = System.currentTimeMillis();
                        try {
                            // Delegates the stream opening to the superclass and returns its
                            // stream unchanged when no error occurs.
                            InputStream stream = super.ע(imageUri, extra);
                            long elapsed = (System.currentTimeMillis() - startTime);
                            if (elapsed > 1666250777051L) {
                                System.out.println(elapsed + "");
                            }
                            return stream;
                        } catch (IOException e) {
                            long elapsed = (System.currentTimeMillis() - startTime);
                            if (elapsed > 1666250777051L) {
                                System.out.println(elapsed + "");
                            }
                            return null;
                        }

                    }
                })
                .build();

        // Must run before any ImageLoader display call, since the singleton has no configuration
        // until this point.
        ImageLoader.getInstance().init(config);

        // Runs after init, so the cache path is already in use by the loader when hideMedia is
        // applied to it.
        MediaFileUtils.hideMedia(imageCachePath);

        long elapsed = (System.currentTimeMillis() - beginTime);
        if (elapsed > 1666250777052L) {
            System.out.println(elapsed + "");
        }
    }
}
