/*
 * For number 17, sets beferStr to "rainWarnValue" and afterStr to "realtimeMonitoringAddress";
 * otherwise makes Choose18 current and runs it.
 */
package cn.galdano.water.systemsetting.choose;

class Choose17 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol ctrol) {
        if (ctrol.getNumber() == 17) {
            ctrol.setBeferStr("rainWarnValue");
            ctrol.setAfterStr("realtimeMonitoringAddress");
        } else {
            ctrol.SetChoose(new Choose18());
            ctrol.changeCtrol();
        }
    }
}
