package cn.galdano.water.mine.entity;

//角色
public class Role {
    //角色id
    private int id;
}
