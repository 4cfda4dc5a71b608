/*
 * Holds a banner list and an info list, each typed by a class nested in this one.
 */
package com.pelvaren.mayihuafenqijieqiannew.entity;

import java.util.List;

public class BannerListEntity {


    /**
     * banner : [{"type":1,"inId":1,"logo":"/staticfiles/layoutImage/product_1.png","name":"全民贷"},{"type":1,"inId":1,"logo":"/staticfiles/layoutImage/product_1.png","name":"全民贷"},{"type":1,"inId":1,"logo":"/staticfiles/layoutImage/product_1.png","name":"全民贷"},{"type":2,"inId":1,"logo":"/staticfiles/layoutImage/product_1.png","name":"全民贷名字一"}]
     * info : [{"productId":1,"content":"全民贷-消息1"},{"productId":1,"content":"全民贷-消息2"},{"productId":1,"content":"全民贷-消息3"}]
     */

    public List<BannerEntity> banner;
    public List<BannerTextEntity> info;

    /**
     * This inner BannerEntity shadows the package's top-level BannerEntity, so the banner field
     * holds this type. Being non-static, an instance needs an enclosing BannerListEntity.
     */
    public class BannerEntity {
        /**
         * type : 1
         * inId : 1
         * logo : /staticfiles/layoutImage/product_1.png
         * name : 全民贷
         */

        public int type;
        public int inId;
        public String logo;
        public String name;

    }

    /**
     * Likewise shadows the top-level BannerTextEntity for the info field.
     */
    public class BannerTextEntity {
        /**
         * productId : 1
         * content : 全民贷-消息1
         */

        public int productId;
        public String content;

    }
}
