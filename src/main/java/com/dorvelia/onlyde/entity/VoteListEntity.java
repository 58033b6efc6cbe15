/*
 * Holds one row of a vote list: player_id, name, number, avatar, declaration and digg_number, all
 * strings under their key names. It mirrors VoteDetailEntity's fields but identifies the entry by
 * player_id rather than id and has no type field.
 */
package com.dorvelia.onlyde.entity;

public class VoteListEntity {
    private String avatar;
    private String declaration;
    /**
     * As in VoteDetailEntity, digg_number stays text, so compare it only after parsing.
     */
    private String digg_number;
    private String name;
    private String number;
    private String player_id;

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

    public String getPlayer_id() {
        return player_id;
    }

    public void setPlayer_id(String player_id) {
        this.player_id = player_id;
    }
}
