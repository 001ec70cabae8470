package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;

/**
 * What the GDT style wrappers share: the wrapped style's view put inside the GDT container its ad views must sit
 * in; the rest is the wrapped style's.
 */
abstract class RenderWrapper<R extends INativeAdRender> implements INativeAdRender {

    private final R render;
    private NativeAdContainer wrapper;

    RenderWrapper(R render) {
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
