package com.pelvaren.mayihuafenqijieqiannew.entity;

/**
 * Reply of the ab switch (ab) and of the verification switch (status, 1 = verification needed).
 */
public class GetABBean {
    private int ab;
    private int status;

    public GetABBean() {
    }

    /**
     * status stays 0 here, so an object built this way reports that no verification is needed.
     */
    public GetABBean(int ab) {
        this.ab = ab;
    }

    public int getAb() {
        return ab;
    }

    public int getStatus() {
        return status;
    }
}
