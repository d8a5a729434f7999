/*
 * Callback that receives a step number; OnsiteFragment sends 2.
 */
package cn.galdano.water.sz.facilityoperation.activity;

public interface NextListener {
    void next(int step);
}
