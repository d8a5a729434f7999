/*
 * When number is 17, sets beferStr to rainWarnValue and afterStr to realtimeMonitoringAddress;
 * otherwise makes Choose18 current and re-dispatches through ChangeCtrol.
 */
package cn.galdano.water.aq.systemsetting.choose;

class Choose17 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol change) {
        if (change.getNumber() == 17) {
            change.setBeferStr("rainWarnValue");
            change.setAfterStr("realtimeMonitoringAddress");
        } else {
            change.SetChoose(new Choose18());
            change.changeCtrol();
        }
    }
}
