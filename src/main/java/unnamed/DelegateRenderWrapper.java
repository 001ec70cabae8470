package unnamed;

import com.telmeno.core.adcore.ad.view.style.DelegateRender;

/**
 * A GDT native ad's delegating style: the style it wraps, put inside the GDT container its ad views must sit in.
 */
public class DelegateRenderWrapper extends RenderWrapper<DelegateRender> implements DelegateRender {

    public DelegateRenderWrapper(DelegateRender render) {
        super(render);
    }
}
