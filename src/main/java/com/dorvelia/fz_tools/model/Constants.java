package com.dorvelia.fz_tools.model;

/**
 * The banner positions that Public/banner_list takes, one for each screen with a banner.
 */
public class Constants {
    public static final String[] BANNER_TYPE = {"home", "group_buying", "crowd_funding", "local_city",
            "building_material", "experience_store", "super_market", "vote", "news", "cultural", "festival", "cellar"};
}
