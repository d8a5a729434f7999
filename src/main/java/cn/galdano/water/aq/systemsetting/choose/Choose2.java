/*
 * When number is 2, sets beferStr to lng and afterStr to logo; otherwise makes Choose3 current and
 * re-dispatches through ChangeCtrol.
 */
package cn.galdano.water.aq.systemsetting.choose;

class Choose2 extends Choose {

    @Override
    public void chooseChangeCtrol(ChangeCtrol change) {
        if (change.getNumber() == 2) {
            change.setBeferStr("lng");
            change.setAfterStr("logo");
        } else {
            change.SetChoose(new Choose3());
            change.changeCtrol();
        }
    }
}
