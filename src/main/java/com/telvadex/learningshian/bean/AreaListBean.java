/*
 * Code-and-name pairs for one area level; unlike the other answer beans, it declares its own flag
 * and carries no message.
 */
package com.telvadex.learningshian.bean;

import java.util.List;

/**
 * Answer of Utils.AreaList: the counties of the city, or the towns of one county.
 */
public class AreaListBean {
    private String flag;
    private List<AreaListBeans> areaList;

    public String getFlag() {
        return flag;
    }

    public List<AreaListBeans> getAreaList() {
        return areaList;
    }

    /**
     * One area: areaName is the display text and areaCode the identifier.
     */
    public static class AreaListBeans {
        private String areaCode;
        private String areaName;

        public String getAreaCode() {
            return areaCode;
        }

        public String getAreaName() {
            return areaName;
        }
    }
}
