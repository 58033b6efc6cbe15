/*
 * Summarises invitation results: two int counts, a double total and a list of per-invitee entries
 * typed as TatalAmmonEntity. The getter and setter pass the list by reference, so changes made
 * through either one show up in this object, and the list is null until set.
 */
package com.dorvelia.onlyde.entity;

import java.util.List;

public class InviteFriendEntity {

    private int invitee_number;//被邀请人数
    private int invitee_consume_number;//被邀请人消费数
    private double total_amount;//总收益
    private List<TatalAmmonEntity> users_info;//被邀请人信息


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

    public double getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }

    public List<TatalAmmonEntity> getUsers_info() {
        return users_info;
    }

    public void setUsers_info(List<TatalAmmonEntity> users_info) {
        this.users_info = users_info;
    }
}
