/*
 * When number is 19, sets beferStr to monitorUrl and afterStr to name; otherwise makes Choose20
 * current and re-dispatches through ChangeCtrol.
 */
package cn.galdano.water.aq.systemsetting.choose;

class Choose19 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol change) {
        if (change.getNumber() == 19) {
            change.setBeferStr("monitorUrl");
            change.setAfterStr("name");
        } else {
            change.SetChoose(new Choose20());
            change.changeCtrol();
        }
    }
}
