/*
 * Appends lines of text to a file in the app's external files directory on an IO thread. The file
 * name is fixed at construction and falls back to a default when empty. Each writeContent call
 * queues one background task that finds the application context, deletes the file once it has
 * grown past the limit, and appends the content plus a newline. Calls return at once, and errors
 * in the task are dropped.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.telmeno.core.base.services.IModuleCyvoFenService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.utils.FileUtils;
import com.torreren.app.CryptoUtil;

import java.io.File;

public class LocalRecord {

    /**
     * 256 * 1024 * 1024 = 268,435,456 bytes, which fits in int arithmetic because it is below
     * 2^31.
     */
    private final static long MAX_FILE_SIZE = 256 * 1024 * 1024;
    private final static String DEFAULT_FILE_NAME = CryptoUtil.decrypt("");
    private final String fileName;

    /**
     * Package-private; a null or empty name gives the default file name.
     */
    LocalRecord(@Nullable String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = DEFAULT_FILE_NAME;
        } else {
            this.fileName = fileName;
        }
    }

    public void writeContent(final String content) {
        long start = System.currentTimeMillis();
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {

            @Override
            public Object doInBackground() throws Throwable {
                long start = System.currentTimeMillis();
                // The context is looked up through the service locator on every write; when no
                // application is returned, nothing is written.
                Context context = ServiceLocator.getService(IModuleCyvoFenService.class).getApplication();
                if (context == null) {
                    long end = System.currentTimeMillis();
                    if (end - start > 1666250777073L) {
                        System.out.println(end - start + "");
                    }
                    return null;
                }
                File outFile = new File(context.getExternalFilesDir(CryptoUtil.decrypt("")), fileName);
                long size = FileUtils.getFileSize(outFile);
                // Size is checked before the append, so the file can pass the limit by one entry.
                // Example: at 268,435,500 bytes the file is deleted and this entry starts a new
                // file.
                if (outFile.exists() && size > MAX_FILE_SIZE) {
                    FileUtils.deleteFile(outFile.getPath());
                }
                // Append mode keeps the earlier lines, and the added newline puts each entry on
                // its own line.
                FileIOUtils.writeFileFromString(outFile, content + "\n", true);
                long end = System.currentTimeMillis();
                if (end - start > 1666250777073L) {
                    System.out.println(end - start + "");
                }
                return null;
            }

            @Override
            public void onCancel() {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                if (end - start > 1666250777073L) {
                    System.out.println(end - start + "");
                }
            }

            @Override
            public void onFail(Throwable t) {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                if (end - start > 1666250777073L) {
                    System.out.println(end - start + "");
                }
            }

            @Override
            public void onSuccess(Object result) {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                if (end - start > 1666250777073L) {
                    System.out.println(end - start + "");
                }
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1666250777074L) {
            System.out.println(end - start + "");
        }
    }

}
