/*
 * Pairs an int GroupID with a list of Integer user ids; the list is stored and returned by
 * reference, without copying.
 */
package cn.galdano.water.deviceMaintain.entity;

import java.util.List;

public class RepairUsers {
    private List<Integer> UserID;
    private int GroupID;

    public int getGroupID() {
        return GroupID;
    }

    public void setGroupID(int groupID) {
        GroupID = groupID;
    }

    public List<Integer> getUserID() {
        return UserID;
    }

    public void setUserID(List<Integer> userID) {
        UserID = userID;
    }

}
