/*
 * With no setters or constructor, flag and message stay null unless their private fields are
 * filled reflectively.
 */
package com.telvadex.learningshian.base;

/**
 * Answer with only a flag and a message; the other answer beans extend it.
 */
public class BaseBean {
    private String flag;
    private String message;

    public String getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }
}
