package cn.galdano.water.mobilepatrol.entity;

/**
 * 河长巡河记录 (/river_sir/get_all_patrol_river): the patrol of one water by the river chief.
 */
public class PatrolRiverInfo {
    private int id;
    private int water_id;
    private String watername;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWater_id() {
        return water_id;
    }

    public String getWatername() {
        return watername;
    }
}
