/*
 * Holds a user's name, phone, numeric id and token as plain public fields.
 */
package com.pelvaren.mayihuafenqijieqiannew.entity;

public class UserInfoEntity {
    public String name;
    public String phone;

    /**
     * userid : 10032
     * token : <token>
     */

    public int userId;
    public String token;
}
