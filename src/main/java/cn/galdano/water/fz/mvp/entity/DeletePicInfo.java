package cn.galdano.water.fz.mvp.entity;

/**
 * A picture to delete, serialized to JSON for the delete request.
 */
public class DeletePicInfo {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
