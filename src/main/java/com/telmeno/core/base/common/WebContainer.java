package com.telmeno.core.base.common;

/**
 * A page holding a web view that the page's script may close.
 */
public interface WebContainer {

    void close();
}
