package cn.galdano.water.patrolMaintain;

/**
 * 作业车辆: one vehicle of a work record (plate, type, shifts and mileage), as the work
 * screens send it and read it back.
 */
public class WorkCar {

    private String plate_number;
    private String type;
    private double machine_team;
    private double mileage;

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getMachine_team() {
        return machine_team;
    }

    public void setMachine_team(double machine_team) {
        this.machine_team = machine_team;
    }

    public double getMileage() {
        return mileage;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }
}
