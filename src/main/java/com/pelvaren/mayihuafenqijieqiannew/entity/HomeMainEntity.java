/*
 * Groups six lists: banners, text items, menu entries and three lists of products. Each list is
 * exposed both as a public field and through a getter and setter pair that read and write that
 * same field, so either route sees the same value. Nothing is copied or checked, and a list stays
 * null until it is assigned.
 */
package com.pelvaren.mayihuafenqijieqiannew.entity;

import java.util.List;

public class HomeMainEntity {
    /**
     * These banner and text types are the top-level entity classes, not the inner classes of
     * BannerListEntity that share their names.
     */
    public List<BannerEntity> bannerList;
    public List<BannerTextEntity> informationsList;
    public List<MenuEntity> typeList;
    /**
     * rmList, jrtjList and dbList share the ProductEntity type and differ only by field name.
     */
    public List<ProductEntity> rmList;
    public List<ProductEntity> jrtjList;
    public List<ProductEntity> dbList;

    public List<BannerEntity> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerEntity> bannerList) {
        this.bannerList = bannerList;
    }

    public List<BannerTextEntity> getInformationsList() {
        return informationsList;
    }

    public void setInformationsList(List<BannerTextEntity> informationsList) {
        this.informationsList = informationsList;
    }

    public List<MenuEntity> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<MenuEntity> typeList) {
        this.typeList = typeList;
    }

    public List<ProductEntity> getRmList() {
        return rmList;
    }

    public void setRmList(List<ProductEntity> rmList) {
        this.rmList = rmList;
    }

    public List<ProductEntity> getJrtjList() {
        return jrtjList;
    }

    public void setJrtjList(List<ProductEntity> jrtjList) {
        this.jrtjList = jrtjList;
    }

    public List<ProductEntity> getDbList() {
        return dbList;
    }

    public void setDbList(List<ProductEntity> dbList) {
        this.dbList = dbList;
    }

    /**
     * This is a non-static inner class, so an instance created in code needs an enclosing
     * HomeMainEntity. Like the outer class, it offers public fields plus matching getters and
     * setters.
     */
    public class MenuEntity {
        /**
         * name : 最新热款
         * imgUrl : null
         * listImgUrl : /staticfiles/upload/1.jpg
         * listUrl : null
         * listType : 1
         */

        public int typeId;
        public String name;
        public String imgUrl;
        public String listImgUrl;
        public String listUrl;
        public int listType;

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getListImgUrl() {
            return listImgUrl;
        }

        public void setListImgUrl(String listImgUrl) {
            this.listImgUrl = listImgUrl;
        }

        public String getListUrl() {
            return listUrl;
        }

        public void setListUrl(String listUrl) {
            this.listUrl = listUrl;
        }

        public int getListType() {
            return listType;
        }

        public void setListType(int listType) {
            this.listType = listType;
        }
    }

}
