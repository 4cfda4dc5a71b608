/*
 * Builds the request bodies for the app's login, product, order, verification and upload endpoints
 * and returns the Observables produced by the LoginServices Retrofit interface. Nearly every
 * method follows one recipe. An outer JsonObject envelope carries appId, a version number v, a
 * fixed channel string and the session token. An inner payload always holds a timestamp and
 * appName plus the call's own fields. The payload is serialised into the envelope's data string,
 * and the same serialisation, as UTF-8 bytes, is signed with RsaUtils and PRIVATE_KEY into a sign
 * field; getHomeBanners and upload1 skip this envelope and signature.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.util.Log;

import com.google.gson.JsonObject;
import com.pelvaren.mayihuafenqijieqiannew.entity.BannerListEntity;
import com.pelvaren.mayihuafenqijieqiannew.entity.GetABBean;
import com.pelvaren.mayihuafenqijieqiannew.entity.GuangGaoBean;
import com.pelvaren.mayihuafenqijieqiannew.entity.HomeMainEntity;
import com.pelvaren.mayihuafenqijieqiannew.entity.ImageCodeEntity;
import com.pelvaren.mayihuafenqijieqiannew.entity.ImageUrlBean;
import com.pelvaren.mayihuafenqijieqiannew.entity.JpushBean;
import com.pelvaren.mayihuafenqijieqiannew.entity.ProductEntity;
import com.pelvaren.mayihuafenqijieqiannew.entity.ProductListEntity;
import com.pelvaren.mayihuafenqijieqiannew.entity.SmsCodeEntity;
import com.pelvaren.mayihuafenqijieqiannew.entity.UserInfoEntity;
import com.pelvaren.mayihuafenqijieqiannew.event.LoginServices;
import com.pelvaren.mayihuafenqijieqiannew.retrofit.Constant;
import com.pelvaren.mayihuafenqijieqiannew.retrofit.HttpResult;
import com.pelvaren.mayihuafenqijieqiannew.retrofit.RetrofitHelper;
import com.pelvaren.mayihuafenqijieqiannew.utils.RsaUtils;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Holds no instance state; every method builds fresh JsonObjects, so no call depends on another
 * having run first.
 */
public class LoginModel extends LoginContract.Model {
    /**
     * Sent as appName inside every signed payload, so it is covered by the signature rather than
     * sitting only in the envelope.
     */
    private final static String NAME = "weidaijiekuanhuanew";
    // Base64 RSA private key used to sign the "data" payload of each request
    private static final String PRIVATE_KEY = "YOUR_RSA_PRIVATE_KEY";

