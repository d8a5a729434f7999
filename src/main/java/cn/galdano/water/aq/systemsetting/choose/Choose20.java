/*
 * When number is 20, sets beferStr to name and afterStr to rainWarnValue; otherwise makes Choose21
 * current and re-dispatches through ChangeCtrol.
 */
package cn.galdano.water.aq.systemsetting.choose;

class Choose20 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol change) {
        if (change.getNumber() == 20) {
            change.setBeferStr("name");
            change.setAfterStr("rainWarnValue");
        } else {
            change.SetChoose(new Choose21());
            change.changeCtrol();
        }
    }
}
