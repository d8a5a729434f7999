package cn.galdano.water.mobilepatrol.entity;

public class AdminPatrolInfo {
}
