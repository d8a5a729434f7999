/*
 * Handler step that ChangeCtrol runs to set its two strings from its number.
 */
package cn.galdano.water.systemsetting.choose;

public abstract class Choose {
    public abstract void chooseChangeCtrol(ChangeCtrol changeCtrol);
}
