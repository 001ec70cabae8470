package com.telmeno.core.base.common;

/**
 * A result of some type carrying its data.
 *
 * @param <T> the data
 */
public class u13b5<T> {

    protected int type;
    protected T data;

    public u13b5() {
    }

    public u13b5(int type) {
        this.type = type;
    }

    public u13b5(int type, T data) {
        this.type = type;
        this.data = data;
    }
}
