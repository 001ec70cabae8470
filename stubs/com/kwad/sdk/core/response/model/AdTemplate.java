// Stand-in for the Kuaishou ad SDK (an ad service, not served): the template an ad came in, with its ads' infos.
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {

    public final List<AdInfo> adInfoList = new ArrayList<>();
}
