/* Stand-in for the carrier one-click login SDK (cn.jiguang.verifysdk), which no registry serves: only the members the app calls. */
package cn.jiguang.verifysdk.api;

import android.content.Context;

/**
 * No carrier answers here: loginAuth reports failure 6001 at once, unless a test or a try has set
 * the number the carrier would vouch for with {@link #setCarrierPhone}; then it reports 6000 with a
 * token that carries that number ("phone:" + number), which the loan API replacement's JGLogin reads.
 */
public class JVerificationInterface {
    private static String carrierPhone;
    private static JVerifyUIConfig portraitConfig;
    private static JVerifyUIConfig landscapeConfig;

    public static void setCarrierPhone(String phone) {
        carrierPhone = phone;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
        portraitConfig = portrait;
        landscapeConfig = landscape;
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        if (carrierPhone == null) {
            listener.onResult(6001, "no carrier network", "");
        } else {
            listener.onResult(6000, "phone:" + carrierPhone, "CM");
        }
    }

    /**
     * Empty in this stub; the SDK's own call closes its auth page.
     */
    public static void dismissLoginAuthActivity() {
    }
}
