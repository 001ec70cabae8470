package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Binding a GDT self-rendered ad: without a container or without click views there is nothing to bind. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdViewWrapperTest {

    @Test
    public void bindsNothingWithoutContainerOrClickViews() {
        Application app = ApplicationProvider.getApplicationContext();
        GDTAdSdk.init(app, "1200000001");
        List<NativeUnifiedADData> loaded = new ArrayList<>();
        new NativeUnifiedAD(app, "8000000007", new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                loaded.addAll(ads);
            }

            @Override
            public void onNoAD(AdError error) {
            }
        }).loadData(1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        NativeAdViewWrapper wrapper = new NativeAdViewWrapper(loaded.get(0), "10007", "gdt", "8000000007", null);

        FrameLayout container = new FrameLayout(app);
        wrapper.registerViews(container, Collections.emptyList());
        wrapper.registerViews(null, Collections.singletonList(new View(app)));
        assertEquals(0, container.getChildCount());

        wrapper.registerViews(container, Collections.singletonList(new View(app)));
        assertEquals(1, container.getChildCount());
    }
}
