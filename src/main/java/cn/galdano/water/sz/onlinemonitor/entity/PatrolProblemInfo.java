package cn.galdano.water.sz.onlinemonitor.entity;

/**
 * A handled patrol problem: the river, the outfall, who was in charge and what the problem was.
 */
public class PatrolProblemInfo {
    private String name;
    private String drainage;
    private String chargeman;
    private String problem;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDrainage() {
        return drainage;
    }

    public void setDrainage(String drainage) {
        this.drainage = drainage;
    }

    public String getChargeman() {
        return chargeman;
    }

    public void setChargeman(String chargeman) {
        this.chargeman = chargeman;
    }

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }
}
