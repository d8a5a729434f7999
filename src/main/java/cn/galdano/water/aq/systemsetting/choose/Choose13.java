/*
 * When number is 13, sets beferStr to realtimeMonitoringAddress and afterStr to selectTolerance;
 * otherwise makes Choose14 current and re-dispatches through ChangeCtrol.
 */
package cn.galdano.water.aq.systemsetting.choose;

class Choose13 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol change) {
        if (change.getNumber() == 13) {
            change.setBeferStr("realtimeMonitoringAddress");
            change.setAfterStr("selectTolerance");
        } else {
            change.SetChoose(new Choose14());
            change.changeCtrol();
        }
    }
}
