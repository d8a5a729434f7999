/*
 * Sets beferStr to "lat" and afterStr to "layers" for number 3; otherwise makes Choose4 current
 * and runs it.
 */
package cn.galdano.water.systemsetting.choose;

class Choose3 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol ctrol) {
        if (ctrol.getNumber() == 3) {
            ctrol.setBeferStr("lat");
            ctrol.setAfterStr("layers");
        } else {
            ctrol.SetChoose(new Choose4());
            ctrol.changeCtrol();
        }
    }
}
