/*
 * Holds the reply of one request as plain fields that Gson fills by reflection: a top-level ret
 * code and a data object that carries two record lists and two string lists. Each class also has a
 * static helper that takes a whole JSON text and a key, reads the string stored under that key,
 * and turns it into a list of that class. All four helpers work the same way. org.json picks the
 * value out, then Gson maps it onto fields whose names must match the JSON keys letter for letter,
 * because no renaming annotations are used.
 */
package cn.galdano.water.fz.mvp.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WordRepairInstallInfo {

    /**
     * Filled from the JSON key data, and stays null when that key is absent.
     */
    private DataBeanX data;
    /**
     * Gson leaves this at 0 when the reply has no ret key, so 0 cannot be told apart from a
     * missing code.
     */
    private int ret;

    /**
     * Parses str with org.json, reads the text under key and hands it to Gson as a JSON array. For
     * str {"list":"[{\"ret\":1}]"} and key list, it returns one element with ret 1. If key is
     * missing or str is not a JSON object, a JSONException is thrown, caught and logged, and the
     * result is a new empty list. Malformed text under the key makes Gson throw
     * JsonSyntaxException, which is not caught here.
     */
    public static List<WordRepairInstallInfo> arrayWordRepairInstallInfoFromData(String str,String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            // The anonymous TypeToken subclass keeps the element type
            // ArrayList<WordRepairInstallInfo> at run time. With a raw list type, Gson would fill
            // the list with maps instead of objects.
            Type listType = new TypeToken<ArrayList<WordRepairInstallInfo>>(){}.getType();
            return new Gson().fromJson(jsonObject.getString(key), listType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Static nested, so Gson can create it without an enclosing instance. Lists absent from the
     * JSON stay null, not empty, so callers must check before iterating.
     */
    public static class DataBeanX {
        private List<DataBean> data;
        private List<DataFUBean> dataFU;
        private List<String> dayFU;
        private List<String> dayFile;

        /**
         * Same flow as the outer helper, producing DataBeanX elements. A JSONException yields a
         * new empty list, while a Gson parse failure propagates.
         */
        public static List<DataBeanX> arrayDataBeanXFromData(String str,String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<DataBeanX>>(){}.getType();
                return new Gson().fromJson(jsonObject.getString(key), listType);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<>();
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public List<DataFUBean> getDataFU() {
            return dataFU;
        }

        public void setDataFU(List<DataFUBean> dataFU) {
            this.dataFU = dataFU;
        }

        public List<String> getDayFU() {
            return dayFU;
        }

        public void setDayFU(List<String> dayFU) {
            this.dayFU = dayFU;
        }

        public List<String> getDayFile() {
            return dayFile;
        }

        public void setDayFile(List<String> dayFile) {
            this.dayFile = dayFile;
        }

        /**
         * Has the same keys as DataBean except UserID. Field names start with capitals to match
         * the JSON keys, and a key missing from the input leaves 0, false or null.
         */
        public static class DataFUBean {

            private int BelongID;
            private String CreateTime;
            private int ID;
            private int InstallDebug;
            private String Name;
            /**
             * Typed as Object, so Gson stores whatever JSON value arrives. A string stays a
             * String, a number becomes a Double (7 becomes 7.0), an object becomes a map and null
             * stays null.
             */
            private Object Remark;
            private boolean Status;
            private int TypeID;
            private String UpdateTime;
            private String Url;
            /**
             * Object for the same reason as Remark. A size of 2048 is read back as the Double
             * 2048.0, so callers must cast or convert it before use.
             */
            private Object size;

            public static List<DataFUBean> arrayDataFUBeanFromData(String str,String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);
                    Type listType = new TypeToken<ArrayList<DataFUBean>>(){}.getType();
                    return new Gson().fromJson(jsonObject.getString(key), listType);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList<>();
            }

            public int getBelongID() {
                return BelongID;
            }

            public void setBelongID(int BelongID) {
                this.BelongID = BelongID;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String url) {
                Url = url;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getInstallDebug() {
                return InstallDebug;
            }

            public void setInstallDebug(int InstallDebug) {
                this.InstallDebug = InstallDebug;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public Object getRemark() {
                return Remark;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }

            public boolean isStatus() {
                return Status;
            }

            public void setStatus(boolean Status) {
                this.Status = Status;
            }

            public int getTypeID() {
                return TypeID;
            }

            public void setTypeID(int TypeID) {
                this.TypeID = TypeID;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public Object getSize() {
                return size;
            }

            public void setSize(Object size) {
                this.size = size;
            }
        }

        /**
         * Carries the same record keys as DataFUBean plus UserID. The list under data in DataBeanX
         * holds these.
         */
        public static class DataBean {

            private int BelongID;
            private String CreateTime;
            private int ID;
            private int InstallDebug;
            private String Name;
            private Object Remark;
            private boolean Status;
            private int TypeID;
            private String UpdateTime;
            private int UserID;
            private String Url;
            private Object size;

            /**
             * Like the other helpers: an org.json failure gives a new empty list, while a Gson
             * failure reaches the caller.
             */
            public static List<DataBean> arrayDataBeanFromData(String str,String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);
                    Type listType = new TypeToken<ArrayList<DataBean>>(){}.getType();
                    return new Gson().fromJson(jsonObject.getString(key), listType);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList<>();
            }

            public int getBelongID() {
                return BelongID;
            }

            public void setBelongID(int BelongID) {
                this.BelongID = BelongID;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getInstallDebug() {
                return InstallDebug;
            }

            public void setInstallDebug(int InstallDebug) {
                this.InstallDebug = InstallDebug;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public Object getRemark() {
                return Remark;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }

            public boolean isStatus() {
                return Status;
            }

            public void setStatus(boolean Status) {
                this.Status = Status;
            }

            public int getTypeID() {
                return TypeID;
            }

            public void setTypeID(int TypeID) {
                this.TypeID = TypeID;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public int getUserID() {
                return UserID;
            }

            public void setUserID(int UserID) {
                this.UserID = UserID;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }

            public Object getSize() {
                return size;
            }

            public void setSize(Object size) {
                this.size = size;
            }
        }

    }
}
