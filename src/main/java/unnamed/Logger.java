/*
 * Gates tagged logging on a global debug switch plus a per-tag check in LogController, and
 * prefixes tags through fixTag. Info and error messages can also be appended in the background to
 * the file at CommonPaths.logConfig.logPath. Each method taking a String message checks
 * isEnablePrintLog first, then fixes the tag and returns early on a null message. debugEnabled
 * starts false, so nothing passes the gate until setDebug(true) is called.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.telmeno.core.base.common.CommonPaths;
import com.telmeno.core.base.log.LogController;
import com.telmeno.core.base.utils.MediaFileUtils;
import com.torreren.app.CryptoUtil;

public class Logger {
	/**
	 * Computed once when the class loads. fixTag compares incoming tags against it.
	 */
	private final static String tagPrefix = CryptoUtil.decrypt("");//存放默认的日志标识

	private static boolean debugEnabled = false;

	/**
	 * A null or empty tag is replaced by a default. A tag that already starts with tagPrefix is
	 * returned unchanged, so passing a fixed tag again does not stack the prefix.
	 */
	private static String fixTag(String originTag) {
		if (TextUtils.isEmpty(originTag)) {
			return CryptoUtil.decrypt("");
		} else {
			if (originTag.startsWith(tagPrefix)) {//如果已经有标识，就不需要再加
				return originTag;
			} else {
				return CryptoUtil.decrypt("") + originTag;
			}
		}
	}

	//未开启调试或该标识被禁用时不打印日志
	private static boolean isEnablePrintLog(String tag) {
		// Both conditions must hold: LogController can silence a single tag even while debugging
		// is on.
		return debugEnabled && !LogController.getInstance().isDisEnable(tag);
	}
	public static boolean isLogEnable(){
		return debugEnabled;
	}
	public static void logd(String tag, String message) {
		if (isEnablePrintLog(tag)) {
			String fixTag = fixTag(tag);
			if(message == null){
				return;
			}
		}
	}

	/**
	 * info 日志，不写入文件
	 */

	public static void logi(String tag, String message) {
		logi(tag, message, false);
	}

	public static void logi(String tag, String message, boolean writeUseful) {
		if (isEnablePrintLog(tag)) {
			String fixTag = fixTag(tag);
			if(message == null){
				return;
			}
			// The file line is built from decrypted pieces around the fixed tag, then the message,
			// ending in CRLF. It is written only when writeUseful is true.
			if (writeUseful) {
				MediaFileUtils.writeStringToSDInBackground(CommonPaths.logConfig.logPath, new StringBuilder().append(CryptoUtil.decrypt("")).append(fixTag).append(CryptoUtil.decrypt("")).append(message).append("\r\n").toString());
			}
		}
	}

	/**
	 * error 日志，不写入文件
	 */

	public static void loge(String tag, String message) {
		loge(tag, message, false);
	}

	public static void loge(String tag, Throwable e) {
		if (isEnablePrintLog(tag)) {
			// With no message, the stack trace is printed instead. Otherwise loge(tag, message)
			// rechecks the gate and does not write to the file.
			String message = e.getMessage();
			if(message == null){
				e.printStackTrace();
			}else{
				loge(tag,message);
			}
		}

	}

	public static void loge(String tag, String message, boolean writeUseful) {
		if (isEnablePrintLog(tag)) {
			String fixTag = fixTag(tag);
			if(message == null){
				return;
			}
			// Error messages reach Logcat through Log.e before the optional file write.
			Log.e(fixTag, message);
			if (writeUseful) {
				MediaFileUtils.writeStringToSDInBackground(CommonPaths.logConfig.logPath, new StringBuilder().append(CryptoUtil.decrypt("")).append(fixTag).append(CryptoUtil.decrypt("")).append(message).append("\r\n").toString());
			}
		}
	}

	public static void logv(String tag, String message) {
		if (isEnablePrintLog(tag)) {
			String fixTag = fixTag(tag);
			if(message == null){
				return;
			}
		}
	}

	public static void logw(String tag, String message) {
		if (isEnablePrintLog(tag)) {
			String fixTag = fixTag(tag);
			if(message == null){
				return;
			}
		}
	}

	public static LocalRecord saveLocal(@Nullable String sceneId){
		LocalRecord record = new LocalRecord(sceneId);
		return  record;
	}

	public static void setDebug(boolean debug) {
		// The value is static, so it applies to every later call from any caller.
		debugEnabled = debug;
	}

}