    /**
     * Requests an SMS code for phone; imgCode and key travel next to the phone in the signed
     * payload, while the envelope carries no session.
     */
    @Override
    public Observable<HttpResult<SmsCodeEntity>> sendCode(String phone, String imgCode, String key) {
        JsonObject json = new JsonObject();
        json.addProperty("appId", Constant.APP_ID);
        json.addProperty("v", 1);
        json.addProperty("channel", "VIVO");
        // An empty token is sent because this call has no session yet, but the token field is
        // still present in the envelope; loginByPhone and getImgCode do the same.
        json.addProperty("token", "");
        JsonObject json1 = new JsonObject();
        json1.addProperty("phone", phone);
        json1.addProperty("timestamp", System.currentTimeMillis());
        json1.addProperty("appName", NAME);
        json1.addProperty("key", key);
        json1.addProperty("imgCode", imgCode);
        // data holds the payload as a JSON string, not a nested object. The signing step calls
        // json1.toString() again and must get this same text, so json1 must not gain properties
        // between here and the signing, or data and sign would disagree.
        json.addProperty("data", json1.toString());
        // Logged before sign is added, so the logged envelope has no sign field.
        Log.d("param", json.toString());
        try {
            // The timestamp was captured once when json1 was built, so both toString() calls
            // produce identical text and the signature covers exactly the string stored in data.
            String sign = RsaUtils.sign(json1.toString().getBytes("UTF-8"), PRIVATE_KEY);
            json.addProperty("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return RetrofitHelper.createApi(LoginServices.class).getSmsCode(json.toString());
    }

    /**
     * type selects both the payload field and the endpoint. With 0, pwdCode is sent as code to
     * userLogin. With any other value, for example 1 or -1, it is sent as password to
     * userLoginPsw.
     */
    @Override
    public Observable<HttpResult<UserInfoEntity>> loginByPhone(String phone, String pwdCode, int type, String ver) {
        JsonObject json = new JsonObject();
        json.addProperty("appId", Constant.APP_ID);
        json.addProperty("v", 1);
        json.addProperty("channel", "VIVO");
        json.addProperty("token", "");
        JsonObject json1 = new JsonObject();
        json1.addProperty("phone", phone);
        if (type == 0) {
            json1.addProperty("code", pwdCode);
        } else {
            json1.addProperty("password", pwdCode);
        }
        json1.addProperty("timestamp", System.currentTimeMillis());
        json1.addProperty("appName", NAME);
        json.addProperty("data", json1.toString());
        try {
            String sign = RsaUtils.sign(json1.toString().getBytes("UTF-8"), PRIVATE_KEY);
            json.addProperty("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tests type exactly as the payload branch above did, so the field name and the endpoint
        // always agree.
        if (type == 0) {
            return RetrofitHelper.createApi(LoginServices.class).userLogin(json.toString());
        } else {
            return RetrofitHelper.createApi(LoginServices.class).userLoginPsw(json.toString());
        }
    }

    /**
     * Fetches an image code with an empty token and a payload of just timestamp and appName.
     */
    @Override
    public Observable<HttpResult<ImageCodeEntity>> getImgCode(String phone) {
        JsonObject json = new JsonObject();
        json.addProperty("appId", Constant.APP_ID);
        json.addProperty("v", 1);
        json.addProperty("channel", "VIVO");
        json.addProperty("token", "");
        JsonObject json1 = new JsonObject();
        json1.addProperty("timestamp", System.currentTimeMillis());
        json1.addProperty("appName", NAME);
        json.addProperty("data", json1.toString());
        try {
            String sign = RsaUtils.sign(json1.toString().getBytes("UTF-8"), PRIVATE_KEY);
            json.addProperty("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return RetrofitHelper.createApi(LoginServices.class).getImgCode(json.toString());
    }

    /**
     * Unlike the other calls, sends no envelope or signature: Constant.key goes as a separate
     * argument and the body is only the object {"app":3}.
     */
    public Observable<HttpResult<BannerListEntity>> getHomeBanners() {
        JsonObject json = new JsonObject();
        json.addProperty("app", 3);
        return RetrofitHelper.createApi(LoginServices.class).getHomeBanners(Constant.key, json.toString());
    }

    /**
     * Same signed recipe with the caller's token and no payload fields beyond timestamp and
     * appName; the result is typed as HomeMainEntity.
     */
    public Observable<HttpResult<HomeMainEntity>> getHomeList(String token) {
        JsonObject json = new JsonObject();
        json.addProperty("appId", Constant.APP_ID);
        json.addProperty("v", 1);
        json.addProperty("channel", "VIVO");
        json.addProperty("token", token);
        JsonObject json1 = new JsonObject();
        json1.addProperty("timestamp", System.currentTimeMillis());
        json1.addProperty("appName", NAME);
        json.addProperty("data", json1.toString());
        try {
            String sign = RsaUtils.sign(json1.toString().getBytes("UTF-8"), PRIVATE_KEY);
            json.addProperty("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return RetrofitHelper.createApi(LoginServices.class).getHomeList(json.toString());
    }

    /**
     * moneyRange must be non-null, since contains is called on it before anything else. It is
     * normalised to a min-max pair and split on the dash. moneyMin and moneyMax go into the
     * payload as strings, while typeId, sort, listType, bannerId and pageNum go as numbers.
     */
    public Observable<HttpResult<ProductListEntity>> getProductList(String token, String moneyRange, int typeId, int sort, int pageNum, int listType, int bannerId) {
        if (!moneyRange.contains("-")) {
            // Trace: "5000以上" has no dash and contains that suffix, so it becomes "5000-0" and the
            // open side is sent as "0". A value such as "1000-5000", which already has a dash, is
            // left as is.
            if (moneyRange.contains("以上")) {
                moneyRange = moneyRange.replace("以上", "") + "-0";
            } else if (moneyRange.contains("以下")) {
                // Trace: "1000以下" becomes "0-1000", putting the number on the max side.
                moneyRange = "0-" + moneyRange.replace("以下", "");
            } else {
                // Any other dash-free text, including an empty string, becomes "0-0", so both
                // bounds are sent as "0".
                moneyRange = "0-0";
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("appId", Constant.APP_ID);
        json.addProperty("v", 1);
        json.addProperty("channel", "VIVO");
        json.addProperty("token", token);
        JsonObject json1 = new JsonObject();
        json1.addProperty("timestamp", System.currentTimeMillis());
        json1.addProperty("appName", NAME);
        json1.addProperty("typeId", typeId);
        String[] split = moneyRange.split("-");
        // split[1] needs text after the first dash. "1000-5000" gives min "1000" and max "5000",
        // but "1000-" splits to a single element and throws ArrayIndexOutOfBoundsException. For
        // "1-2-3", only the first two parts are used.
        json1.addProperty("moneyMax", split[1]);
        json1.addProperty("moneyMin", split[0]);
        json1.addProperty("sort", sort);
        json1.addProperty("listType", listType);
        json1.addProperty("bannerId", bannerId);
        json1.addProperty("pageNum", pageNum);
        // pageSize is fixed at 100; callers choose only the page number.
        json1.addProperty("pageSize", 100);
        json.addProperty("data", json1.toString());
        try {
            String sign = RsaUtils.sign(json1.toString().getBytes("UTF-8"), PRIVATE_KEY);
            json.addProperty("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return RetrofitHelper.createApi(LoginServices.class).getProductList(json.toString());
    }

    /**
     * Pages through orders with pageSize fixed at 100 and posts to getMyOrder; the result reuses
     * ProductListEntity.
     */
    public Observable<HttpResult<ProductListEntity>> getOrderList(String token, int pageNum) {
        JsonObject json = new JsonObject();
        json.addProperty("appId", Constant.APP_ID);
        json.addProperty("v", 1);
        json.addProperty("channel", "VIVO");
        json.addProperty("token", token);
        JsonObject json1 = new JsonObject();
        json1.addProperty("pageNum", pageNum);
        json1.addProperty("pageSize", 100);
        json1.addProperty("timestamp", System.currentTimeMillis());
        json1.addProperty("appName", NAME);
        json.addProperty("data", json1.toString());
        try {
            String sign = RsaUtils.sign(json1.toString().getBytes("UTF-8"), PRIVATE_KEY);
            json.addProperty("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return RetrofitHelper.createApi(LoginServices.class).getMyOrder(json.toString());
    }

    /**
     * id is sent as a numeric productId in the signed payload, beside the caller's token in the
     * envelope.
     */
    public Observable<HttpResult<ProductEntity>> getProductDetail(String token, int id) {
        JsonObject json = new JsonObject();
        json.addProperty("appId", Constant.APP_ID);
        json.addProperty("v", 1);
        json.addProperty("channel", "VIVO");
        json.addProperty("token", token);
        JsonObject json1 = new JsonObject();
        json1.addProperty("productId", id);
        json1.addProperty("timestamp", System.currentTimeMillis());
        json1.addProperty("appName", NAME);
        json.addProperty("data", json1.toString());
        try {
            String sign = RsaUtils.sign(json1.toString().getBytes("UTF-8"), PRIVATE_KEY);
            json.addProperty("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return RetrofitHelper.createApi(LoginServices.class).getProductDetail(json.toString());
    }

    @Override
    public Observable<HttpResult> getOrderDetail(int id) {
        return null;
    }

    /**
     * Posts the product id with the caller's token to addRecord and logs the id; the response is a
     * raw HttpResult with no entity type.
     */
    public Observable<HttpResult> addRecord(int id, String token) {
        JsonObject json = new JsonObject();
        json.addProperty("appId", Constant.APP_ID);
        json.addProperty("v", 1);
        json.addProperty("channel", "VIVO");
        json.addProperty("token", token);
        JsonObject json1 = new JsonObject();
        json1.addProperty("timestamp", System.currentTimeMillis());
        json1.addProperty("appName", NAME);
        json1.addProperty("productId", id);
        json.addProperty("data", json1.toString());
        try {
            String sign = RsaUtils.sign(json1.toString().getBytes("UTF-8"), PRIVATE_KEY);
            json.addProperty("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("addRecord", "productId=" + id);

        return RetrofitHelper.createApi(LoginServices.class).addRecord(json.toString());
    }

    @Override
    public Observable<HttpResult<UserInfoEntity>> getUserInfo() {
        return null;
    }

    /**
     * 获取贷款类型
     */
    public Observable<HttpResult<ProductListEntity>> getLoanTypes(String token) {
        // Always asks for page 1 with pageSize 100, so this method cannot request any later page.
        JsonObject json = new JsonObject();
        json.addProperty("appId", Constant.APP_ID);
        json.addProperty("v", 1);
        json.addProperty("channel", "VIVO");
        json.addProperty("token", token);
        JsonObject json1 = new JsonObject();
        json1.addProperty("timestamp", System.currentTimeMillis());
        json1.addProperty("appName", NAME);
        json1.addProperty("pageNum", 1);
        json1.addProperty("pageSize", 100);
        json.addProperty("data", json1.toString());
        try {
            String sign = RsaUtils.sign(json1.toString().getBytes("UTF-8"), PRIVATE_KEY);
            json.addProperty("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return RetrofitHelper.createApi(LoginServices.class).getLoanTypes(json.toString());
    }

    public Observable<HttpResult<GetABBean>> getab(String token) {

        // A signed request with no fields beyond timestamp and appName; the log line below prints
        // fixed text rather than request data.
        JsonObject json = new JsonObject();
        json.addProperty("appId", Constant.APP_ID);
        json.addProperty("v", 1);
        json.addProperty("channel", "VIVO");
        json.addProperty("token", token);
        JsonObject json1 = new JsonObject();
        json1.addProperty("timestamp", System.currentTimeMillis());
        json1.addProperty("appName", NAME);
        json.addProperty("data", json1.toString());
        try {
            String sign = RsaUtils.sign(json1.toString().getBytes("UTF-8"), PRIVATE_KEY);
            json.addProperty("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("tagggggggggggg", "==ab===");

        return RetrofitHelper.createApi(LoginServices.class).getab(json.toString());
    }


    /**
     * All five text arguments go into the signed payload as strings. imgUrl is only a string here,
     * and this method sends no file content itself.
     */
    public Observable<HttpResult<ImageUrlBean>> putimage(String token, String name, String phone, String productName, String content, String imgUrl) {
        JsonObject json = new JsonObject();
        json.addProperty("appId", Constant.APP_ID);
        json.addProperty("v", 1);
        json.addProperty("channel", "VIVO");
        json.addProperty("token", token);
        JsonObject json1 = new JsonObject();
        json1.addProperty("timestamp", System.currentTimeMillis());
        json1.addProperty("appName", NAME);
        json1.addProperty("name", name);
        json1.addProperty("phone", phone);
        json1.addProperty("productName", productName);
        json1.addProperty("content", content);
        json1.addProperty("imgUrl", imgUrl);
        json.addProperty("data", json1.toString());
        try {
            String sign = RsaUtils.sign(json1.toString().getBytes("UTF-8"), PRIVATE_KEY);
            json.addProperty("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return RetrofitHelper.createApi(LoginServices.class).putimage(json.toString());
    }

    /**
     * 极光登录
     */
    public Observable<HttpResult<UserInfoEntity>> JGLogin(String token, String loginToken) {
        // Passes loginToken inside the signed payload, separate from the envelope token; the
        // response is typed as UserInfoEntity, the same as loginByPhone.
        JsonObject json = new JsonObject();
        json.addProperty("appId", Constant.APP_ID);
        json.addProperty("v", 1);
        json.addProperty("channel", "VIVO");
        json.addProperty("token", token);
        JsonObject json1 = new JsonObject();
        json1.addProperty("timestamp", System.currentTimeMillis());
        json1.addProperty("appName", NAME);
        json1.addProperty("loginToken", loginToken);
        json.addProperty("data", json1.toString());
        try {
            String sign = RsaUtils.sign(json1.toString().getBytes("UTF-8"), PRIVATE_KEY);
            json.addProperty("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("tagggggggggggg", "==ab===");

        return RetrofitHelper.createApi(LoginServices.class).JGLogin(json.toString());
    }


    /**
     * 极光环信登录
     */
    public Observable<HttpResult<JpushBean>> JGHuanXin(String token, String pushId, String productId) {
        JsonObject json = new JsonObject();
        json.addProperty("appId", Constant.APP_ID);
        // Uses version 3 in the envelope, as GuangGao does, while the other signed calls here use
        // 1.
        json.addProperty("v", 3);
        json.addProperty("channel", "VIVO");
        json.addProperty("token", token);
        JsonObject json1 = new JsonObject();
        json1.addProperty("timestamp", System.currentTimeMillis());
        json1.addProperty("appName", NAME);
        json1.addProperty("pushId", pushId);
        // productId is a String here, so Gson emits it as a JSON string. getProductDetail and
        // addRecord pass an int, which becomes a JSON number.
        json1.addProperty("productId", productId);
        // type is fixed at 2 for every call of this method.
        json1.addProperty("type", 2);
        json.addProperty("data", json1.toString());
        try {
            String sign = RsaUtils.sign(json1.toString().getBytes("UTF-8"), PRIVATE_KEY);
            json.addProperty("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("tagggggggggggg", "==ab===");

        return RetrofitHelper.createApi(LoginServices.class).JGHuanXin(json.toString());
    }


    /**
     * 广告
     */
    public Observable<HttpResult<GuangGaoBean>> GuangGao(String token) {
        // Signed request with no extra payload fields and envelope version 3, posted to guanggao.
        JsonObject json = new JsonObject();
        json.addProperty("appId", Constant.APP_ID);
        json.addProperty("v", 3);
        json.addProperty("channel", "VIVO");
        json.addProperty("token", token);
        JsonObject json1 = new JsonObject();
        json1.addProperty("timestamp", System.currentTimeMillis());
        json1.addProperty("appName", NAME);
        json.addProperty("data", json1.toString());
        try {
            String sign = RsaUtils.sign(json1.toString().getBytes("UTF-8"), PRIVATE_KEY);
            json.addProperty("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("tagggggggggggg", "==ab===");
        return RetrofitHelper.createApi(LoginServices.class).guanggao(json.toString());
    }

    /**
     * 认证
     */
    public Observable<HttpResult<GetABBean>> renzheng(String token, String name, String idcard) {

        JsonObject json = new JsonObject();
        json.addProperty("appId", Constant.APP_ID);
        json.addProperty("v", 1);
        json.addProperty("channel", "VIVO");
        json.addProperty("token", token);
        JsonObject json1 = new JsonObject();
        json1.addProperty("timestamp", System.currentTimeMillis());
        json1.addProperty("appName", NAME);
        // idcard and name go only into the signed payload, so both are covered by the signature.
        json1.addProperty("idcard", idcard);
        json1.addProperty("name", name);
        json.addProperty("data", json1.toString());
        try {
            String sign = RsaUtils.sign(json1.toString().getBytes("UTF-8"), PRIVATE_KEY);
            json.addProperty("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("tagggggggggggg", "==ab===");

        return RetrofitHelper.createApi(LoginServices.class).renzheng(json.toString());
    }

    /**
     * 判断是否认证过了
     */
    public Observable<HttpResult<GetABBean>> opencloserenzheng(String token) {

        // Builds the same minimal signed payload as getab but posts it to opencloserenzheng; both
        // return GetABBean.
        JsonObject json = new JsonObject();
        json.addProperty("appId", Constant.APP_ID);
        json.addProperty("v", 1);
        json.addProperty("channel", "VIVO");
        json.addProperty("token", token);
        JsonObject json1 = new JsonObject();
        json1.addProperty("timestamp", System.currentTimeMillis());
        json1.addProperty("appName", NAME);
        json.addProperty("data", json1.toString());
        try {
            String sign = RsaUtils.sign(json1.toString().getBytes("UTF-8"), PRIVATE_KEY);
            json.addProperty("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("tagggggggggggg", "==ab===");

        return RetrofitHelper.createApi(LoginServices.class).opencloserenzheng(json.toString());
    }

    /**
     * Passes the caller's RequestBody straight to the service. No envelope, timestamp or signature
     * is added, so the caller builds the whole body.
     */
    public Observable<HttpResult<GetABBean>> upload1(RequestBody body) {
        return RetrofitHelper.createApi(LoginServices.class).upload1(body);
    }

    /**
     * 注册
     */
    public Observable<HttpResult<GetABBean>> msregisterUser(String token, String phone, String password) {

        // phone and password are placed in the signed payload exactly as passed in, with no checks
        // in this method.
        JsonObject json = new JsonObject();
        json.addProperty("appId", Constant.APP_ID);
        json.addProperty("v", 1);
        json.addProperty("channel", "VIVO");
        json.addProperty("token", token);
        JsonObject json1 = new JsonObject();
        json1.addProperty("timestamp", System.currentTimeMillis());
        json1.addProperty("appName", NAME);
        json1.addProperty("phone", phone);
        json1.addProperty("password", password);
        json.addProperty("data", json1.toString());
        try {
            String sign = RsaUtils.sign(json1.toString().getBytes("UTF-8"), PRIVATE_KEY);
            json.addProperty("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return RetrofitHelper.createApi(LoginServices.class).msregisterUser(json.toString());
    }

    /**
     * 密码登录
     */
    public Observable<HttpResult<GetABBean>> mspasswordLogin(String token, String phone, String password) {

        // Builds the same payload fields as msregisterUser, and only the endpoint differs. The
        // service method chosen here is therefore the only thing that separates this request from
        // a registration.
        JsonObject json = new JsonObject();
        json.addProperty("appId", Constant.APP_ID);
        json.addProperty("v", 1);
        json.addProperty("channel", "VIVO");
        json.addProperty("token", token);
        JsonObject json1 = new JsonObject();
        json1.addProperty("timestamp", System.currentTimeMillis());
        json1.addProperty("appName", NAME);
        json1.addProperty("phone", phone);
        json1.addProperty("password", password);
        json.addProperty("data", json1.toString());
        try {
            String sign = RsaUtils.sign(json1.toString().getBytes("UTF-8"), PRIVATE_KEY);
            json.addProperty("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return RetrofitHelper.createApi(LoginServices.class).mspasswordLogin(json.toString());
    }
}
