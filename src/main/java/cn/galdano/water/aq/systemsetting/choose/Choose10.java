/*
 * When number is 10, sets beferStr to selectTolerance and afterStr to serverUrl; otherwise makes
 * Choose11 current and re-dispatches through ChangeCtrol.
 */
package cn.galdano.water.aq.systemsetting.choose;

class Choose10 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol change) {
        if (change.getNumber() == 10) {
            change.setBeferStr("selectTolerance");
            change.setAfterStr("serverUrl");
        } else {
            change.SetChoose(new Choose11());
            change.changeCtrol();
        }
    }
}
