package cn.galdano.water.aq.systemsetting.choose;

/**
 * 基础职责链
 */
public abstract class Choose {

    /**
     * 该函数根据条件选择是设置文本还是执行下一步操作
     */
    public abstract void chooseChangeCtrol(ChangeCtrol change);
}
