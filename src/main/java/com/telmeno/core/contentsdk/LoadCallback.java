/*
 * Declares an empty interface; implementing it adds no methods or behaviour.
 */
package com.telmeno.core.contentsdk;

public interface LoadCallback {
}
