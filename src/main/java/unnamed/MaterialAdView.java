/*
 * View contract for a material ad: render its data, show countdown seconds, expose its container
 * and release it.
 */
package unnamed;

import android.view.View;

import com.telmeno.core.adcore.ad.adsources.zhike_ad.data.MaterialDto;

public interface MaterialAdView {

    void render(MaterialDto dto);

    void updateCountdown(int second);

    View getContainer();

    void destroy();
}
