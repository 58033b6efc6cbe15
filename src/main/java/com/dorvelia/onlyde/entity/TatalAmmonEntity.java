/*
 * Carries the same invitee counts as InviteFriendEntity but keeps total_amount as a String instead
 * of a double, and nests a list of UsersInfoEntity. Moving a total between the two types means
 * parsing it, and that step fails on a null or non-numeric string.
 */
package com.dorvelia.onlyde.entity;

import java.util.List;

public class TatalAmmonEntity {

    private int invitee_number;
    private int invitee_consume_number;
    private String total_amount;
    private List<UsersInfoEntity> users_info;

    public int getInvitee_number() {
        return invitee_number;
    }

    public void setInvitee_number(int invitee_number) {
        this.invitee_number = invitee_number;
    }

    public int getInvitee_consume_number() {
        return invitee_consume_number;
    }

    public void setInvitee_consume_number(int invitee_consume_number) {
        this.invitee_consume_number = invitee_consume_number;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public List<UsersInfoEntity> getUsers_info() {
        return users_info;
    }

    public void setUsers_info(List<UsersInfoEntity> users_info) {
        this.users_info = users_info;
    }
}
