/*
 * Sets beferStr to "initialMap" and afterStr to "lat" for number 11; otherwise makes Choose12
 * current and runs it.
 */
package cn.galdano.water.systemsetting.choose;

class Choose11 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol ctrol) {
        if (ctrol.getNumber() == 11) {
            ctrol.setBeferStr("initialMap");
            ctrol.setAfterStr("lat");
        } else {
            ctrol.SetChoose(new Choose12());
            ctrol.changeCtrol();
        }
    }
}
