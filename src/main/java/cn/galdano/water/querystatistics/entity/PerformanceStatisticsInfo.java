/*
 * Holds four plan counters (total, passed, not passed and a rank) as int fields with getters and
 * setters. No relation such as sum_num equalling pass_num plus unpass_num is checked; each value
 * is stored as set and defaults to 0.
 */
package cn.galdano.water.querystatistics.entity;

public class PerformanceStatisticsInfo {

   private int sum_num;//	int	计划总数
   private int pass_num;//	int	通过的计划数量
    private int unpass_num;//	int	未通过的计划数量
    private int rank_num;//	int	排名

    public int getPass_num() {
        return pass_num;
    }

    public void setPass_num(int pass_num) {
        this.pass_num = pass_num;
    }

    public int getRank_num() {
        return rank_num;
    }

    public void setRank_num(int rank_num) {
        this.rank_num = rank_num;
    }

    public int getSum_num() {
        return sum_num;
    }

    public void setSum_num(int sum_num) {
        this.sum_num = sum_num;
    }

    public int getUnpass_num() {
        return unpass_num;
    }

    public void setUnpass_num(int unpass_num) {
        this.unpass_num = unpass_num;
    }

}
