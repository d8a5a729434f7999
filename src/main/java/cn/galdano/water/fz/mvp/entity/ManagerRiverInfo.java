/*
 * Maps a nested JSON reply onto plain beans: a root holding one DataBeanX, which carries an int
 * ret and a list of DataBean records. Each DataBean has an ID, a Name and four child lists, and
 * its intercept_well children nest two lists of their own. Every class repeats one static helper
 * that reads a keyed value from a JSON object as text and lets Gson turn that text into a list of
 * the class. Gson fills fields by exact name, so field names must keep the spelling of the JSON
 * keys. No state is shared, because each helper call builds its own JSONObject, TypeToken and
 * Gson.
 */
package cn.galdano.water.fz.mvp.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Root of the tree; its only instance state is the single data object below, which stays null
 * until a setter or Gson assigns it.
 */
public class ManagerRiverInfo {

    /**
     * Parses str as a JSON object, reads the value under the key named by type as a string, and
     * hands that string to Gson as an array of this class. For example, str {"list":"[{}]"} with
     * type "list" yields one ManagerRiverInfo whose data is null. A missing key or a malformed str
     * raises JSONException and gives an empty list. Errors that Gson raises while parsing the
     * inner text are not JSONException, so they pass to the caller.
     */
    public static List<ManagerRiverInfo> arrayManagerRiverInfoFromData(String str, String type) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            // The anonymous TypeToken subclass keeps ArrayList<ManagerRiverInfo> at run time,
            // which a class literal would lose to erasure, so Gson builds ManagerRiverInfo objects
            // instead of generic maps.
            Type listType = new TypeToken<ArrayList<ManagerRiverInfo>>() {
            }.getType();

