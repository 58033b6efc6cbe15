/*
 * Groups the home screen's content into ten lists: eight of HomeGoodsEntity, one of VoteEntity
 * under activity and one of ExperienceStoreEntity under experience_store. Each list has its own
 * getter and setter, and the getters return the stored list itself, so changes made through them
 * reach this object. With no @SerializedName, the snake_case field names, including promotron as
 * spelled, are the keys under Gson's default naming. A renamed field would therefore silently stay
 * null.
 */
package com.dorvelia.onlyde.entity;

import java.util.List;

public class HomeListEntity {
    /**
     * Typed by VoteEntity rather than HomeGoodsEntity, so code looping over the goods sections
     * must handle this list and experience_store separately.
     */
    private List<VoteEntity> activity;
    /**
     * A section with no key in the input stays null rather than empty, so callers check for null
     * before reading its size.
     */
    private List<HomeGoodsEntity> building_material;
    private List<HomeGoodsEntity> cellar;
    private List<HomeGoodsEntity> cultural;
    private List<ExperienceStoreEntity> experience_store;
    private List<HomeGoodsEntity> festival;
    private List<HomeGoodsEntity> group_buying;
    private List<HomeGoodsEntity> local_city;
    private List<HomeGoodsEntity> promotron;
    private List<HomeGoodsEntity> super_market;

    public List<VoteEntity> getActivity() {
        return activity;
    }

    public void setActivity(List<VoteEntity> activity) {
        this.activity = activity;
    }

    public List<HomeGoodsEntity> getBuilding_material() {
        return building_material;
    }

    public void setBuilding_material(List<HomeGoodsEntity> building_material) {
        this.building_material = building_material;
    }

    public List<HomeGoodsEntity> getCellar() {
        return cellar;
    }

    public void setCellar(List<HomeGoodsEntity> cellar) {
        this.cellar = cellar;
    }

    public List<HomeGoodsEntity> getCultural() {
        return cultural;
    }

    public void setCultural(List<HomeGoodsEntity> cultural) {
        this.cultural = cultural;
    }

    public List<ExperienceStoreEntity> getExperience_store() {
        return experience_store;
    }

    public void setExperience_store(List<ExperienceStoreEntity> experience_store) {
        this.experience_store = experience_store;
    }

    public List<HomeGoodsEntity> getFestival() {
        return festival;
    }

    public void setFestival(List<HomeGoodsEntity> festival) {
        this.festival = festival;
    }

    public List<HomeGoodsEntity> getGroup_buying() {
        return group_buying;
    }

    public void setGroup_buying(List<HomeGoodsEntity> group_buying) {
        this.group_buying = group_buying;
    }

    public List<HomeGoodsEntity> getLocal_city() {
        return local_city;
    }

    public void setLocal_city(List<HomeGoodsEntity> local_city) {
        this.local_city = local_city;
    }

    public List<HomeGoodsEntity> getPromotron() {
        return promotron;
    }

    public void setPromotron(List<HomeGoodsEntity> promotron) {
        this.promotron = promotron;
    }

    public List<HomeGoodsEntity> getSuper_market() {
        return super_market;
    }

    public void setSuper_market(List<HomeGoodsEntity> super_market) {
        this.super_market = super_market;
    }
}
