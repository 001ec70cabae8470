/*
 * Opens a short-video card by starting a load task named "open_sv_daoliu_card" with the caller's
 * params and callback. The constructor is private, so instances come only from newInstance.
 */
package unnamed;

import com.bytedance.sdk.dp.DPWidgetUniversalParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;

public class DaoliuCardOpener {

    private DaoliuCardOpener() {
    }

    public static DaoliuCardOpener newInstance() {
        return new DaoliuCardOpener();
    }

    public void openDaoliuCard(
        DPWidgetUniversalParams dpWidgetUniversalParams,
        IDPWidgetFactory.Callback callback) {
        new OpenCardTask("open_sv_daoliu_card", dpWidgetUniversalParams, callback).load();
    }

}
