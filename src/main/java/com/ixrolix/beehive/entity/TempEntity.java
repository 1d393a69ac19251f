/*
 * Holds one car listing as a plain bean whose field names match the keys of the sample record in
 * the field comment, with payment figures split into the nested ConfigBean. Every getter and
 * setter only reads or writes its own field, with no validation or conversion. The two lists and
 * the nested bean are stored and returned as the same references, so a change made through a
 * getter's result shows up in this object.
 */
package com.ixrolix.beehive.entity;

import java.util.List;

public class TempEntity {

    /**
     * color : 4
     * description : FT1881红色，手自一体，尺寸大，动力性能强
     * sort : 1
     * isEnable : 1
     * carType : 跑车
     * salesModel : 1
     * carImg : FT1881red.png
     * createTime : 1550647322000
     * gearboxType : 1
     * id : 1
     * startDelayDays : 180
     * config : {"endPayment":"4990","firstPayment":"19000","imgMarke":"FT1881red_legend","monthlyPay":"5158"}
     * powerType : 4
     * endDelayDays : 360
     * showImgs : ["FT1881red_1","FT1881red_2","FT1881red_3"]
     * services : ["备胎","干粉","绝缘手套","急救箱","三角警示牌","工具"]
     */

    private String     color;
    private String     description;
    private int        sort;
    /**
     * Codes such as isEnable, salesModel, gearboxType and powerType are plain ints whose meanings
     * are not defined in this class; each defaults to 0 when never set.
     */
    private int        isEnable;
    private String     carType;
    private int        salesModel;
    private String     carImg;
    /**
     * A long rather than an int, since the sample value 1550647322000 is far above the int maximum
     * of 2147483647.
     */
    private long       createTime;
    private int        gearboxType;
    private int        id;
    /**
     * startDelayDays and endDelayDays are plain day counts (180 and 360 in the sample) with no
     * range or ordering check applied.
     */
    private int        startDelayDays;
    /**
     * Not among the sample keys above, so it stays null until setBrand is called.
     */
    private String     brand;
    /**
     * Null until set, so callers of getConfig must check it before reading any payment value.
     */
    private ConfigBean config;
    private int        powerType;
    private int        endDelayDays;
    /**
     * The sample holds image names without an extension, unlike carImg, which carries one.
     */
    private List<String> showImgs;
    private List<String> services;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public int getSalesModel() {
        return salesModel;
    }

    public void setSalesModel(int salesModel) {
        this.salesModel = salesModel;
    }

    public String getCarImg() {
        return carImg;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getGearboxType() {
        return gearboxType;
    }

    public void setGearboxType(int gearboxType) {
        this.gearboxType = gearboxType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStartDelayDays() {
        return startDelayDays;
    }

    public void setStartDelayDays(int startDelayDays) {
        this.startDelayDays = startDelayDays;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public int getPowerType() {
        return powerType;
    }

    public void setPowerType(int powerType) {
        this.powerType = powerType;
    }

    public int getEndDelayDays() {
        return endDelayDays;
    }

    public void setEndDelayDays(int endDelayDays) {
        this.endDelayDays = endDelayDays;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<String> getShowImgs() {
        return showImgs;
    }

    public void setShowImgs(List<String> showImgs) {
        this.showImgs = showImgs;
    }

    public List<String> getServices() {
        return services;
    }

    public void setServices(List<String> services) {
        this.services = services;
    }

    /**
     * Static so it can be created without a TempEntity instance; its four amounts are strings, as
     * in the sample firstPayment "19000", so any arithmetic needs parsing first, which fails on
     * non-numeric text.
     */
    public static class ConfigBean {
        /**
         * endPayment : 4990
         * firstPayment : 19000
         * imgMarke : FT1881red_legend
         * monthlyPay : 5158
         */

        private String endPayment;
        private String firstPayment;
        /**
         * Image key that shares its base name with carImg in the sample.
         */
        private String imgMarke;
        private String monthlyPay;

        public String getEndPayment() {
            return endPayment;
        }

        public void setEndPayment(String endPayment) {
            this.endPayment = endPayment;
        }

        public String getFirstPayment() {
            return firstPayment;
        }

        public void setFirstPayment(String firstPayment) {
            this.firstPayment = firstPayment;
        }

        public String getImgMarke() {
            return imgMarke;
        }

        public void setImgMarke(String imgMarke) {
            this.imgMarke = imgMarke;
        }

        public String getMonthlyPay() {
            return monthlyPay;
        }

        public void setMonthlyPay(String monthlyPay) {
            this.monthlyPay = monthlyPay;
        }
    }
}
