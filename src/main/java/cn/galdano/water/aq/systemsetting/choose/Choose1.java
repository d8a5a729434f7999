/*
 * When number is 1, sets beferStr to minZoom and afterStr to monitorUrl; otherwise makes Choose2
 * current and re-dispatches through ChangeCtrol.
 */
package cn.galdano.water.aq.systemsetting.choose;

class Choose1 extends Choose {

    @Override
    public void chooseChangeCtrol(ChangeCtrol change) {
        if (change.getNumber() == 1) {
            change.setBeferStr("minZoom");
            change.setAfterStr("monitorUrl");
        } else {
            change.SetChoose(new Choose2());
            change.changeCtrol();
        }
    }
}
