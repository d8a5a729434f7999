package cn.galdano.water.fileManager.entity;

/**
 * A facility offered in a device list: its id and name.
 */
public class DeviceEntity {
    private String id;
    private String name;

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
}
