package com.prilano.services.model;

/**
 * An answer of the e-book API: {"result": bool, "output": ...}.
 */
public class Result<T> {

    private boolean result;
    private T output;

    public boolean isResult() {
        return result;
    }

    public T getOutput() {
        return output;
    }
}
