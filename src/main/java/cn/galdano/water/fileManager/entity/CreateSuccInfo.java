package cn.galdano.water.fileManager.entity;

/**
 * The answer to a created repair order: data holds the new order's ID.
 */
public class CreateSuccInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int ID;

        public int getID() {
            return ID;
        }
    }
}
