package cn.galdano.water.mobilepatrol.entity;

public class ReportInfo2 {
}
