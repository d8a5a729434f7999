/*
 * For number 20, sets beferStr to "name" and afterStr to "rainWarnValue"; otherwise makes Choose21
 * current and runs it.
 */
package cn.galdano.water.systemsetting.choose;

class Choose20 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol ctrol) {
        if (ctrol.getNumber() == 20) {
            ctrol.setBeferStr("name");
            ctrol.setAfterStr("rainWarnValue");
        } else {
            ctrol.SetChoose(new Choose21());
            ctrol.changeCtrol();
        }
    }
}