            // A new Gson is created on every call, and the list it returns is passed straight
            // back.
            return new Gson().fromJson(jsonObject.getString(type), listType);

        } catch (JSONException e) {
            // The exception is only printed, so the caller gets the same empty list it would get
            // for a reply whose array really was empty.
            e.printStackTrace();
        }
        // Reached only after a JSONException; each call returns its own new mutable ArrayList.
        return new ArrayList<>();
    }
    /**
     * Filled from the JSON key "data"; it stays null when that key is absent.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Static nested, so Gson can create it without an enclosing ManagerRiverInfo.
     */
    public static class DataBeanX {
        /**
         * Same keyed extraction as arrayManagerRiverInfoFromData, with DataBeanX elements and the
         * same empty list on JSONException.
         */
        public static List<DataBeanX> arrayDataBeanXFromData(String str, String type) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<DataBeanX>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(type), listType);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<>();
        }
        /**
         * A primitive, so a reply without "ret" leaves it 0, which cannot be told apart from an
         * explicit 0.
         */
        private int ret;
        /**
         * The key name "data" is reused one level down, here as an array of DataBean; it is null
         * when absent.
         */
        private List<DataBean> data;

        public int getRet() {
            return ret;
        }

        public void setRet(int ret) {
            this.ret = ret;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One entry of the data array; each of its four child lists may be null if its key is
         * missing.
         */
        public static class DataBean {
            /**
             * Same keyed extraction, producing DataBean elements.
             */
            public static List<DataBean> arrayDataBeanFromData(String str, String type) {

                try {
                    JSONObject jsonObject = new JSONObject(str);
                    Type listType = new TypeToken<ArrayList<DataBean>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(type), listType);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList<>();
            }
            /**
             * ID and Name are matched case-sensitively, so JSON keys "id" or "name" would leave
             * them 0 and null.
             */
            private int ID;
            private String Name;
            /**
             * At this level intercept_well holds InterceptWellBeanX entries with their own nested
             * lists; the same key one level deeper maps to the flat InterceptWellBean.
             */
            private List<InterceptWellBeanX> intercept_well;
            /**
             * dataGate, dataInterceptWell and dataStorage are flat lists of leaf beans; of these,
             * only DataGateBean has no RiverID.
             */
            private List<DataGateBean> dataGate;
            private List<DataInterceptWellBean> dataInterceptWell;
            private List<DataStorageBean> dataStorage;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public List<InterceptWellBeanX> getIntercept_well() {
                return intercept_well;
            }

            public void setIntercept_well(List<InterceptWellBeanX> intercept_well) {
                this.intercept_well = intercept_well;
            }

            public List<DataGateBean> getDataGate() {
                return dataGate;
            }

            public void setDataGate(List<DataGateBean> dataGate) {
                this.dataGate = dataGate;
            }

            public List<DataInterceptWellBean> getDataInterceptWell() {
                return dataInterceptWell;
            }

            public void setDataInterceptWell(List<DataInterceptWellBean> dataInterceptWell) {
                this.dataInterceptWell = dataInterceptWell;
            }

            public List<DataStorageBean> getDataStorage() {
                return dataStorage;
            }

            public void setDataStorage(List<DataStorageBean> dataStorage) {
                this.dataStorage = dataStorage;
            }

            /**
             * Intermediate node that holds, besides ID and Name, two leaf lists whose elements
             * share the ID, Name and RiverID shape.
             */
            public static class InterceptWellBeanX {
                /**
                 * Same keyed extraction; Gson fills each InterceptWellBeanX recursively, including
                 * both child lists.
                 */
                public static List<InterceptWellBeanX> arrayInterceptWellBeanXFromData(String str, String type) {

                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        Type listType = new TypeToken<ArrayList<InterceptWellBeanX>>() {
                        }.getType();

                        return new Gson().fromJson(jsonObject.getString(type), listType);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return new ArrayList<>();
                }
                private int ID;
                private String Name;
                /**
                 * Same key as DataBean.intercept_well but a different element type, because Gson
                 * takes the type from the declaring field.
                 */
                private List<InterceptWellBean> intercept_well;
                /**
                 * The underscored name must match the JSON key storage_list exactly.
                 */
                private List<StorageListBean> storage_list;

                public int getID() {
                    return ID;
                }

                public void setID(int ID) {
                    this.ID = ID;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public List<InterceptWellBean> getIntercept_well() {
                    return intercept_well;
                }

                public void setIntercept_well(List<InterceptWellBean> intercept_well) {
                    this.intercept_well = intercept_well;
                }

                public List<StorageListBean> getStorage_list() {
                    return storage_list;
                }

                public void setStorage_list(List<StorageListBean> storage_list) {
                    this.storage_list = storage_list;
                }

                /**
                 * Leaf bean; RiverID is an int, so it reads 0 when the key is missing.
                 */
                public static class InterceptWellBean {
                    /**
                     * Same keyed extraction, producing InterceptWellBean elements.
                     */
                    public static List<InterceptWellBean> arrayInterceptWellBeanFromData(String str, String type) {

                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            Type listType = new TypeToken<ArrayList<InterceptWellBean>>() {
                            }.getType();

                            return new Gson().fromJson(jsonObject.getString(type), listType);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return new ArrayList<>();
                    }
                    private int ID;
                    private String Name;
                    private int RiverID;

                    public int getID() {
                        return ID;
                    }

                    public void setID(int ID) {
                        this.ID = ID;
                    }

                    public String getName() {
                        return Name;
                    }

                    public void setName(String Name) {
                        this.Name = Name;
                    }

                    public int getRiverID() {
                        return RiverID;
                    }

                    public void setRiverID(int RiverID) {
                        this.RiverID = RiverID;
                    }
                }

                /**
                 * Has the same three fields as InterceptWellBean but is a separate type, so the
                 * two lists cannot be mixed without conversion.
                 */
                public static class StorageListBean {
                    /**
                     * Same keyed extraction, producing StorageListBean elements.
                     */
                    public static List<StorageListBean> arrayStorageListBeanFromData(String str, String type) {

                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            Type listType = new TypeToken<ArrayList<StorageListBean>>() {
                            }.getType();

                            return new Gson().fromJson(jsonObject.getString(type), listType);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return new ArrayList<>();
                    }
                    private int ID;
                    private String Name;
                    private int RiverID;

                    public int getID() {
                        return ID;
                    }

                    public void setID(int ID) {
                        this.ID = ID;
                    }

                    public String getName() {
                        return Name;
                    }

                    public void setName(String Name) {
                        this.Name = Name;
                    }

                    public int getRiverID() {
                        return RiverID;
                    }

                    public void setRiverID(int RiverID) {
                        this.RiverID = RiverID;
                    }
                }
            }

            /**
             * Holds only ID and Name; a RiverID in the JSON is skipped, since Gson ignores keys
             * that have no matching field.
             */
            public static class DataGateBean {
                /**
                 * Same keyed extraction, producing DataGateBean elements.
                 */
                public static List<DataGateBean> arrayDataGateBeanFromData(String str, String type) {

                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        Type listType = new TypeToken<ArrayList<DataGateBean>>() {
                        }.getType();

                        return new Gson().fromJson(jsonObject.getString(type), listType);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return new ArrayList<>();
                }
                private int ID;
                private String Name;

                public int getID() {
                    return ID;
                }

                public void setID(int ID) {
                    this.ID = ID;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }
            }

            /**
             * Same ID, Name and RiverID shape, declared separately so Gson builds this type for
             * the dataInterceptWell list.
             */
            public static class DataInterceptWellBean {
                /**
                 * Same keyed extraction, producing DataInterceptWellBean elements.
                 */
                public static List<DataInterceptWellBean> arrayDataInterceptWellBeanFromData(String str, String type) {

                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        Type listType = new TypeToken<ArrayList<DataInterceptWellBean>>() {
                        }.getType();

                        return new Gson().fromJson(jsonObject.getString(type), listType);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return new ArrayList<>();
                }
                private int ID;
                private String Name;
                private int RiverID;

                public int getID() {
                    return ID;
                }

                public void setID(int ID) {
                    this.ID = ID;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public int getRiverID() {
                    return RiverID;
                }

                public void setRiverID(int RiverID) {
                    this.RiverID = RiverID;
                }
            }

            /**
             * Same three-field shape, built for entries of the dataStorage list.
             */
            public static class DataStorageBean {
                /**
                 * Same keyed extraction, producing DataStorageBean elements.
                 */
                public static List<DataStorageBean> arrayDataStorageBeanFromData(String str, String type) {

                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        Type listType = new TypeToken<ArrayList<DataStorageBean>>() {
                        }.getType();

                        return new Gson().fromJson(jsonObject.getString(type), listType);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return new ArrayList<>();
                }
                private int ID;
                private String Name;
                private int RiverID;

                public int getID() {
                    return ID;
                }

                public void setID(int ID) {
                    this.ID = ID;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public int getRiverID() {
                    return RiverID;
                }

                public void setRiverID(int RiverID) {
                    this.RiverID = RiverID;
                }
            }
        }
    }
}
