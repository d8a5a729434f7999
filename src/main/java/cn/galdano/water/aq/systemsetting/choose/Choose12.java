/*
 * When number is 12, sets beferStr to historicalVideoAddress and afterStr to hostUrl; otherwise
 * makes Choose13 current and re-dispatches through ChangeCtrol.
 */
package cn.galdano.water.aq.systemsetting.choose;

class Choose12 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol change) {
        if (change.getNumber() == 12) {
            change.setBeferStr("historicalVideoAddress");
            change.setAfterStr("hostUrl");
        } else {
            change.SetChoose(new Choose13());
            change.changeCtrol();
        }
    }
}
