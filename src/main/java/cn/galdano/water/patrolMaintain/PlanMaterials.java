package cn.galdano.water.patrolMaintain;

public class PlanMaterials {
}
