package com.pelvaren.mayihuafenqijieqiannew.entity;

/**
 * Banner and list-entry data parsed from the server; image paths are relative, as in the sample.
 */
public class BannerEntity {
    /**
     * type : 1
     * bannerId : 1
     * title : 全民贷
     * imgUrl : /staticfiles/banner/1.png
     * listImgUrl : /staticfiles/config/1.png
     * listType : 1
     * productId : 1
     */

    public int type;
    public int bannerId;
    public String title;
    public String url;
    public String imgUrl;
    public String listImgUrl;
    public String listUrl;
    public int listType;
    public int productId;
}
