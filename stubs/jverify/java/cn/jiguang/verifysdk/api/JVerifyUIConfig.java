/* Stand-in for the carrier one-click login SDK (cn.jiguang.verifysdk), which no registry serves: only the members the app calls. */
package cn.jiguang.verifysdk.api;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** The auth page's look: the builder only keeps the values it is given. */
public class JVerifyUIConfig {
    public final Map<String, Object> values;

    private JVerifyUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String name, Object... value) {
            values.put(name, value.length == 1 ? value[0] : value);
            return this;
        }

        public JVerifyUIConfig build() { return new JVerifyUIConfig(values); }
        /**
         * Each custom view gets its own key: customView plus the map's size at that moment, such
         * as customView0 on an empty builder or customView3 after three other settings. Views
         * therefore never overwrite each other. This stub only stores them, while the SDK places
         * them on its one-click login page.
         */
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) { return put("customView" + values.size(), view, finishFlag, callback); }
        public Builder addNavControlView(View view, JVerifyUIClickCallback callback) { return put("navControlView", view, callback); }
        public Builder setDialogTheme(int width, int height, int offsetX, int offsetY, boolean isBottom) { return put("dialogTheme", width, height, offsetX, offsetY, isBottom); }
        public Builder setAppPrivacyColor(int baseColor, int clauseColor) { return put("appPrivacyColor", baseColor, clauseColor); }
        public Builder setPrivacyText(String beginText, String endText, String separator1, String separator2) { return put("privacyText", beginText, endText, separator1, separator2); }
        public Builder setAuthBGImgPath(String path) { return put("authBGImgPath", path); }
        public Builder setCheckedImgPath(String path) { return put("checkedImgPath", path); }
        public Builder setUncheckedImgPath(String path) { return put("uncheckedImgPath", path); }
        public Builder setLogBtnImgPath(String path) { return put("logBtnImgPath", path); }
        public Builder setLogoImgPath(String path) { return put("logoImgPath", path); }
        public Builder setNavReturnImgPath(String path) { return put("navReturnImgPath", path); }
        public Builder setLogBtnText(String text) { return put("logBtnText", text); }
        public Builder setNavText(String text) { return put("navText", text); }
        public Builder setLogBtnTextColor(int color) { return put("logBtnTextColor", color); }
        public Builder setNavColor(int color) { return put("navColor", color); }
        public Builder setNavTextColor(int color) { return put("navTextColor", color); }
        public Builder setNumberColor(int color) { return put("numberColor", color); }
        public Builder setSloganTextColor(int color) { return put("sloganTextColor", color); }
        public Builder setLogBtnHeight(int height) { return put("logBtnHeight", height); }
        public Builder setLogBtnWidth(int width) { return put("logBtnWidth", width); }
        public Builder setLogBtnOffsetY(int offsetY) { return put("logBtnOffsetY", offsetY); }
        public Builder setLogoHeight(int height) { return put("logoHeight", height); }
        public Builder setLogoWidth(int width) { return put("logoWidth", width); }
        public Builder setLogoOffsetY(int offsetY) { return put("logoOffsetY", offsetY); }
        public Builder setNavReturnBtnHeight(int height) { return put("navReturnBtnHeight", height); }
        public Builder setNavReturnBtnWidth(int width) { return put("navReturnBtnWidth", width); }
        public Builder setNumFieldOffsetY(int offsetY) { return put("numFieldOffsetY", offsetY); }
        public Builder setNumberSize(int size) { return put("numberSize", size); }
        public Builder setPrivacyOffsetY(int offsetY) { return put("privacyOffsetY", offsetY); }
        public Builder setPrivacyTextSize(int size) { return put("privacyTextSize", size); }
        public Builder setSloganOffsetY(int offsetY) { return put("sloganOffsetY", offsetY); }
        public Builder setLogoHidden(boolean hidden) { return put("logoHidden", hidden); }
        public Builder setNavTransparent(boolean transparent) { return put("navTransparent", transparent); }
        public Builder setPrivacyCheckboxHidden(boolean hidden) { return put("privacyCheckboxHidden", hidden); }
        public Builder setPrivacyState(boolean checked) { return put("privacyState", checked); }
        public Builder setPrivacyTextCenterGravity(boolean center) { return put("privacyTextCenterGravity", center); }
        public Builder setStatusBarHidden(boolean hidden) { return put("statusBarHidden", hidden); }
    }
}
