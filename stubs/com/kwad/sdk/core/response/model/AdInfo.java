// Stand-in for the Kuaishou ad SDK (an ad service, not served): what an ad tells of its advertiser; the stand-in's ads
// tell nothing.
package com.kwad.sdk.core.response.model;

public class AdInfo {
}
