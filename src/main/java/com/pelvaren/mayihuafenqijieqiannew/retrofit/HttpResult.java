package com.pelvaren.mayihuafenqijieqiannew.retrofit;

/**
 * Reply envelope of the loan API: code 0 on success, otherwise message says why.
 */
public class HttpResult<T> {
    /**
     * Public fields are filled from the reply JSON. A field missing from the reply keeps its
     * default, 0 or null.
     */
    public int code;
    public String message;
    public T data;
}
