package com.pelvaren.mayihuafenqijieqiannew.base;

/**
 * Base of the models a BasePresenter creates.
 */
public abstract class BaseModel {
}
