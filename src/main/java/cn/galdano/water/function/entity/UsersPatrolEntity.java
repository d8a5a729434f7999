package cn.galdano.water.function.entity;

public class UsersPatrolEntity {
}
