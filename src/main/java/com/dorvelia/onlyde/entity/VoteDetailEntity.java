/*
 * Holds one voting entry's details: id, name, number, avatar, declaration and digg_number as
 * strings, plus an int type. The field names double as the keys, and absent strings stay null.
 */
package com.dorvelia.onlyde.entity;

public class VoteDetailEntity {
    private String avatar;
    private String declaration;
    /**
     * digg_number is text, so "12" must be parsed to 12 before sorting by it. Text order puts "12"
     * before "9".
     */
    private String digg_number;
    private String id;
    private String name;
    private String number;
    private int type;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public String getDigg_number() {
        return digg_number;
    }

    public void setDigg_number(String digg_number) {
        this.digg_number = digg_number;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setType(int type) {
        this.type = type;
    }
}
