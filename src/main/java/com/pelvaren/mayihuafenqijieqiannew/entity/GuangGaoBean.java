package com.pelvaren.mayihuafenqijieqiannew.entity;

/**
 * Launch ad reply; no caller reads any of its fields.
 */
public class GuangGaoBean {
}
