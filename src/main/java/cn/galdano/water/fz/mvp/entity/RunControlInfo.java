/*
 * Holds a three-level result: an int OptResult and a String Optid at the top, then an OptvalueBean
 * with a uuid and one CmdsBean, then a CmdsBean with the box and tag fields. Every level has plain
 * accessors. Each nested reference stays null until set, so a chain such as
 * getOptvalue().getCmds().getBoxsn() needs a null check at each step.
 */
package cn.galdano.water.fz.mvp.entity;

public class RunControlInfo {

    private int OptResult;
    private String Optid;
    /**
     * The field is named Optvalue, but its type is the nested OptvalueBean, not the separate
     * Optvalue class in this package, even though both lead to a boxsn string.
     */
    private OptvalueBean Optvalue;

    public int getOptResult() {
        return OptResult;
    }

    public void setOptResult(int OptResult) {
        this.OptResult = OptResult;
    }

    public String getOptid() {
        return Optid;
    }

    public void setOptid(String Optid) {
        this.Optid = Optid;
    }

    public OptvalueBean getOptvalue() {
        return Optvalue;
    }

    public void setOptvalue(OptvalueBean Optvalue) {
        this.Optvalue = Optvalue;
    }

    public static class OptvalueBean {

        private CmdsBean cmds;
        private String uuid;

        public CmdsBean getCmds() {
            return cmds;
        }

        public void setCmds(CmdsBean cmds) {
            this.cmds = cmds;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        /**
         * ctrl, uflg and vt are ints that read 0 until set, while val is a String, so any numeric
         * reading of val is left to the caller.
         */
        public static class CmdsBean {

            private String boxname;
            private String boxsn;
            private int ctrl;
            private String tag;
            private int uflg;
            private String val;
            private int vt;

            public String getBoxname() {
                return boxname;
            }

            public void setBoxname(String boxname) {
                this.boxname = boxname;
            }

            public String getBoxsn() {
                return boxsn;
            }

            public void setBoxsn(String boxsn) {
                this.boxsn = boxsn;
            }

            public int getCtrl() {
                return ctrl;
            }

            public void setCtrl(int ctrl) {
                this.ctrl = ctrl;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public int getUflg() {
                return uflg;
            }

            public void setUflg(int uflg) {
                this.uflg = uflg;
            }

            public String getVal() {
                return val;
            }

            public void setVal(String val) {
                this.val = val;
            }

            public int getVt() {
                return vt;
            }

            public void setVt(int vt) {
                this.vt = vt;
            }
        }
    }
}
