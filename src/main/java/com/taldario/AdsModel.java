/*
 * Seven ad-network ids kept in private fields with getters only. Nothing here sets them, so only
 * code that writes the fields directly can fill them, and any field left unfilled reads back as
 * null.
 */
package com.taldario;

/**
 * The ad ids of one app under ads_setting in the database; fields are filled by name.
 */
public class AdsModel {
    private String ads_id;
    private String ban_id;
    private String int_id;
    private String startapp_id;
    private String colony_id;
    private String colony_ban;
    private String colony_int;

    public String getAds_id() {
        return ads_id;
    }

    public String getBan_id() {
        return ban_id;
    }

    public String getInt_id() {
        return int_id;
    }

    public String getStartapp_id() {
        return startapp_id;
    }

    public String getColony_id() {
        return colony_id;
    }

    public String getColony_ban() {
        return colony_ban;
    }

    public String getColony_int() {
        return colony_int;
    }
}
