/*
 * Maps numeric result codes to user-facing Chinese message text and passes each message to
 * To(String), whose body is empty, so calling either method currently has no visible effect.
 * Callers hand in a code, the switch picks the text, and the String overload is the single place
 * where a message would be shown.
 */
package com.pelvaren.mayihuafenqijieqiannew.image;

public class ErrorUtils {

    /**
     * The handled codes are 0, 20 through 44, 63 through 73, and 84. Codes 28 and 44 produce the
     * same nickname-format text, so two different codes can lead to the same message.
     */
    public static void To(int error) {
        switch (error) {
            case 0:
                To("商户登录");
                break;
            case 20:
                To("网络开了个小差");
                break;
            case 21:
                To("手机号码格式错误");
                break;
            case 22:
                To("验证码格式错误");
                break;
            case 23:
                To("授权后才能进行该操作哦");
                break;
            case 24:
                To("密码格式错误");
                break;
            case 25:
                To("旧密码格式错误");
                break;
            case 26:
                To("新密码格式错误");
                break;
            case 27:
                To("密码不一致");
                break;
            case 28:
                To("昵称格式错误");
                break;
            case 29:
                To("新增成功");
                break;
            case 30:
                To("请添加商家图片");
                break;
            case 31:
                To("商家名称字数2到15位");
                break;
            case 32:
                To("商家简介格式错误");
                break;
            case 33:
                To("请选择类别");
                break;
            case 34:
                To("请选择所在地区");
                break;
            case 35:
                To("详细地址格式错误");
                break;
            case 36:
                To("资料已提交请耐心等待");
                break;
            case 37:
                To("保存失败");
                break;
            case 38:
                To("修改成功");
                break;
            case 39:
                To("设置成功");
                break;
            case 40:
                To("开始时间格式错误");
                break;
            case 41:
                To("结束时间格式错误");
                break;
            case 42:
                To("高价金额需大于低价金额");
                break;
            case 43:
                To("请完善商家信息");
                break;
            case 44:
                To("昵称格式错误");
                break;
            case 63:
                To("支付成功哦～");
                break;
            case 64:
                To("支付失败哦～");
                break;
            case 65:
                To("请添加身份证正面");
                break;
            case 66:
                To("请添加身份证反面");
                break;
            case 67:
                To("请添加手持身份证");
                break;
            case 68:
                To("请添加营业执照");
                break;
            case 69:
                To("请填写手机号");
                break;
            case 70:
                To("请上传身份证");
                break;
            case 71:
                To("请上传营业执照");
                break;
            case 72:
                To("请上传开通申明");
                break;
            case 73:
                To("图片大小尽量2M左右");
                break;
            case 84:
                To("该图片不存在，请重新选择");
                break;
            // Any code not listed above lands here and gets the generic system-error text. That
            // includes negative numbers and the unused ranges 1–19, 45–62 and 74–83; for example,
            // 50 or 80 ends up here.
            default:
                To("系统错误");
                break;
        }
    }

    // 消息提示，当前不做任何处理
    public static void To(String message) {
    }

}
