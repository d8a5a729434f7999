package cn.galdano.water.patrolMaintain;

public class WorkCar {
}
