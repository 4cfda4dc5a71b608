/*
 * Declares a Retrofit API in which each method is a POST endpoint whose result arrives as an
 * RxJava Observable of HttpResult wrapping a response entity. Almost all calls pass their payload
 * as one string query parameter named req, which Retrofit places in the URL rather than the body.
 * getHomeBanners instead sends header and param queries, and upload1 sends a raw OkHttp body.
 * Paths that start with a slash resolve from the base URL's host root, while code/loginCode.html
 * resolves relative to the base URL's path.
 */
package com.pelvaren.mayihuafenqijieqiannew.event;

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
import com.pelvaren.mayihuafenqijieqiannew.retrofit.HttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * A Retrofit instance must generate the implementation, and it needs an RxJava2 call adapter
 * registered because every method returns io.reactivex.Observable.
 */
public interface LoginServices {

    /**
     * Shares the GetABBean response type with the switch query, the upload, the certification save
     * and the two ms-prefixed calls.
     */
    @POST("/ab.html")
    Observable<HttpResult<GetABBean>> getab(@Query("req") String req);

    /**
     * 开屏广告
     *
     * @param req
     * @return
     */
    @POST("/page/launchPage.html")
    Observable<HttpResult<GuangGaoBean>> guanggao(@Query("req") String req);

    /**
     * 验证码登录
     *
     * @param req
     * @return
     */
    @POST("/user/codeLogin.html")
    Observable<HttpResult<UserInfoEntity>> userLogin(@Query("req") String req);

    /**
     * 密码登录
     *
     * @param req
     * @return
     */
    @POST("/user/passwordLogin.html")
    Observable<HttpResult<UserInfoEntity>> userLoginPsw(@Query("req") String req);

    /**
     * 极光登陆
     *
     * @param req
     * @return
     */
    @POST("/user/JGLogin.html")
    Observable<HttpResult<UserInfoEntity>> JGLogin(@Query("req") String req);

    /**
     * 极光环信
     *
     * @param req
     * @return
     */
    @POST("/user/insertPush.html")
    Observable<HttpResult<JpushBean>> JGHuanXin(@Query("req") String req);

    /**
     * 短信验证码
     *
     * @param req
     * @return
     */
    @POST("code/loginCode.html")
    Observable<HttpResult<SmsCodeEntity>> getSmsCode(@Query("req") String req);

    /**
     * 获取图形验证码
     */
    @POST("/code/imgCode.html")
    Observable<HttpResult<ImageCodeEntity>> getImgCode(@Query("req") String req);

    /**
     * 获取首页模块布局数据
     */
    @POST("/page/indexPage.html")
    Observable<HttpResult<HomeMainEntity>> getHomeList(@Query("req") String req);

    /**
     * 获取分类中的类型
     */
    @POST("/page/typeList.html")
    Observable<HttpResult<ProductListEntity>> getLoanTypes(@Query("req") String req);
    /**
     * 首页获取banner
     */
    @POST("/v1/banner/banner.html")
    Observable<HttpResult<BannerListEntity>> getHomeBanners(@Query("header") String header,@Query("param") String param);
    /**
     * 上传点击记录
     */
    @POST("/user/insertClickRecord.html")
    Observable<HttpResult> addRecord(@Query("req") String req);

    /**
     * 获取产品列表
     */
    @POST("/page/productListPage.html")
    Observable<HttpResult<ProductListEntity>> getProductList(@Query("req")String req);

    /**
     * 获取产品详情
     */
    @POST("/page/productInfoPage.html")
    Observable<HttpResult<ProductEntity>> getProductDetail(@Query("req")String req);


    /**
     * Reuses ProductListEntity, the same response type as the product and type lists, for the loan
     * record list path.
     */
    @POST("/page/loanRecordListPage.html")
    Observable<HttpResult<ProductListEntity>> getMyOrder(@Query("req") String req);

    //查询开关
    @POST("/page/querySwitch.html")
    Observable<HttpResult<GetABBean>> opencloserenzheng(@Query("req") String req);

    //上传文件
    @POST("/upload.html")
    Observable<HttpResult<GetABBean>> upload1(@Body RequestBody req);

    //保存认证信息
    @POST("/UserPortrait/saveUserCertification.html")
    Observable<HttpResult<GetABBean>> renzheng(@Query("req") String req);

    /**
     * Returns ImageUrlBean from /complaint.html, and no other method here uses that response type.
     */
    @POST("/complaint.html")
    Observable<HttpResult<ImageUrlBean>> putimage(@Query("req") String req);

    /**
     * Unlike getSmsCode and getImgCode under the same code prefix, this call and mspasswordLogin
     * return GetABBean.
     */
    @POST("/code/registerUser.html")
    Observable<HttpResult<GetABBean>> msregisterUser(@Query("req") String req);

    /**
     * Takes a different path from userLoginPsw's /user/passwordLogin.html and returns GetABBean
     * rather than UserInfoEntity.
     */
    @POST("/code/passwordLogin.html")
    Observable<HttpResult<GetABBean>> mspasswordLogin(@Query("req") String req);
}
