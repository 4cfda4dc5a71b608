/* Stand-in for the carrier one-click login SDK (cn.jiguang.verifysdk), which no registry serves: only the members the app calls. */
package cn.jiguang.verifysdk.api;

public interface AuthPageEventListener {
    void onEvent(int cmd, String msg);
}
