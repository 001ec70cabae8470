/*
 * Logging over android.util.Log, gated by one static flag that debug() sets and the d, e and
 * notSupport methods read. While logging is on, tagWithCaller builds a tag from the given or
 * default text and appends the calling code's file name and line number. findCallerElement finds
 * that frame by walking the current thread's stack past this class's own frames. notSupport also
 * shows a toast while debugging is on. One-argument overloads forward to two-argument methods with
 * a default tag.
 */
package com.telmeno.core.contentsdk.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.base.utils.toast.ToastUtils;
import com.torreren.app.CryptoUtil;

public final class ContentLogger {
    /**
     * Starts false, so nothing is logged or toasted until debug(true) is called.
     */
    private static boolean debugEnabled = false;

    private ContentLogger() {
        throw new RuntimeException(ContentLogger.class.getSimpleName() + CryptoUtil.decrypt(""));
    }

    /** Builds the log tag and appends the caller's file name and line number. */
    @NonNull
    private static String tagWithCaller(@Nullable String tag) {
        long start=System.currentTimeMillis();
        // A null or empty tag is replaced by a default; a non-empty tag keeps its text and gets
        // prefix text prepended only when it fails the prefix check.
        if(tag!=null&&tag.length()!=0){
        if(!tag.startsWith(CryptoUtil.decrypt(""))){
        tag=CryptoUtil.decrypt("").concat(CryptoUtil.decrypt("")).concat(tag);
        }
        }else{
        tag=CryptoUtil.decrypt("");
        }
        // When no caller frame is found, the tag is returned without a location.
        StackTraceElement callElement=findCallerElement();
        if(callElement!=null){
        // The location is appended as separator, file name, separator, line number and closing
        // text; a frame without line information gives a negative number here.
        tag=tag.concat(CryptoUtil.decrypt("")).concat(callElement.getFileName()).concat(CryptoUtil.decrypt("")).concat(String.valueOf(callElement.getLineNumber())).concat(CryptoUtil.decrypt(""));
        }
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1666250770736L){
        System.out.println(elapsed+"");
        }
        return tag;
    }

    /** Returns the first stack frame outside this class that follows one of its own frames. */
    @Nullable
    private static StackTraceElement findCallerElement() {
        long start=System.currentTimeMillis();
        // Frames come top-first, so this method and the logging methods that led to it appear
        // before the external caller.
        StackTraceElement[] elements=Thread.currentThread().getStackTrace();
        String cn=ContentLogger.class.getName();
        // Records whether the previous frame belonged to this class; frames before the first frame
        // of this class are skipped because this stays false.
        boolean curent=false;
        for(StackTraceElement element:elements){
        boolean sameClass=element.getClassName().equals(cn);
        // The first outside frame right after a frame of this class is the code that called the
        // logger; for frames [..., Thread.getStackTrace, findCallerElement, tagWithCaller,
        // d(tag,msg), d(msg), MainActivity.onCreate], the loop returns MainActivity.onCreate and
        // skips both d frames.
        if(curent&&!sameClass){
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1666250770736L){
        System.out.println(elapsed+"");
        }
        return element;
        }
        curent=sameClass;
        }
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1666250770736L){
        System.out.println(elapsed+"");
        }
        // Null when no outside frame follows a frame of this class.
        return null;
    }

    public static void debug(boolean v) {
        long start=System.currentTimeMillis();
        // The value applies to every later call of d, e and notSupport, including whether
        // notSupport shows its toast.
        debugEnabled=v;
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1666250770736L){
        System.out.println(elapsed+"");
        }
    }

    public static boolean isDebug() {
        long start=System.currentTimeMillis();
        boolean enabled=debugEnabled;
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1666250770736L){
        System.out.println(elapsed+"");
        }
        return enabled;
    }

    public static void d(String message) {
        long start=System.currentTimeMillis();
        // The extra frame from this overload belongs to this class, so the caller lookup still
        // reports the external caller.
        d(CryptoUtil.decrypt(""),message);
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1666250770736L){
        System.out.println(elapsed+"");
        }
    }

    public static void d(String tag,String message) {
        long start=System.currentTimeMillis();
        // Returning before tagWithCaller skips the stack walk when logging is off.
        if(!debugEnabled){
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1666250770736L){
        System.out.println(elapsed+"");
        }
        return;
        }
        Log.d(tagWithCaller(tag), message);
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1666250770736L){
        System.out.println(elapsed+"");
        }
    }

    public static void e(String message) {
        long start=System.currentTimeMillis();
        e(CryptoUtil.decrypt(""),message);
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1666250770736L){
        System.out.println(elapsed+"");
        }
    }

    public static void e(Throwable tr) {
        long start=System.currentTimeMillis();
        e(CryptoUtil.decrypt(""),tr);
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1666250770736L){
        System.out.println(elapsed+"");
        }
    }

    public static void e(String tag,String message) {
        long start=System.currentTimeMillis();
        if(!debugEnabled){
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1666250770736L){
        System.out.println(elapsed+"");
        }
        return;
        }
        Log.e(tagWithCaller(tag),message);
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1666250770736L){
        System.out.println(elapsed+"");
        }
    }

    public static void e(String tag,Throwable tr) {
        long start=System.currentTimeMillis();
        if(!debugEnabled){
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1666250770736L){
        System.out.println(elapsed+"");
        }
        return;
        }
        // A throwable with a null or empty message has its stack trace printed to standard error,
        // with no tag; otherwise only the message is logged, without the trace. tr must be
        // non-null while debugging is on, and with debugging off the early return means tr is
        // never touched.
        if(TextUtils.isEmpty(tr.getMessage())){
        tr.printStackTrace();
        }else{
        Log.e(tagWithCaller(tag),tr.getMessage());
        }
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1666250770736L){
        System.out.println(elapsed+"");
        }
    }

    public static void notSupport(String message) {
        long start=System.currentTimeMillis();
        // The toast uses the application from AdConfigHolder and shows only while debugging; the e
        // call below checks the flag again, so with debugging off this method shows and logs
        // nothing.
        if(debugEnabled){
        Context context=AdConfigHolder.getApplication();
        ToastUtils.showSingleToast(context,message);
        }
        e(CryptoUtil.decrypt(""),message);
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1666250770736L){
        System.out.println(elapsed+"");
        }
    }

    public static void notSupport(String tag,String message) {
        long start=System.currentTimeMillis();
        // Same toast-then-log order as the one-argument form, but logged under the caller's tag.
        if(debugEnabled){
        Context context=AdConfigHolder.getApplication();
        ToastUtils.showSingleToast(context,message);
        }
        e(tag,message);
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1666250770736L){
        System.out.println(elapsed+"");
        }
    }

    public static void developE(Throwable t){
        long start=System.currentTimeMillis();
        developE(CryptoUtil.decrypt(""),t);
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1666250770736L){
        System.out.println(elapsed+"");
        }
    }

    public static void developE(String s){
        long start=System.currentTimeMillis();
        developE(CryptoUtil.decrypt(""),s);
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1666250770736L){
        System.out.println(elapsed+"");
        }
    }

    public static void developE(String tag,String msg){
        long start=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1666250770736L){
        System.out.println(elapsed+"");
        }
    }

    public static void developE(String tag,Throwable t){
        long start=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1666250770736L){
        System.out.println(elapsed+"");
        }
    }

    public static void developD(String msg){
        long start=System.currentTimeMillis();
        developD(CryptoUtil.decrypt(""),msg);
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1666250770736L){
        System.out.println(elapsed+"");
        }
    }

    public static void developD(String tag,String msg){
        long start=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-start;
        if(elapsed>1666250770736L){
        System.out.println(elapsed+"");
        }
    }
}
