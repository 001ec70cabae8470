package com.telmeno.core.contentsdk.base.info;

/**
 * {@link ContentCallback} 的抽象基类
 */
public abstract class InfoListenerAdapter implements ContentCallback {
}
