/*
 * For number 14, sets beferStr to "ArcGISUsername" and afterStr to "GoeServerAddress"; otherwise
 * makes Choose15 current and runs it.
 */
package cn.galdano.water.systemsetting.choose;

class Choose14 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol ctrol) {
        if (ctrol.getNumber() == 14) {
            ctrol.setBeferStr("ArcGISUsername");
            ctrol.setAfterStr("GoeServerAddress");
        } else {
            ctrol.SetChoose(new Choose15());
            ctrol.changeCtrol();
        }
    }
}
