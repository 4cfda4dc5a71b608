package com.pelvaren.mayihuafenqijieqiannew.retrofit;

/**
 * Only BASE_URL is mutable, and a change to it reaches only services created after the change.
 */
public class Constant {
    public static final String APP_ID = "1";
    // Header of the banner API
    public static final String key = "YOUR_API_KEY";
    /**
     * Base URL of the loan API, read on every RetrofitHelper.createApi; system property
     * loanapi.url overrides the default, and tests may assign it.
     */
    public static String BASE_URL = System.getProperty("loanapi.url", "http://127.0.0.1:8080/");
}
