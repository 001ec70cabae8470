package com.telmeno.core.base.common;

/**
 * A result of some type carrying its data.
 *
 * @param <T> the data
 */
public class TypedData<T> {

    protected int type;
    protected T data;

    public TypedData() {
    }

    public TypedData(int type) {
        this.type = type;
    }

    public TypedData(int type, T data) {
        this.type = type;
        this.data = data;
    }
}
