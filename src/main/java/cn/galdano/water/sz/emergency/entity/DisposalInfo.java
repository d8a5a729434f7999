/*
 * Bundles the three kinds of follow-up reports, first, next and final, as separate lists in one
 * object. Each setter stores the list reference it is given, with no copy and no null check.
 */
package cn.galdano.water.sz.emergency.entity;

import java.util.List;

public class DisposalInfo {
    private List<FinalReport> finalReportList;
    private List<FirstReport> firstReportList;
    private List<NextReport> nextReportList;

    /**
     * The no-argument constructor leaves all three lists null, so callers must check for null
     * before iterating a list that was never set.
     */
    public DisposalInfo() {
    }

    public List<FirstReport> getFirstReportList() {
        return firstReportList;
    }

    public void setFirstReportList(List<FirstReport> firstReportList) {
        this.firstReportList = firstReportList;
    }

    public List<NextReport> getNextReportList() {
        return nextReportList;
    }

    public void setNextReportList(List<NextReport> nextReportList) {
        this.nextReportList = nextReportList;
    }

    public List<FinalReport> getFinalReportList() {
        return finalReportList;
    }

    public void setFinalReportList(List<FinalReport> finalReportList) {
        this.finalReportList = finalReportList;
    }
}
