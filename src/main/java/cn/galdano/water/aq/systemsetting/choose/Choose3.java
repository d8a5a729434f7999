/*
 * When number is 3, sets beferStr to lat and afterStr to layers; otherwise makes Choose4 current
 * and re-dispatches through ChangeCtrol.
 */
package cn.galdano.water.aq.systemsetting.choose;

class Choose3 extends Choose {

    @Override
    public void chooseChangeCtrol(ChangeCtrol change) {
        if (change.getNumber() == 3) {
            change.setBeferStr("lat");
            change.setAfterStr("layers");
        } else {
            change.SetChoose(new Choose4());
            change.changeCtrol();
        }
    }
}
