// Stand-in for the Pangle content SDK (DPSdk; a content service, not served): a news item a user liked or saved.
package com.bytedance.sdk.dp;

public interface IDPNativeData {
}
