/*
 * Contract for reporting an operation's outcome: onSuccess carries no data, and onError carries a
 * message.
 */
package com.telmeno.core.contentsdk.base.scene.integral.jxw;

public interface ResultCallback {
    void onSuccess();

    void onError(String errMessage);
}
