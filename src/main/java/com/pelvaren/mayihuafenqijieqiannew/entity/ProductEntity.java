package com.pelvaren.mayihuafenqijieqiannew.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so it can be put in an Intent or Bundle; every field type here is serializable.
 */
public class ProductEntity implements Serializable {
    /**
     * productId : 1
     * name : 全民贷
     * logo : /staticfiles/layoutImage/product_1.png
     * label : 大学生,可贴息
     * applyNum : 133425
     * time : 立即下款
     */

    public int productId;
    public String name;
    public String logo;
    public String label;
    public int applyNum;
    public String time;

    /**
     * "applicationConditions": "必须姓名与银行卡持卡人姓名一致！借款人年龄20岁以上（含20岁），60岁以下（含60岁）！信用良好！有征信记录更佳！",
     * "requiredMaterials": "①身份证；②银行卡；③微信截图/淘宝截图/亲友父母联系人；注：除征信报告上的身份认证必须要本人操作，其他信息可以协助申请无需本人亲自出面！",
     * "applicationProcess": "第一步：请仔细阅读产品介绍（查看我是否满足产品申请条件，以及提前准备所需资料）第二步：请登录APP完成在线申请（认真填写基础信息，提交成功，等待系统审批）第三步：查看审核结果（通过系统或电话方式进行通知，及时留意）第四步：按照审核结果要求做出相应措施（继续等待或按审核要求完成相应节点任务，失败的话请耐心等待15-30天后再来申请） 第五步：审核成功，完成额度签约即可提款（立即查看放款进度，请知晓：实际到账时间以运营商/银行通知时间为准）"
     */

    public String applicationConditions;
    public String requiredMaterials;
    public String applicationProcess;


    /**
     * labels : ["大学生","可贴息"]
     * productId : 1
     * typeId : 1
     * name : 全民贷
     * logo : /staticfiles/config/1.png
     * success : 4
     * loanTypeName : SQSC
     * loanTypeId : 2
     * rateType : 1
     * rateMin : 0.34
     * rateMax : 0.45
     * loanNum : 10万
     * loanTime : 30日
     * dayMin : 50
     * dayMax : 50
     * moneyMin : 1000
     * moneyMax : 1000
     * adver : 广告收藏/0343/2020-06-24
     */

    public int typeId;
    public int success;
    public String loanTypeName;
    public int loanTypeId;
    public int rateType;
    /**
     * Rates are strings, for example "0.34", so parse them before any arithmetic.
     */
    public String rateMin;
    public String rateMax;
    /**
     * Amounts such as "10万" include units and are display text.
     */
    public String loanNum;
    public String loanTime;
    public int dayMin;
    public int dayMax;
    public int moneyMin;
    public int moneyMax;
    public String adver;
    public String url;
    public List<String> labels;

    /**
     * imgUrl : /staticfiles/config/202006/21a96de390207293d2df849f00f59aef.png
     * type : 2
     */

    public String imgUrl;
    public int type;
    public String homeUrl;
    /**
     * labelList and labels can both come from the server; either one may be null.
     */
    public List<String> labelList;

    /**
     * The only constructor takes a name; other fields keep defaults until set.
     */
    public ProductEntity(String name) {
        this.name = name;

    }

    /**
     * Client-side selection flag with no counterpart in the server samples.
     */
    public boolean select;//是否选中

}
