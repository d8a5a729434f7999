package cn.galdano.water.patrolMaintain;

public class Locus2 {
}
