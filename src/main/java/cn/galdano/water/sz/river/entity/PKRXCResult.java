/*
 * Groups a list of outfalls, a list of their answers and one topic into a single result object.
 * The getters return the stored references directly, so a list changed through them changes this
 * object too. All three fields stay null until their setters are called.
 */
package cn.galdano.water.sz.river.entity;

import java.util.List;

public class PKRXCResult {

    private List<Outfall> outfall;// 排口信息
    private List<OutfallAnswer> answer;// 排口调查问卷
    private OutfallTopic topic;// 排口问卷标题

    public List<Outfall> getOutfall() {
        return outfall;
    }

    public void setOutfall(List<Outfall> outfall) {
        this.outfall = outfall;
    }

    public List<OutfallAnswer> getAnswer() {
        return answer;
    }

    public void setAnswer(List<OutfallAnswer> answer) {
        this.answer = answer;
    }

    public OutfallTopic getTopic() {
        return topic;
    }

    public void setTopic(OutfallTopic topic) {
        this.topic = topic;
    }
}
