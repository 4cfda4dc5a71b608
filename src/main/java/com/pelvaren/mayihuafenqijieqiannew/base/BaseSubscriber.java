/*
 * Turns RxJava results and errors into two callbacks, onSuccess and onFail, for subclasses to
 * implement. onNext checks each HttpResult's code, while onError maps the Throwable to a message
 * through getErrorMsg, which looks at HTTP status, network exceptions and JSON parse errors. Any
 * exception thrown inside either path is caught and printed, so it does not reach the RxJava
 * chain.
 */
package com.pelvaren.mayihuafenqijieqiannew.base;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvaren.mayihuafenqijieqiannew.retrofit.HttpResult;

import io.reactivex.observers.DisposableObserver;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class BaseSubscriber<T> extends DisposableObserver<T> {
    @Override
    public void onNext(T t) {
        try {
            // Only HttpResult values reach a callback: code 0 or 6 goes to onSuccess, any other
            // code sends its message to onFail, and a value of any other type is dropped.
            if (t instanceof HttpResult) {
                HttpResult h = (HttpResult) t;
                if ((h.code == 0) || (h.code == 6)) {
                    onSuccess(t);
                } else {
                    onFail(h.message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        try {
            String errorMsg = getErrorMsg(e);
            onFail(errorMsg);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    private String getErrorMsg(Throwable e) {
        String errorMsg = "unknown";
        if (e != null) {
            if (e instanceof HttpException) {
                // HTTP错误
                final int code = ((HttpException) e).code();
                // Status 440 calls onTokenError and returns null, and onError then passes that
                // null to onFail, so subclasses must accept a null message.
                if (code == 440) {
                    onTokenError(e);
                    return null;
                }

                Response response = ((HttpException) e).response();
                if (response == null) {
                    return errorMsg;
                }

                // The error body is read as text and parsed as an HttpResult, so a body of
                // {"code":1,"message":"x"} yields the message x. A read or parse failure gives
                // "Cant receive data", and a missing body leaves "unknown".
                ResponseBody body = response.errorBody();

                if (null != body) {
                    try {
                        String json = body.string();
                        HttpResult result = new Gson().fromJson(json, HttpResult.class);
                        if (result != null) {
                            errorMsg = result.message;
                        }
                    } catch (Exception e1) {
                        errorMsg = "Cant receive data";
                    }
                }
            } else if (e instanceof SocketException) {
                errorMsg = "Network Error";
            } else if (e instanceof SocketTimeoutException) {
                errorMsg = "Network Timeout";
            } else if (e instanceof UnknownHostException) {
                errorMsg = "Unknown Host";
            } else if (e instanceof JsonSyntaxException) {
                errorMsg = "Server Response Error";
            } else if (e instanceof NullPointerException) {
                // A NullPointerException wrapping an HttpException with status 440 is handled like
                // a direct 440. Any other NullPointerException gives "Cant receive data", and
                // unmatched exception types keep "unknown".
                Throwable cause = e.getCause();
                if (cause instanceof HttpException && ((HttpException) cause).code() == 440) {
                    onTokenError(e);
                    return null;
                } else {
                    errorMsg = "Cant receive data";
                }
            }
        }
        return errorMsg;
    }

    /**
     * Token过期
     */
    private void onTokenError(final Throwable e) {
    }

    /**
     * 成功后的回调方法
     *
     * @param t
     */
    protected abstract void onSuccess(T t);

    /**
     * 失败后的回调方法，显示失败信息
     *
     * @param msg
     */
    protected abstract void onFail(String msg);

    public void onOtherFail(String msg) {

    }

}
