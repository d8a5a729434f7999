/*
 * For number 13, sets beferStr to "realtimeMonitoringAddress" and afterStr to "selectTolerance";
 * any other number makes Choose14 current and runs it.
 */
package cn.galdano.water.systemsetting.choose;

class Choose13 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol ctrol) {
        if (ctrol.getNumber() == 13) {
            ctrol.setBeferStr("realtimeMonitoringAddress");
            ctrol.setAfterStr("selectTolerance");
        } else {
            ctrol.SetChoose(new Choose14());
            ctrol.changeCtrol();
        }
    }
}
