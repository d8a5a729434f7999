/*
 * When number is 11, sets beferStr to initialMap and afterStr to lat; otherwise makes Choose12
 * current and re-dispatches through ChangeCtrol.
 */
package cn.galdano.water.aq.systemsetting.choose;

class Choose11 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol change) {
        if (change.getNumber() == 11) {
            change.setBeferStr("initialMap");
            change.setAfterStr("lat");
        } else {
            change.SetChoose(new Choose12());
            change.changeCtrol();
        }
    }
}
