/* Stand-in for the carrier one-click login SDK (cn.jiguang.verifysdk), which no registry serves: only the members the app calls. */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
