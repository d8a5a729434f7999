/*
 * For number 10, sets beferStr to "selectTolerance" and afterStr to "serverUrl"; otherwise makes
 * Choose11 current and runs it.
 */
package cn.galdano.water.systemsetting.choose;

class Choose10 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol ctrol) {
        if (ctrol.getNumber() == 10) {
            ctrol.setBeferStr("selectTolerance");
            ctrol.setAfterStr("serverUrl");
        } else {
            ctrol.SetChoose(new Choose11());
            ctrol.changeCtrol();
        }
    }
}
