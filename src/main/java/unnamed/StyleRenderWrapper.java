package unnamed;

import com.telmeno.core.adcore.ad.view.style.StyleRender;

/**
 * A GDT native ad's style: the style it wraps, put inside the GDT container its ad views must sit in.
 */
public class StyleRenderWrapper extends RenderWrapper<StyleRender> implements StyleRender {

    public StyleRenderWrapper(StyleRender render) {
        super(render);
    }
}
