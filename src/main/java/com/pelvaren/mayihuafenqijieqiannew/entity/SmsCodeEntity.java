/*
 * Plain holder for two strings, verificationCode and verification, with no logic.
 */
package com.pelvaren.mayihuafenqijieqiannew.entity;

public class SmsCodeEntity {
    /**
     * verificationCode : 123
     */

    public String verificationCode;
    public String verification;

}
