package com.pelvaren.mayihuafenqijieqiannew.entity;

import java.io.File;

/**
 * Holds a name, infocode and two image files chosen on the device; MyInfoActivity keeps it as
 * JSON under "titlename".
 */
public class MyInfoBean {
    private String name;
    private String infocode;
    private File zhengfile;
    private File fanfile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfocode() {
        return infocode;
    }

    public void setInfocode(String infocode) {
        this.infocode = infocode;
    }

    public File getZhengfile() {
        return zhengfile;
    }

    public void setZhengfile(File zhengfile) {
        this.zhengfile = zhengfile;
    }

    public File getFanfile() {
        return fanfile;
    }

    public void setFanfile(File fanfile) {
        this.fanfile = fanfile;
    }
}
