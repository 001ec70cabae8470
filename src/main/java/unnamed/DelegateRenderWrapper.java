package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.telmeno.core.adcore.ad.view.style.DelegateRender;

/**
 * A GDT native ad's delegating style: the style it wraps, put inside the GDT container its ad views must sit in.
 */
public class DelegateRenderWrapper implements DelegateRender {

    private final DelegateRender render;
    private NativeAdContainer wrapper;

    public DelegateRenderWrapper(DelegateRender render) {
        this.render = render;
    }

    @Override
    public View getAdView() {
        if (wrapper == null) {
            View view = render.getAdView();
            wrapper = new NativeAdContainer(view.getContext());
            wrapper.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return wrapper;
    }

    @Override
    public ViewGroup getAdContainer() {
        return render.getAdContainer();
    }

    @Override
    public View getClickView() {
        return render.getClickView();
    }

    @Override
    public void render(NativeAdData<?> ad) {
        render.render(ad);
    }
}
