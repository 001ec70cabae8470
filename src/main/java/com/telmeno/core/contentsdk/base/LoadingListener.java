/*
 * Callback interface whose single method hands the implementer a ContentStateListener value.
 */
package com.telmeno.core.contentsdk.base;

public interface LoadingListener {
    void setLoading(ContentStateListener state);
}
