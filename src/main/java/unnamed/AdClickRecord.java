/*
 * Keeps one ad click: the advertised app's package name, the click time and a statistics JSON
 * string. Gson fills the first two fields from the JSON keys given in @SerializedName. isExpired
 * compares clickTime with the system clock, so clickTime must be in System.currentTimeMillis
 * milliseconds. The getters and setters only read and write the fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.torreren.app.CryptoUtil;

public class AdClickRecord {

    @SerializedName("adAppPackageName")
    private String adAppPackageName;
    @SerializedName("clickTime")
    private long clickTime;
    private String statisticsAdBeanJson;

    public String getAdAppPackageName() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1666250771649L)
            System.out.println(elapsed + "");
        return adAppPackageName;
    }

    public long getClickTime() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1666250771649L)
            System.out.println(elapsed + "");
        return clickTime;
    }

    public String getStatisticsAdBeanJson() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1666250771649L)
            System.out.println(elapsed + "");
        return statisticsAdBeanJson;
    }

    /**
     * Returns true once at least three days (259,200,000 ms) have passed since clickTime. A click
     * four days ago gives 345,600,000 ms, so true. A clickTime in the future gives a negative gap,
     * so false. An unset clickTime of 0 counts as expired.
     */
    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        long sinceClick = System.currentTimeMillis() - clickTime;
        boolean expired = sinceClick >= 1000L * 60 * 60 * 24 * 3;//3天
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1666250771649L)
            System.out.println(elapsed + "");
        return expired;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        long startTime = System.currentTimeMillis();
        this.adAppPackageName = adAppPackageName;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1666250771649L)
            System.out.println(elapsed + "");
    }

    /**
     * Takes epoch milliseconds, the same scale that isExpired subtracts from the current time.
     */
    public void setClickTime(long clickTime) {
        long startTime = System.currentTimeMillis();
        this.clickTime = clickTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1666250771649L)
            System.out.println(elapsed + "");
    }

    public void setStatisticsAdBeanJson(String statisticsAdBeanJson) {
        long startTime = System.currentTimeMillis();
        this.statisticsAdBeanJson = statisticsAdBeanJson;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1666250771649L)
            System.out.println(elapsed + "");
    }

    /**
     * Builds a brace-closed summary of the package name and click time; statisticsAdBeanJson is
     * left out.
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(CryptoUtil.decrypt(""))
                .append(adAppPackageName).append('\'')
                .append(CryptoUtil.decrypt(""))
                .append(clickTime)
                .append('}');
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1666250771649L)
            System.out.println(elapsed + "");
        return sb.toString();
    }
}
