package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.adcore.installReminder.data.ConfigData;
import com.telmeno.core.adcore.installReminder.data.InstallAppData;
import com.telmeno.core.base.net.RequestCallback;
import com.telmeno.core.statistics.StatisticsManager;
import com.torreren.app.CryptoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InstallAppManager {

    /**
     * 待安装的列表
     */
    private static Map<String,InstallAppData> waitInstallApps = new ConcurrentHashMap<>();

    /**
     * 已启动延时安装任务的列表，任务执行时移除
     */
    private static Map<String,InstallAppData> scheduledApps = new ConcurrentHashMap<>();

    private boolean promptEnabled = false;
    private boolean gdtPromptEnabled = false;
    private boolean commonPromptEnabled = false;

    /**
     * 各广告来源启动安装的延时，由配置下发
     */
    private long gdtPromptingTime = 45 * 1000;
    private long commonPromptingTime = 45 * 1000;
    private long promptingTime = 45*1000;

    private static volatile InstallAppManager instance;
    public static InstallAppManager getInstance(){
        if(instance == null){
            synchronized (InstallAppManager.class){
                if(instance == null){
                    instance = new InstallAppManager();
                }
            }
        }
        return instance;
    }
    private InstallAppManager() {
        AdConfigHolder.registerInstallReceiver();
        ConfigDataLoader.getIns(AdConfigHolder.getApplication()).getConfigData(new RequestCallback<ConfigData>() {
            @Override
            public void onSuccess(ConfigData getData) {
                promptingTime = getData.getPromptingTime() * 1000L;
                promptEnabled = getData.isPrompt();
                gdtPromptingTime = getData.getGdtPromptingTime() * 1000L;
                gdtPromptEnabled = getData.isGdtPrompt();
                commonPromptingTime = getData.getCommonPromptingTime() * 1000L;
                commonPromptEnabled = getData.isCommonPrompt();
            }

            @Override
            public void onFail(String error) {
            }
        });
    }


    /**
     * App安装完成之后处理
     */
    public void handelAppInstall(String pkg){
        if(waitInstallApps.containsKey(pkg)){
            InstallAppData data = waitInstallApps.get(pkg);
            // App安装完成之后的统计
            doStatistics(data);
            waitInstallApps.remove(pkg);
        }
    }

    /**
     * 录待安装APP
     * 包名，数据
     */
    public void recordWaitInstallApp(String pkg,InstallAppData data){
        if(!TextUtils.isEmpty(pkg) && data != null){
            waitInstallApps.put(pkg,data);
        }
    }

    /**
     * 扫描
     * 按广告来源安排对应的延时安装任务
     */
    public void scan(InstallAppData data){

        if(data == null){
            return;
        }

        if(TextUtils.equals(data.getAdSource(), CryptoUtil.decrypt(""))){
            ThreadUtil.runInGlobalWorkThreadDelay(new LastApkInstallTask(data),gdtPromptingTime);
        }else if(TextUtils.equals(data.getAdSource(),CryptoUtil.decrypt(""))){
            if(!TextUtils.isEmpty(data.getFilePath())){

                if(scheduledApps.containsKey(data.getFilePath())){
                    return;
                }
                scheduledApps.put(data.getFilePath(),data);
                ThreadUtil.runInGlobalWorkThreadDelay(new FilePathInstallTask(data),promptingTime);
                Logger.loge(CryptoUtil.decrypt(""),data.toString());
            }

        } else if(TextUtils.equals(data.getAdSource(),CryptoUtil.decrypt(""))){

            /**
             * 已记录该包且尚未安排任务，并且有文件路径时启动延时安装
             */
            if(waitInstallApps.containsKey(data.getPackageName())
                    && !scheduledApps.containsKey(data.getPackageName())
                    && !TextUtils.isEmpty(data.getFilePath())){

                InstallAppData installAppData = waitInstallApps.get(data.getPackageName());
                installAppData.setFilePath(data.getFilePath());
                scheduledApps.put(data.getPackageName(),installAppData);
                ThreadUtil.runInGlobalWorkThreadDelay(new PackageInstallTask(installAppData),commonPromptingTime);
            }else{
                /**
                 * 记录到待安装列表
                 */
                data.setInstallState(CryptoUtil.decrypt(""));
                waitInstallApps.put(data.getPackageName(),data);
            }
        }

    }

    /**
     * 上报安装相关的统计
     */
    private void doStatistics(InstallAppData data){
        Map<String,String> attributes = new HashMap<>();
        attributes.put(CryptoUtil.decrypt(""),data.getInstallState());
        attributes.put(CryptoUtil.decrypt(""),data.getAdType());
        attributes.put(CryptoUtil.decrypt(""),data.getAdPlacement());
        attributes.put(CryptoUtil.decrypt(""),data.getAdResourceId());
        attributes.put(CryptoUtil.decrypt(""),data.getAdSource());
        StatisticsManager.getIns(AdConfigHolder.getApplication()).doStatistics(CryptoUtil.decrypt(""),attributes);
    }

    /**
     * 安装最后一个APk
     */
    private class LastApkInstallTask implements Runnable{

        private InstallAppData installData;

        public LastApkInstallTask(InstallAppData data){
            this.installData = data;
        }

        private File getLastApkFile(String apksDir){

            try {
                File lastFile = null;
                File appDir = new File(apksDir);
                if(appDir.isDirectory()){
                    File[] files = appDir.listFiles();
                    if(files.length < 1){
                        return null;
                    }
                    List<File> fileList = new ArrayList<>(files.length);
                    Collections.addAll(fileList,files);

                    // 按修改时间从新到旧排序
                    Collections.sort(fileList, new Comparator<File>() {
                        @Override
                        public int compare(File o1, File o2) {
                            if(o1.lastModified() > o2.lastModified()){
                                return -1;
                            }else if(o1.lastModified() == o2.lastModified()){
                                return 0;
                            }else{
                                return 1;
                            }
                        }
                    });

                    for (File file : fileList){
                        lastFile = file;
                        if(lastFile.exists() && lastFile.getName().contains(CryptoUtil.decrypt(""))){
                            /**
                             * 获取App包名
                             */
                            PackageInfo installData = AdConfigHolder.getApplication().getPackageManager().getPackageArchiveInfo(lastFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                            /**
                             * Apk解析失败或者App已安装，跳过该文件
                             */
                            if(installData == null || AppUtils.isAppInstalled(installData.packageName)){
                                if(installData!=null){

                                    /**
                                     * App已安装时上报统计
                                     */
                                    this.installData.setInstallState(CryptoUtil.decrypt(""));
                                    doStatistics(this.installData);
                                }
                                continue;
                            }
                            return lastFile;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void run() {

            File fileDir = null;
            if(CryptoUtil.decrypt("").equals(installData.getAdSource())){
                fileDir = AdConfigHolder.getApplication().getExternalFilesDir(CryptoUtil.decrypt(""));
            }else if (CryptoUtil.decrypt("").equals(installData.getAdSource())){
                fileDir = new File(AdConfigHolder.getApplication().getExternalCacheDir(),CryptoUtil.decrypt(""));
            }else{
                //未知的广告来源
            }
            if(fileDir == null || !fileDir.exists()){
                return;
            }
            //获取最新的未安装APk
            File lastApk = getLastApkFile(fileDir.getAbsolutePath());
            if(lastApk == null || !lastApk.exists()){
                return;
            }

            Logger.logd(CryptoUtil.decrypt(""),lastApk.getName());
            if((CryptoUtil.decrypt("").equals(installData.getAdSource()) && !promptEnabled)){
                return;
            }

            if((CryptoUtil.decrypt("").equals(installData.getAdSource()) && !gdtPromptEnabled)){
                return;
            }

            AppUtils.installApp(lastApk);
            //获取APK信息
            PackageInfo packageInfo = AdConfigHolder.getApplication().getPackageManager().getPackageArchiveInfo(lastApk.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
            installData.setInstallState(CryptoUtil.decrypt(""));
            doStatistics(this.installData);
            installData.setInstallState(CryptoUtil.decrypt(""));
            if (packageInfo != null) {
                waitInstallApps.put(packageInfo.packageName,installData);
            }
        }
    }

    private class FilePathInstallTask implements Runnable{

        private InstallAppData installData;

        public FilePathInstallTask(InstallAppData data){
            this.installData = data;
        }

        @Override
        public void run() {

            if(TextUtils.isEmpty(installData.getFilePath())){
                return;
            }

            File lastFile = new File(installData.getFilePath());

            if(!TextUtils.isEmpty(installData.getFilePath())){
                scheduledApps.remove(installData.getFilePath());
            }

            if(!lastFile.exists() || !lastFile.getName().contains(CryptoUtil.decrypt(""))){
                /**
                 * 文件不存在或文件名不匹配，不启动安装
                 */
                return;
            }
            //获取APK信息
            PackageInfo packageInfo = AdConfigHolder.getApplication().getPackageManager().getPackageArchiveInfo(lastFile.getAbsolutePath(),PackageManager.GET_ACTIVITIES);
            if(packageInfo != null && AppUtils.isAppInstalled(packageInfo.packageName)){
                /**
                 * App已安装时上报统计
                 */
                installData.setInstallState(CryptoUtil.decrypt(""));
                doStatistics(this.installData);
                installData.setInstallState(CryptoUtil.decrypt(""));
                doStatistics(this.installData);
                return;
            }

            if(CryptoUtil.decrypt("").equals(installData.getAdSource()) && !promptEnabled){

                return;
            }
            AppUtils.installApp(lastFile);
            installData.setInstallState(CryptoUtil.decrypt(""));
            doStatistics(this.installData);
            installData.setInstallState(CryptoUtil.decrypt(""));
            if (packageInfo != null) {
                waitInstallApps.put(packageInfo.packageName,installData);
            }
        }
    }

    private class PackageInstallTask implements Runnable{

        private InstallAppData installData;

        public PackageInstallTask(InstallAppData data){
            this.installData = data;
        }

        @Override
        public void run() {
            String path = installData.getFilePath();
            if(!TextUtils.isEmpty(path)){
                File apkFile = new File(path);
                scheduledApps.remove(installData.getPackageName());
                if(!apkFile.exists() || !apkFile.getName().contains(CryptoUtil.decrypt(""))){
                    /**
                     * 文件不存在或文件名不匹配，不启动安装
                     */
                    return;
                }
                //获取APK信息
                PackageInfo packageInfo = AdConfigHolder.getApplication().getPackageManager().getPackageArchiveInfo(apkFile.getAbsolutePath(),PackageManager.GET_ACTIVITIES);
                if(packageInfo!=null && AppUtils.isAppInstalled(packageInfo.packageName)){
                    return;
                }

                /**
                 * 当前策略禁用安装
                 */
                if(CryptoUtil.decrypt("").equals(installData.getAdSource()) && !commonPromptEnabled){

                    return;
                }
                AppUtils.installApp(apkFile);
                installData.setInstallState(CryptoUtil.decrypt(""));
                doStatistics(this.installData);
                installData.setInstallState(CryptoUtil.decrypt(""));
                if (packageInfo != null) {
                    waitInstallApps.put(packageInfo.packageName,installData);
                }
            }

        }

    }
}
