package cn.galdano.water.socketio.entity;

import java.util.List;

/**
 * 福州维修工单审核推送：{"data":[{"id":..,"Apprpval":"1"|"2","ApprpvalOpinion":..}]}
 */
public class fzEmitInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        /**
         * 审核结果：1 同意，2 不同意
         */
        private String Apprpval;
        private String ApprpvalOpinion;

        public String getId() {
            return id;
        }

        public String getApprpval() {
            return Apprpval;
        }

        public String getApprpvalOpinion() {
            return ApprpvalOpinion;
        }
    }
}
